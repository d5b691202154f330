// Stand-in for Minecraft's Item: a stack limit, a name key and default components.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

/**
 * Fixes a stack limit (64 unless stacksTo), a name key of prefix, namespace and path, and an
 * unmodifiable copy of the default components at construction, so setId must come before it.
 */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    private final int maxStackSize;
    private final String descriptionId;

    public Item(Properties properties) {
        Identifier id = properties.id.location();
        maxStackSize = properties.maxStackSize;
        descriptionId = properties.descriptionPrefix + "." + id.namespace() + "." + id.path();
        components = Map.copyOf(properties.components);
    }

    @Override
    public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public String getDescriptionId() { return descriptionId; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private int maxStackSize = 64;
        private ResourceKey<Item> id;
        private String descriptionPrefix = "item";

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            descriptionPrefix = "block";
            return this;
        }
    }
}
