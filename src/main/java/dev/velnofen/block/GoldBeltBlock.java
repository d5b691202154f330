/*
 * BeltBlock variant built with the value 0.24F besides the block properties.
 */
package dev.velnofen.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class GoldBeltBlock extends BeltBlock {
    public GoldBeltBlock(BlockBehaviour.Properties properties) {
        super(properties, 0.24F);
    }
}
