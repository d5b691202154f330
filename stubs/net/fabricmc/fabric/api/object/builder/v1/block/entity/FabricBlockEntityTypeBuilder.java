// Stand-in for Fabric API's FabricBlockEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public final class FabricBlockEntityTypeBuilder<T extends BlockEntity> {
    private final Set<Block> blocks;

    private FabricBlockEntityTypeBuilder(Set<Block> blocks) { this.blocks = blocks; }

    /** The stand-in's blocks make their own block entities, so the factory is not kept. */
    public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, Block... blocks) {
        return new FabricBlockEntityTypeBuilder<>(Set.of(blocks));
    }

    public BlockEntityType<T> build() { return new BlockEntityType<>(blocks); }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
