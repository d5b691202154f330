// Stand-in for Minecraft's Inventory: the player's 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    /** Tops up like stacks, then takes empty slots; true when the whole stack went in. */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < getContainerSize() && !stack.isEmpty(); slot++) {
            ItemStack held = getItem(slot);
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                int count = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                held.grow(count);
                stack.shrink(count);
            }
        }
        for (int slot = 0; slot < getContainerSize() && !stack.isEmpty(); slot++) {
            if (getItem(slot).isEmpty()) {
                setItem(slot, stack.split(stack.getMaxStackSize()));
            }
        }
        return stack.isEmpty();
    }
}
