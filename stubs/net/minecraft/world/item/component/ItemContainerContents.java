// Stand-in for Minecraft's ItemContainerContents: copies of a container's stacks carried by an item.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public record ItemContainerContents(List<ItemStack> items) {
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public void copyInto(NonNullList<ItemStack> target) {
        for (int i = 0; i < target.size(); i++) {
            target.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
        }
    }
}
