// Stand-in for Minecraft's AdvancementProgress: done when every criterion is awarded.
package net.minecraft.advancements;

import java.util.*;

public final class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> awarded = new HashSet<>();

    public AdvancementProgress(Set<String> criteria) { this.criteria = criteria; }
    public boolean isDone() { return awarded.containsAll(criteria); }

    /** False for an unknown or already awarded criterion. */
    public boolean grantProgress(String criterion) { return criteria.contains(criterion) && awarded.add(criterion); }
}
