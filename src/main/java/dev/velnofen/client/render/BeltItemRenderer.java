/*
 * Draws the cargo stacks carried by a belt block entity as item models lying flat on the belt
 * surface. extractRenderState copies the block state into a BeltRenderState, along with each cargo
 * slot's visibility, branch flag, resolved item model and interpolated progress. submit then reads
 * only that state: it places each visible stack at the belt path point for its progress and
 * rotates it to lie flat. The render state object is reused, so every slot's model is cleared
 * before it is refilled.
 */
package dev.velnofen.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.velnofen.block.BeltBlock;
import dev.velnofen.block.BeltBlockEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class BeltItemRenderer implements BlockEntityRenderer<BeltBlockEntity, BeltRenderState> {
    /** Height of the belt surface the cargo rests on, in block units. */
    private static final float ROLLER_SURFACE_Y = 0.25F;
    /** Small offset that keeps cargo just above the belt surface. */
    private static final float SURFACE_EPSILON = 0.0009765625F;
    /**
     * Turns item stacks into renderable models; it is taken once from the renderer context and
     * used for every slot.
     */
    private final ItemModelResolver itemModelResolver;

    public BeltItemRenderer(BlockEntityRendererProvider.Context context) {
        itemModelResolver = context.itemModelResolver();
    }

    @Override
    public BeltRenderState createRenderState() {
        return new BeltRenderState();
    }

    @Override
    public void extractRenderState(BeltBlockEntity belt, BeltRenderState state, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        // Lets the base implementation fill the inherited state fields, such as the lightCoords
        // that submit passes to each model.
        BlockEntityRenderer.super.extractRenderState(belt, state, partialTick, cameraPosition, crumblingOverlay);
        state.blockState = belt.getBlockState();

        // Seed derived from the block position, so each slot's item model stays stable between frames.
        BlockPos pos = belt.getBlockPos();
        // XOR folds the high 32 bits of the packed position into the low ones, so the whole
        // position affects the int seed.
        int seed = (int) (pos.asLong() ^ (pos.asLong() >>> 32));
        for (int index = 0; index < BeltBlockEntity.CARGO_SLOTS; index++) {
            ItemStack stack = belt.getCargoItem(index);
            state.visible[index] = !stack.isEmpty();
            state.branchRight[index] = belt.getCargoBranchRight(index);
            // An empty slot only clears its model; its progress keeps the old value, which submit
            // never reads because visible is false.
            if (stack.isEmpty()) {
                state.itemModels[index].clear();
                continue;
            }
            // The model state persists from the previous frame, so it is cleared before being
            // filled for the current stack.
            state.itemModels[index].clear();
            // Adding the slot index gives each slot a different seed on the same belt.
            itemModelResolver.updateForTopItem(state.itemModels[index], stack, ItemDisplayContext.GROUND, belt.getLevel(), null, seed + index);
            // partialTick lets progress move smoothly between game ticks instead of jumping once
            // per tick.
            state.progress[index] = belt.getDisplayProgress(index, partialTick);
        }
    }

    @Override
    public void submit(BeltRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        for (int index = 0; index < BeltBlockEntity.CARGO_SLOTS; index++) {
            // A slot is skipped when it holds no item or when the resolver produced an empty model
            // for the stack.
            if (!state.visible[index] || state.itemModels[index].isEmpty()) {
                continue;
            }
            // Only x and z of the path point are used; the height comes from the model bounds
            // below.
            Vec3 point = BeltBlock.pathPoint(state.blockState, state.progress[index], state.branchRight[index]);
            AABB bounds = state.itemModels[index].getModelBoundingBox();
            float centerX = (float) ((bounds.minX + bounds.maxX) * 0.5);
            float centerY = (float) ((bounds.minY + bounds.maxY) * 0.5);
            float centerZ = (float) ((bounds.minZ + bounds.maxZ) * 0.5);
            // After the 90 degree X rotation the Z extent becomes the height; place the lowest
            // point on the belt surface and rotate around the model's own center.
            float rotatedMinY = centerY - ((float) (bounds.maxZ - bounds.minZ) * 0.5f);
            // Example: bounds Y 0 to 0.5 and Z 0.4 to 0.6 give centerY 0.25 and rotatedMinY 0.25 -
            // 0.1 = 0.15. That makes y = 0.1 + SURFACE_EPSILON, so after rotation the lowest point
            // sits at 0.25 + SURFACE_EPSILON.
            float y = ROLLER_SURFACE_Y + SURFACE_EPSILON - rotatedMinY;

            // The push and pop keep each slot's transforms from leaking into the next slot or the
            // caller. The translations around the rotation apply in reverse order: move the center
            // to the origin, rotate, move back, then shift to the path point.
            poseStack.pushPose();
            poseStack.translate((float) point.x, y, (float) point.z);
            poseStack.translate(centerX, centerY, centerZ);
            poseStack.rotateDegrees(Axis.XP, 90.0f);
            poseStack.translate(-centerX, -centerY, -centerZ);
            state.itemModels[index].submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
    }
}
