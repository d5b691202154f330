// Stand-in for Minecraft's Level: blocks and block entities in maps (air elsewhere), entities in a list, run by tick().
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level implements BlockGetter {
    protected long gameTime;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();

    protected Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * A new block replaces the old block entity (after its preRemoveSideEffects) with its own; the
     * same block keeps its block entity with the new state. UPDATE_NEIGHBORS tells the six neighbours.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        BlockEntity blockEntity = blockEntities.get(pos);
        if (old.getBlock() != state.getBlock() && blockEntity != null) {
            blockEntity.preRemoveSideEffects(pos, old);
            blockEntities.remove(pos);
        }
        blocks.put(pos, state);
        if (old.getBlock() == state.getBlock() && blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock
            && (blockEntity = entityBlock.newBlockEntity(pos, state)) != null) {
            blockEntities.put(pos, blockEntity);
            blockEntity.setLevel(this);
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbour = pos.relative(direction);
                getBlockState(neighbour).handleNeighborChanged(this, neighbour, state.getBlock(), null, false);
            }
        }
        return true;
    }

    /** A player breaking it gets playerWillDestroy first; the stand-in has no loot tables, so nothing else drops. */
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (breaker instanceof Player player) {
            state.getBlock().playerWillDestroy(this, pos, state, player);
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** The signal the block at pos gives itself; the stand-in has no wires or strong power through blocks. */
    public int getSignal(BlockPos pos, Direction direction) {
        BlockState state = getBlockState(pos);
        return state.isSignalSource() ? state.getSignal(this, pos, direction) : 0;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream()
            .filter(entity -> type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box))
            .map(type::cast)
            .toList();
    }

    public List<Player> players() { return players; }

    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativeOnly) {
        return players.stream()
            .filter(player -> player.distanceToSqr(x, y, z) <= distance * distance)
            .min(Comparator.comparingDouble(player -> player.distanceToSqr(x, y, z)))
            .orElse(null);
    }

    /** The stand-in plays no sound. */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** Server and client share one JVM in the stand-in, so there is nobody to send the block to. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    /** One game tick: the time, due block ticks, entities, then block entity tickers. */
    public void tick() {
        gameTime++;
        tickBlocks();
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(blockEntity.getBlockPos()) == blockEntity) {
                tickBlockEntity(blockEntity);
            }
        }
    }

    protected void tickBlocks() { }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.getBlockState();
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }
}
