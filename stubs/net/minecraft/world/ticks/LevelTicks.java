// Stand-in for Minecraft's LevelTicks: scheduled ticks, at most one per position and type.
package net.minecraft.world.ticks;

import java.util.*;

import net.minecraft.core.*;

public final class LevelTicks<T> {
    private final List<ScheduledTick<T>> ticks = new ArrayList<>();

    public boolean hasScheduledTick(BlockPos pos, T type) {
        return ticks.stream().anyMatch(tick -> tick.pos().equals(pos) && tick.type() == type);
    }

    public void schedule(ScheduledTick<T> tick) {
        if (!hasScheduledTick(tick.pos(), tick.type())) {
            ticks.add(tick);
        }
    }

    /** Takes out the ticks due by the given game time, in the order they were scheduled. */
    public List<ScheduledTick<T>> takeDue(long gameTime) {
        List<ScheduledTick<T>> due = new ArrayList<>();
        ticks.removeIf(tick -> tick.triggerTick() <= gameTime && due.add(tick));
        return due;
    }

    public record ScheduledTick<T>(T type, BlockPos pos, long triggerTick) {
    }
}
