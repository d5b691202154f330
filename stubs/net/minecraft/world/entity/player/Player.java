// Stand-in for Minecraft's Player: a look direction, sneaking, an inventory and an open menu.
package net.minecraft.world.entity.player;

import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Holds look rotation, sneaking, an inventory and a counter for menu ids.
 */
public abstract class Player extends Entity {
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory(this);
    private boolean shiftKeyDown;
    private float yRot;
    private int containerCounter;

    protected Player(Level level) { super(level, 0.6, 1.8); }
    public Inventory getInventory() { return inventory; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }

    /**
     * Spawns the item 1.3 up without throw motion, ignoring both flags, unlike Minecraft's drop.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly, Prediction prediction) {
        ItemEntity item = new ItemEntity(level, getX(), getY() + 1.3, getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public void openMenu(MenuProvider provider) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        // Stands in for the open-screen packet: the client builds its own menu and its screen.
        MenuScreens.create(containerMenu.getType(), containerMenu.containerId, inventory, provider.getDisplayName());
    }
}
