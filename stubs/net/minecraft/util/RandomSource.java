// Stand-in for Minecraft's RandomSource: passed to block ticks, which the mod does not draw from.
package net.minecraft.util;

public interface RandomSource {
    static RandomSource create() {
        return new RandomSource() {
        };
    }
}
