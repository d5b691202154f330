/*
 * Ten-slot container block entity whose items are saved and loaded with the block and shown
 * through `SupplyCrateMenu`. It refuses to hold supply crate items.
 */
package dev.velnofen.block;

import dev.velnofen.ModBlockEntities;
import dev.velnofen.ModBlocks;
import dev.velnofen.menu.SupplyCrateMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class SupplyCrateBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Size must agree with `getContainerSize`, which also sizes the list rebuilt in
     * `loadAdditional`.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(10, ItemStack.EMPTY);

    public SupplyCrateBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SUPPLY_CRATE, pos, state);
    }

    @Override
    public int getContainerSize() {
        return 10;
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.conveyor_lite.supply_crate");
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // The container base saves no items, so they are loaded here as BeltBlockEntity does its
        // cargo; the list is replaced first so slots that were not saved come back empty.
        items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, items);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
    }

    /**
     * Same answer for every slot. Any caller that honours this check cannot put a supply crate
     * inside another one.
     */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return !stack.is(ModBlocks.SUPPLY_CRATE.asItem());
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        // Hands this block entity to the menu as its backing container, so slot changes in the
        // menu land in `items`.
        return new SupplyCrateMenu(containerId, inventory, this);
    }
}
