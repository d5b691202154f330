package dev.velnofen.menu;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The crate's ten slots in two rows of five, then the player's 36 slots. The client builds it over
 * an empty container of the same size; the server over the crate itself.
 */
public final class SupplyCrateMenu extends AbstractContainerMenu {
    private static final int CRATE_SLOTS = 10;
    private final Container container;

    public SupplyCrateMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, new SimpleContainer(CRATE_SLOTS));
    }

    public SupplyCrateMenu(int containerId, Inventory inventory, Container container) {
        super(ModMenus.SUPPLY_CRATE, containerId);
        this.container = container;
        for (int i = 0; i < CRATE_SLOTS; i++) {
            int slot = i;
            addSlot(new Slot(container, slot, 44 + (slot % 5) * 18, 18 + (slot / 5) * 18) {
                // Asks the crate, so its refusal of crate items holds for clicks and shift-clicks.
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return container.canPlaceItem(slot, stack);
                }
            });
        }
        addStandardInventorySlots(inventory, 8, 68);
    }

    /**
     * Shift-click: crate slots move to the player's slots, filled from the hotbar end; player slots
     * move into the crate. Returns the stack as it was, or EMPTY when nothing could move.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        boolean moved = index < CRATE_SLOTS
            ? moveItemStackTo(stack, CRATE_SLOTS, slots.size(), true)
            : moveItemStackTo(stack, 0, CRATE_SLOTS, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }
}
