// Stand-in for Minecraft's CompoundTag, which here is also the ValueInput and ValueOutput over it.
package net.minecraft.nbt;

import java.util.*;

import net.minecraft.world.level.storage.*;

public final class CompoundTag implements ValueInput, ValueOutput {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public ValueOutput child(String key) { return (CompoundTag) values.computeIfAbsent(key, k -> new CompoundTag()); }

    @Override
    public ValueInput childOrEmpty(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public void putFloat(String key, float value) { values.put(key, value); }

    @Override
    public void putLong(String key, long value) { values.put(key, value); }

    @Override
    public void putBoolean(String key, boolean value) { values.put(key, value); }

    @Override
    public void putInt(String key, int value) { values.put(key, value); }

    @Override
    public void putString(String key, String value) { values.put(key, value); }

    @Override
    public float getFloatOr(String key, float fallback) {
        return values.get(key) instanceof Float value ? value : fallback;
    }

    @Override
    public long getLongOr(String key, long fallback) {
        return values.get(key) instanceof Long value ? value : fallback;
    }

    @Override
    public boolean getBooleanOr(String key, boolean fallback) {
        return values.get(key) instanceof Boolean value ? value : fallback;
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }

    @Override
    public String getStringOr(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }
}
