// Stand-in for Minecraft's ValueOutput: writes values to save.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    ValueOutput child(String key);

    void putFloat(String key, float value);

    void putLong(String key, long value);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);
}
