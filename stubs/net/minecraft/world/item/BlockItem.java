// Stand-in for Minecraft's BlockItem: places its block and hands the stack's components to the new block entity.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Places its block without Minecraft's placement checks, always shrinking the stack by one and
 * returning SUCCESS.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    public InteractionResult place(BlockPlaceContext context) {
        context.getLevel().setBlock(context.getClickedPos(), block.getStateForPlacement(context), Block.UPDATE_ALL);
        BlockEntity blockEntity = context.getLevel().getBlockEntity(context.getClickedPos());
        if (blockEntity != null) {
            blockEntity.applyComponentsFromItemStack(context.getItemInHand());
        }
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
