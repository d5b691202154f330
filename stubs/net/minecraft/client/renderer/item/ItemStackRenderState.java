// Stand-in for Minecraft's ItemStackRenderState: the resolved item and its model box, handed to the collector.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;
    AABB bounds;

    public void clear() {
        stack = ItemStack.EMPTY;
        bounds = null;
    }

    public boolean isEmpty() { return stack.isEmpty(); }
    public AABB getModelBoundingBox() { return bounds; }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
        collector.submitItem(poseStack, stack, bounds, lightCoords, overlayCoords);
    }
}
