// Stand-in for Minecraft's BlockEntity: its level, position and state, and saving through ValueInput and ValueOutput.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
    protected Level level;
    protected final BlockPos worldPosition;
    private final BlockEntityType<?> type;
    private BlockState blockState;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (!type.isValid(state)) {
            throw new IllegalStateException(getClass().getSimpleName() + " is not valid for " + state);
        }
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public void setLevel(Level level) { this.level = level; }
    public Level getLevel() { return level; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState blockState) { this.blockState = blockState; }
    public BlockEntityType<?> getType() { return type; }

    /** The stand-in keeps no chunks to mark as changed. */
    public void setChanged() { }

    protected void loadAdditional(ValueInput input) { }
    protected void saveAdditional(ValueOutput output) { }

    public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        return tag;
    }

    /** The host's load of saved data into a block entity that is already in its level. */
    public final void loadCustomOnly(ValueInput input) { loadAdditional(input); }

    public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
    public void preRemoveSideEffects(BlockPos pos, BlockState state) { }

    /** Called when the block is placed from a stack; a container reads its contents from it. */
    public void applyComponentsFromItemStack(ItemStack stack) { }
}
