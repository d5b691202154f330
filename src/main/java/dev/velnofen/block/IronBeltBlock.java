/*
 * BeltBlock variant built with the value 0.16F besides the block properties.
 */
package dev.velnofen.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class IronBeltBlock extends BeltBlock {
    public IronBeltBlock(BlockBehaviour.Properties properties) {
        super(properties, 0.16F);
    }
}
