// Stand-in for Minecraft's ChestMenu: rows of nine container slots above the player's slots.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId);
        this.container = container;
        for (int slot = 0; slot < rows * 9; slot++) {
            addSlot(new Slot(container, slot, 8 + slot % 9 * 18, 18 + slot / 9 * 18));
        }
        addStandardInventorySlots(inventory, 8, 31 + rows * 18);
    }

    public Container getContainer() { return container; }

    /** The mod never shift-clicks in a chest menu, so the stand-in moves nothing. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

    @Override
    public boolean stillValid(Player player) { return container.stillValid(player); }
}
