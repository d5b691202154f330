// Stand-in for Minecraft's ItemLore: lines shown under an item's name.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.network.chat.*;

public record ItemLore(List<Component> lines) {
}
