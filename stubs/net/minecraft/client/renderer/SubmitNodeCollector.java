// Stand-in for Minecraft's SubmitNodeCollector: takes each item model submitted with its pose; a run implements it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public interface SubmitNodeCollector {
    void submitItem(PoseStack poseStack, ItemStack stack, AABB modelBox, int lightCoords, int overlayCoords);
}
