// Stand-in for Minecraft's BlockEntityType: the blocks a type of block entity may stand in.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>(Set.of(Blocks.CHEST));
    public static final BlockEntityType<BarrelBlockEntity> BARREL = new BlockEntityType<>(Set.of(Blocks.BARREL));
    private final Set<Block> validBlocks;

    /** The host makes block entities through EntityBlock.newBlockEntity, so only the valid blocks are kept. */
    public BlockEntityType(Set<Block> validBlocks) { this.validBlocks = validBlocks; }

    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }
}
