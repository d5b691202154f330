// Stand-in for Minecraft's BlockEntityRenderState.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.core.*;

/**
 * Minecraft's render state holds more than these.
 */
public class BlockEntityRenderState {
    public BlockPos blockPos;
    public int lightCoords;
}
