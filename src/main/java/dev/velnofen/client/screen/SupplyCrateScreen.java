package dev.velnofen.client.screen;

import dev.velnofen.menu.SupplyCrateMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the supply crate's menu; VelnoFenClient registers it for ModMenus.SUPPLY_CRATE.
 */
public final class SupplyCrateScreen extends AbstractContainerScreen<SupplyCrateMenu> {
    public SupplyCrateScreen(SupplyCrateMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
