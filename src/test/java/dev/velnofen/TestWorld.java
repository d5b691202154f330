package dev.velnofen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import standin.Host;

/**
 * The mod loaded once through the stand-in host, and for each test a new server whose level has a
 * stone floor at y = 0 from -8 to 8, with one player standing on it.
 */
public final class TestWorld {
    static {
        Host.load();
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player;

    public TestWorld() {
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 0);
            }
        }
        player = server.join("Tester");
        player.setPos(0.5, 1.0, 0.5);
    }

    /** The player, looking the given way, places the block's item against the top of the block below pos. */
    public BlockState place(Block block, BlockPos pos, Direction looking) {
        player.setYRot(switch (looking) {
            case SOUTH -> 0;
            case WEST -> 90;
            case NORTH -> 180;
            default -> 270;
        });
        ItemStack stack = new ItemStack(block);
        ((BlockItem) stack.getItem()).place(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, stack,
            hit(pos.relative(Direction.DOWN), Direction.UP)));
        return level.getBlockState(pos);
    }

    public static BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5), face, pos, false);
    }

    /** Drops a stack from the given height above the centre of pos. */
    public ItemEntity drop(ItemStack stack, BlockPos pos, double height) {
        ItemEntity item = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + height, pos.getZ() + 0.5, stack);
        level.addFreshEntity(item);
        return item;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** Item entities within the given distance of the centre of pos. */
    public List<ItemEntity> itemsNear(BlockPos pos, double distance) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos.getX() + 0.5 - distance, pos.getY() + 0.5 - distance,
            pos.getZ() + 0.5 - distance, pos.getX() + 0.5 + distance, pos.getY() + 0.5 + distance, pos.getZ() + 0.5 + distance));
    }
}
