// Stand-in for Minecraft's ContainerHelper: saves each filled slot as an item id and a count.
package net.minecraft.world;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

public final class ContainerHelper {
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        // Slots become children named by their index, not Minecraft's list of entries with a Slot
        // field.
        ValueOutput saved = output.child("Items");
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (!stack.isEmpty()) {
                ValueOutput entry = saved.child(String.valueOf(slot));
                // Only id and count are kept, so components such as lore are lost, unlike
                // Minecraft, which saves them.
                entry.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
                entry.putInt("count", stack.getCount());
            }
        }
    }

    /** Fills only the slots that were saved. */
    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        ValueInput saved = input.childOrEmpty("Items");
        for (int slot = 0; slot < items.size(); slot++) {
            ValueInput entry = saved.childOrEmpty(String.valueOf(slot));
            String id = entry.getStringOr("id", "");
            if (!id.isEmpty()) {
                items.set(slot, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), entry.getIntOr("count", 1)));
            }
        }
    }

    public static ItemStack removeItem(List<ItemStack> items, int slot, int count) {
        return slot >= 0 && slot < items.size() && count > 0 ? items.get(slot).split(count) : ItemStack.EMPTY;
    }
}
