/*
 * Holds one frame's snapshot of a belt for BeltItemRenderer, with parallel arrays indexed by cargo
 * slot. extractRenderState fills them and submit reads them.
 */
package dev.velnofen.client.render;

import dev.velnofen.block.BeltBlockEntity;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.level.block.state.BlockState;

public final class BeltRenderState extends BlockEntityRenderState {
    final ItemStackRenderState[] itemModels = new ItemStackRenderState[BeltBlockEntity.CARGO_SLOTS];
    final float[] progress = new float[BeltBlockEntity.CARGO_SLOTS];
    final boolean[] visible = new boolean[BeltBlockEntity.CARGO_SLOTS];
    final boolean[] branchRight = new boolean[BeltBlockEntity.CARGO_SLOTS];
    BlockState blockState;

    /**
     * Fills every slot with its own model state up front, so extraction can clear and refill them
     * without allocating and submit never meets a null entry.
     */
    public BeltRenderState() {
        for (int index = 0; index < itemModels.length; index++) {
            itemModels[index] = new ItemStackRenderState();
        }
    }
}
