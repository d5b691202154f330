/*
 * Places the item catcher: each placed block gets an ItemCatcherBlockEntity, only the server ticks
 * it, and using the block with an empty hand opens that entity as a menu.
 */
package dev.velnofen.block;

import dev.velnofen.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class ItemCatcherBlock extends BaseEntityBlock {
    public ItemCatcherBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ItemCatcherBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Intake and emptying change the world, so only the server ticks the catcher.
        return level.isClientSide() ? null : createTickerHelper(type, ModBlockEntities.ITEM_CATCHER, ItemCatcherBlockEntity::tick);
    }

    /**
     * Returns SUCCESS on both sides, even when no catcher entity is found, so the click is always
     * consumed. The menu opens only on the server, which syncs it to the client.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The instanceof check skips a position whose entity is gone or is of another type.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ItemCatcherBlockEntity catcher) {
            player.openMenu(catcher);
        }
        return InteractionResult.SUCCESS;
    }
}
