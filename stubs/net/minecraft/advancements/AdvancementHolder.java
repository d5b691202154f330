// Stand-in for Minecraft's AdvancementHolder: an advancement's id and the names of its criteria.
package net.minecraft.advancements;

import java.util.*;

import net.minecraft.resources.*;

public record AdvancementHolder(Identifier id, Set<String> criteria) {
}
