// Stand-in for Minecraft's ItemModelResolver: every item gets one flat model, centred on x and z, standing upright.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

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
