/*
 * Belt variant with a full-width, five-pixel-high box for both outline and collision that turns
 * stacks to one side of its facing. outputDirection chooses the neighbour a stack leaves to, and
 * pathPoint gives matching positions along the route for each progress value.
 */
package dev.velnofen.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BeltSplitterBlock extends BeltBlock {
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 5, 16);

    public BeltSplitterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public static Direction outputDirection(BlockState state, boolean branchRight) {
        Direction input = state.getValue(FACING);
        // Right means clockwise from FACING, left means counter-clockwise.
        return branchRight ? input.getClockWise() : input.getCounterClockWise();
    }

    /**
     * Position on the splitter for the given progress: straight in to the centre, then a cubic
     * Bezier curve out to the chosen side, rotated to the block's facing.
     */
    public static Vec3 pathPoint(BlockState state, double progress, boolean branchRight) {
        double x;
        double z;
        // For the first 45% of progress a stack runs straight along the centre line from z 1 to
        // the centre.
        if (progress <= 0.45D) {
            x = 0.5D;
            z = 1.0D - (progress / 0.45D) * 0.5D;
        } else {
            // The remaining 55% maps to t from 0 to 1 on a curve from the centre to x 0 or 1 at z
            // 0.5; t 1 gives exactly the chosen side.
            double t = (progress - 0.45D) / 0.55D;
            double side = branchRight ? 1.0D : 0.0D;
            double control = branchRight ? 0.85D : 0.15D;
            double inv = 1.0D - t;
            x = inv * inv * inv * 0.5D + 3.0D * inv * inv * t * 0.5D + 3.0D * inv * t * t * control + t * t * t * side;
            z = inv * inv * inv * 0.5D + 3.0D * inv * inv * t * 0.34D + 3.0D * inv * t * t * 0.5D + t * t * t * 0.5D;
        }
        // Coordinates are built for facing north and turned for the other facings; any facing not
        // listed keeps them unrotated.
        return switch (state.getValue(FACING)) {
            case EAST -> new Vec3(1.0D - z, 0.0D, x);
            case SOUTH -> new Vec3(1.0D - x, 0.0D, 1.0D - z);
            case WEST -> new Vec3(z, 0.0D, 1.0D - x);
            default -> new Vec3(x, 0.0D, z);
        };
    }
}
