// Stand-in for Minecraft's ItemModelResolver: every item gets one flat model, centred on x and z, standing upright.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ItemModelResolver {
    private static final AABB FLAT_ITEM = new AABB(-0.25, 0.0, -0.03125, 0.25, 0.5, 0.03125);

    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Level level,
        Entity owner, int seed) {
        state.clear();
        if (!stack.isEmpty()) {
            state.stack = stack.copy();
            state.bounds = FLAT_ITEM;
        }
    }
}
