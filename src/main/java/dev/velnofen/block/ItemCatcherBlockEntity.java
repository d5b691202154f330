/*
 * Block entity for a nine-slot container that pulls dropped item entities out of the world and
 * passes its contents on to adjacent chests and barrels. Each server tick `tick` gathers item
 * entities in a box slightly larger than the block and merges them into the slots through
 * `insert`. It then calls `moveToNeighbourChest`, which uses `pushInto` to empty the slots into
 * every neighbouring chest, barrel or double-chest half. The slot list is the only shared state,
 * and `preRemoveSideEffects` drops whatever is left in it when the block goes.
 */
package dev.velnofen.block;

import dev.velnofen.ModAdvancements;
import dev.velnofen.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.AABB;

public final class ItemCatcherBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Must match the `GENERIC_9x1` menu built in `createMenu`, which shows exactly one row of nine
     * slots.
     */
    private static final int SLOT_COUNT = 9;
    /**
     * How far the intake box reaches past each side face, so items resting against the block are
     * caught too.
     */
    private static final double INTAKE_MARGIN = 0.12;

    private NonNullList<ItemStack> items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);

    public ItemCatcherBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ITEM_CATCHER, pos, state);
    }

    @Override
    public int getContainerSize() {
        return SLOT_COUNT;
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.conveyor_lite.item_catcher");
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

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        // The final argument is the row count; one row of nine covers all `SLOT_COUNT` slots.
        return new ChestMenu(MenuType.GENERIC_9x1, containerId, inventory, this, 1);
    }

    /**
     * Ticker run on both sides. All work is skipped on the client so that only the server moves
     * items and the client cannot disagree with it.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, ItemCatcherBlockEntity catcher) {
        if (level.isClientSide()) {
            return;
        }

        // The box reaches `INTAKE_MARGIN` past each side and 0.05 below the base but stops at the
        // top face, so only items touching the sides or lying in the block's space are collected.
        AABB intake = new AABB(
            pos.getX() - INTAKE_MARGIN,
            pos.getY() - 0.05,
            pos.getZ() - INTAKE_MARGIN,
            pos.getX() + 1.0 + INTAKE_MARGIN,
            pos.getY() + 1.0,
            pos.getZ() + 1.0 + INTAKE_MARGIN
        );

        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, intake)) {
            ItemStack offered = item.getItem();
            if (offered.isEmpty()) {
                continue;
            }

            // `insert` works on a copy and returns how many it placed, so the entity's own stack
            // is only changed by the shrink below.
            int inserted = catcher.insert(offered);
            if (inserted > 0) {
                level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.3F, 1.0F);
                offered.shrink(inserted);
                // The shrunk stack is set back on the entity so it keeps the remainder. An entity
                // left empty is removed so no empty drop lingers.
                item.setItem(offered);
                if (offered.isEmpty()) {
                    item.discard();
                }
            }
        }

        // Runs every server tick, even when nothing was caught, so stored items keep draining into
        // neighbours.
        catcher.moveToNeighbourChest(level, pos);
    }

    /**
     * Checks all six faces. For each chest or barrel found it builds a target list, adding the
     * connected half of a double chest. Each slot is then offered to each target in turn until the
     * slot is empty.
     */
    private void moveToNeighbourChest(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.relative(direction);
            BlockEntity neighbour = level.getBlockEntity(neighbourPos);
            if (!(neighbour instanceof ChestBlockEntity || neighbour instanceof BarrelBlockEntity)) {
                continue;
            }

            List<Container> targets = new ArrayList<>();
            targets.add((Container) neighbour);
            BlockState neighbourState = level.getBlockState(neighbourPos);
            // A double chest also fills its other half
            if (neighbourState.getBlock() instanceof ChestBlock
                && neighbourState.hasProperty(ChestBlock.TYPE)
                && neighbourState.getValue(ChestBlock.TYPE) != ChestType.SINGLE) {
                // `getConnectedDirection` points from this half to its partner, so the offset
                // lands on the other chest block.
                BlockEntity otherHalf = level.getBlockEntity(neighbourPos.relative(ChestBlock.getConnectedDirection(neighbourState)));
                if (otherHalf instanceof ChestBlockEntity) {
                    targets.add((Container) otherHalf);
                }
            }

            for (int slot = 0; slot < getContainerSize(); slot++) {
                for (Container target : targets) {
                    // The slot is read again for every target because an earlier target may
                    // already have taken part of it; `break` moves on once it is empty.
                    ItemStack moving = getItem(slot);
                    if (moving.isEmpty()) {
                        break;
                    }
                    // `pushInto` gets a copy so this slot is only changed through `setItem` below.
                    // Worked example: 20 stone offered to a chest holding 60 stone and some empty
                    // slots tops that stack up to 64, places 16 in an empty slot, and returns 0,
                    // so the slot is cleared.
                    int remaining = pushInto(target, moving.copy());
                    if (remaining != moving.getCount()) {
                        // A partial move keeps the leftover count. For example, 20 offered with 5
                        // remaining leaves 5 in the slot.
                        setItem(slot, remaining == 0 ? ItemStack.EMPTY : moving.copyWithCount(remaining));
                        target.setChanged();
                        // Awarded on any move into a neighbour, whole or partial.
                        ModAdvancements.awardNearest(level, pos, "catcher_sort");
                    }
                }
            }
        }
    }

    /**
     * Returns how many of `moving` could not be placed and consumes `moving` as it goes. The first
     * pass only tops up existing stacks of the same item and components, so partial stacks fill
     * before new slots are used. The second pass fills empty slots that accept the item.
     */
    private static int pushInto(Container target, ItemStack moving) {
        for (int i = 0; i < target.getContainerSize() && !moving.isEmpty(); i++) {
            ItemStack stored = target.getItem(i);
            if (stored.isEmpty() || !ItemStack.isSameItemSameComponents(stored, moving)) {
                continue;
            }
            // The cap is the lower of the container limit and the item's own limit; for ender
            // pearls that is 16 even in a chest allowing 64.
            int limit = Math.min(target.getMaxStackSize(), stored.getMaxStackSize());
            int moved = Math.min(moving.getCount(), limit - stored.getCount());
            if (moved > 0) {
                // `stored` is the target's own stack, so growing it changes the target directly.
                stored.grow(moved);
                moving.shrink(moved);
            }
        }
        for (int i = 0; i < target.getContainerSize() && !moving.isEmpty(); i++) {
            if (!target.getItem(i).isEmpty() || !target.canPlaceItem(i, moving)) {
                continue;
            }
            int moved = Math.min(moving.getCount(), Math.min(target.getMaxStackSize(), moving.getMaxStackSize()));
            target.setItem(i, moving.copyWithCount(moved));
            moving.shrink(moved);
        }
        return moving.getCount();
    }

    /**
     * Walks the slots in order and returns how many items were taken, leaving `offered` itself
     * untouched. An empty slot is filled before a later matching partial stack. Example: with slot
     * 0 empty and slot 1 holding 60 stone, 10 stone all go to slot 0.
     */
    private int insert(ItemStack offered) {
        ItemStack moving = offered.copy();
        int originalCount = moving.getCount();

        for (int slot = 0; slot < getContainerSize() && !moving.isEmpty(); slot++) {
            if (!canPlaceItem(slot, moving)) {
                continue;
            }

            ItemStack stored = getItem(slot);
            int limit = Math.min(this.getMaxStackSize(), moving.getMaxStackSize());
            if (stored.isEmpty()) {
                int moved = Math.min(moving.getCount(), limit);
                if (moved > 0) {
                    setItem(slot, moving.copyWithCount(moved));
                    moving.shrink(moved);
                }
            } else if (ItemStack.isSameItemSameComponents(stored, moving)) {
                int moved = Math.min(moving.getCount(), limit - stored.getCount());
                if (moved > 0) {
                    stored.grow(moved);
                    moving.shrink(moved);
                    setChanged();
                }
            }
        }

        // Zero means nothing fit, and `tick` then leaves the entity and plays no sound.
        return originalCount - moving.getCount();
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        super.preRemoveSideEffects(pos, state);
        // Contents are spilled only on the server, which owns the world's item entities.
        if (level != null && !level.isClientSide()) {
            Containers.dropContents(level, pos, this);
        }
    }
}
