// Stand-in for Minecraft's Blocks: the few vanilla blocks that runs and tests use.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

/**
 * Registers air, stone, chest, barrel and redstone block, each with default properties.
 */
public final class Blocks {
    public static final Block AIR = register("air", new AirBlock(BlockBehaviour.Properties.of()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
    public static final Block CHEST = register("chest", new ChestBlock(BlockBehaviour.Properties.of()));
    public static final Block BARREL = register("barrel", new BarrelBlock(BlockBehaviour.Properties.of()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(BlockBehaviour.Properties.of()));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }
}
