// Stand-in for Minecraft's registries: ids mapped to values in registration order; an id is taken once.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public final class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Unknown values and ids give null here; Minecraft's defaulted registries, such as items and
     * blocks, give their air entry instead.
     */
    public Identifier getKey(T value) {
        return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public T getValue(Identifier id) { return byId.get(id); }
    public Set<Identifier> keySet() { return byId.keySet(); }
}
