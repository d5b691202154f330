// Stand-in for Minecraft's ValueInput: reads saved values, with a fallback for missing ones.
package net.minecraft.world.level.storage;

public interface ValueInput {
    ValueInput childOrEmpty(String key);

    float getFloatOr(String key, float fallback);

    long getLongOr(String key, long fallback);

    boolean getBooleanOr(String key, boolean fallback);

    int getIntOr(String key, int fallback);

    String getStringOr(String key, String fallback);
}
