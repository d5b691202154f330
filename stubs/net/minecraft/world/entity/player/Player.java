// Stand-in for Minecraft's Player: a look direction, sneaking, an inventory and an open menu.
package net.minecraft.world.entity.player;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Direction;
import net.minecraft.util.Prediction;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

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
