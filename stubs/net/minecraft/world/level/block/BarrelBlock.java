// Stand-in for Minecraft's BarrelBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Makes a barrel block entity; lacks facing and open.
 */
public class BarrelBlock extends BaseEntityBlock {
    public BarrelBlock(Properties properties) { super(properties); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BarrelBlockEntity(pos, state); }
}
