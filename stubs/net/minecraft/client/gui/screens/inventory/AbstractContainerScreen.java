// Stand-in for Minecraft's AbstractContainerScreen: the screen of an open menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;

    /**
     * The inventory is ignored, unlike Minecraft, which takes its name as a label.
     */
    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }
}
