// Stand-in for Minecraft's Items: air and a few plain items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Registers air and three plain items, the ender pearl stacking to 16.
 */
public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item DIRT = register("dirt", new Item.Properties());
    public static final Item STICK = register("stick", new Item.Properties());
    public static final Item ENDER_PEARL = register("ender_pearl", new Item.Properties().stacksTo(16));

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}
