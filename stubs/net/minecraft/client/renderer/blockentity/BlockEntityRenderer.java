// Stand-in for Minecraft's BlockEntityRenderer: extract a render state from the block entity, then submit it.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState> {
    /** The stand-in has no light engine: everything is full bright. */
    int FULL_BRIGHT = 0xF000F0;

    S createRenderState();

    default void extractRenderState(T blockEntity, S state, float partialTick, Vec3 cameraPosition,
        ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        state.blockPos = blockEntity.getBlockPos();
        state.lightCoords = FULL_BRIGHT;
    }

    void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState);
}
