// Stand-in for Minecraft's CreativeModeTab: only its entry output is reached.
package net.minecraft.world.item;

import net.minecraft.world.level.*;

public final class CreativeModeTab {
    @FunctionalInterface
    public interface Output {
        void accept(ItemLike item);
    }
}
