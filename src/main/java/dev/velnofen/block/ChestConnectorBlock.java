package dev.velnofen.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class ChestConnectorBlock extends BeltBlock {
    public ChestConnectorBlock(BlockBehaviour.Properties properties) {
        // A belt at the default speed; BeltBlockEntity pulls from the container behind its entry.
        super(properties);
    }
}
