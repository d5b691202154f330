// Stand-in for Minecraft's Containers: drops each filled stack as an item entity at the block's centre.
package net.minecraft.world;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public final class Containers {
    public static void dropContents(Level level, BlockPos pos, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            dropContents(level, pos, List.of(container.getItem(slot)));
        }
    }

    public static void dropContents(Level level, BlockPos pos, List<ItemStack> items) {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) {
                Block.popResource(level, pos, stack.copy());
            }
        }
    }
}
