// Stand-in for Fabric API's BlockEntityRendererRegistry: registered providers, looked up by type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;

import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRendererRegistry {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

    public static <E extends BlockEntity, S extends BlockEntityRenderState> void register(
        BlockEntityType<? extends E> type, BlockEntityRendererProvider<E, S> provider) {
        // The provider is only stored in this map, unlike Fabric API, which passes it on to
        // Minecraft's BlockEntityRenderers.
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <E extends BlockEntity> BlockEntityRendererProvider<E, ?> get(BlockEntityType<E> type) {
        return (BlockEntityRendererProvider<E, ?>) PROVIDERS.get(type);
    }
}
