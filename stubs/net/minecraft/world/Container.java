// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int count);

    void setItem(int slot, ItemStack stack);

    boolean stillValid(Player player);

    default void setChanged() { }
    default int getMaxStackSize() { return 99; }
    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }

    default void clearContent() {
        for (int slot = 0; slot < getContainerSize(); slot++) {
            setItem(slot, ItemStack.EMPTY);
        }
    }

    /** A block entity's container stays usable while that block entity is still in its level. */
    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        return blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }
}
