// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only the redstone tab's key is defined.
 */
public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS =
        ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("redstone_blocks"));
}
