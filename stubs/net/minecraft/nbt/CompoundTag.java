// Stand-in for Minecraft's CompoundTag, which here is also the ValueInput and ValueOutput over it.
package net.minecraft.nbt;

import java.util.*;

import net.minecraft.world.level.storage.*;

public final class CompoundTag implements ValueInput, ValueOutput {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public ValueOutput child(String key) { return (CompoundTag) values.computeIfAbsent(key, k -> new CompoundTag()); }

    @Override
    public ValueInput childOrEmpty(String key) { return get(key, CompoundTag.class, new CompoundTag()); }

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
    public float getFloatOr(String key, float fallback) { return get(key, Float.class, fallback); }

    @Override
    public long getLongOr(String key, long fallback) { return get(key, Long.class, fallback); }

    @Override
    public boolean getBooleanOr(String key, boolean fallback) { return get(key, Boolean.class, fallback); }

    @Override
    public int getIntOr(String key, int fallback) { return get(key, Integer.class, fallback); }

    @Override
    public String getStringOr(String key, String fallback) { return get(key, String.class, fallback); }

    /** A value saved under another type counts as missing. */
    private <T> T get(String key, Class<T> type, T fallback) {
        // Minecraft converts between numeric types, so a long read with getIntOr is cut to an int
        // there but gives the fallback here.
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }
}
