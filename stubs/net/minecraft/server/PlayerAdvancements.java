// Stand-in for Minecraft's PlayerAdvancements: one player's progress in each advancement.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.*;

public final class PlayerAdvancements {
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return progress.computeIfAbsent(advancement, holder -> new AdvancementProgress(holder.criteria()));
    }

    /**
     * Only records the criterion; Minecraft's award also grants rewards and announces completion.
     */
    public boolean award(AdvancementHolder advancement, String criterion) {
        return getOrStartProgress(advancement).grantProgress(criterion);
    }
}
