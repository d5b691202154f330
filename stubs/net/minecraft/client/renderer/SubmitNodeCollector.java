// Stand-in for Minecraft's SubmitNodeCollector: takes each item model submitted with its pose; a run implements it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

public interface SubmitNodeCollector {
    void submitItem(PoseStack poseStack, ItemStack stack, AABB modelBox, int lightCoords, int overlayCoords);
}
