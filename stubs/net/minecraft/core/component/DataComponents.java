// Stand-in for Minecraft's DataComponents: the components the mod reads and writes.
package net.minecraft.core.component;

import net.minecraft.world.item.component.*;

public final class DataComponents {
    public static final DataComponentType<ItemLore> LORE = new DataComponentType<>();
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>();
}
