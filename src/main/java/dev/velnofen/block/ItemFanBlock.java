/*
 * Places the item fan, whose ItemFanBlockEntity does all the work each tick on both client and
 * server.
 */
package dev.velnofen.block;

import dev.velnofen.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemFanBlock extends BaseEntityBlock {
    public ItemFanBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ItemFanBlockEntity(pos, state);
    }

    /**
     * createTickerHelper returns the ticker only when the requested type is
     * ModBlockEntities.ITEM_FAN and returns null otherwise, so no other entity type is ticked with
     * ItemFanBlockEntity.tick.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticks on both sides: ItemFanBlockEntity.tick moves items on each and awards only on the
        // server.
        return createTickerHelper(type, ModBlockEntities.ITEM_FAN, ItemFanBlockEntity::tick);
    }
}
