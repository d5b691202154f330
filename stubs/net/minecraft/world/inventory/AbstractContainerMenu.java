// Stand-in for Minecraft's AbstractContainerMenu: slots, and moving a stack into a range of them.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

/**
 * Keeps slots in the order they are added: addStandardInventorySlots puts storage slots 9 to 35
 * first, then hotbar 0 to 8, and moveItemStackTo fills a slot range in two passes, topping up like
 * stacks and then taking empty slots.
 */
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }
    public Slot getSlot(int index) { return slots.get(index); }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /** The player's 27 storage slots, then the 9 hotbar slots below them. */
    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int slot = 9; slot < 36; slot++) {
            addSlot(new Slot(inventory, slot, left + slot % 9 * 18, top + (slot / 9 - 1) * 18));
        }
        for (int slot = 0; slot < 9; slot++) {
            addSlot(new Slot(inventory, slot, left + slot * 18, top + 58));
        }
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Tops up like stacks first, then fills empty slots that accept the stack; true if anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(backwards ? end - 1 - n : start + n);
                ItemStack target = slot.getItem();
                int limit = Math.min(slot.getMaxStackSize(), stack.getMaxStackSize());
                if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(target, stack) && target.getCount() < limit) {
                    int count = Math.min(stack.getCount(), limit - target.getCount());
                    target.grow(count);
                    stack.shrink(count);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(limit));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
