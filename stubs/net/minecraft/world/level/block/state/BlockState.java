// Stand-in for Minecraft's BlockState: a block and its property values; its public methods call the block's behaviour.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.redstone.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.block = block;
        this.values = values;
        this.definition = definition;
    }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block instanceof AirBlock; }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " of " + this);
        }
        return (T) values.get(property);
    }

    /**
     * Unlike Minecraft, which throws for a value that is not among the property's possible values,
     * this stub accepts any value and makes a new shared state for it.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " of " + this);
        }
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return definition.state(changed);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }

    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier applier, boolean isPrecise) {
        block.entityInside(this, level, pos, entity, applier, isPrecise);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        block.neighborChanged(this, level, pos, neighborBlock, orientation, movedByPiston);
    }

    public boolean isSignalSource() { return block.isSignalSource(this); }

    public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
        return block.getSignal(this, level, pos, direction);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        // Passes a null context where Minecraft passes CollisionContext.empty(), so an override
        // here must not read the context.
        return block.getCollisionShape(this, level, pos, null);
    }

    @Override
    public String toString() { return block.getClass().getSimpleName() + values; }
}
