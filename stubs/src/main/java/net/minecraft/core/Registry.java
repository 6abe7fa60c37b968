// Stand-in for Minecraft 26.1.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public Map<Identifier, T> entries() {
        return entries;
    }

    /**
     * Never refuses a late entry; Minecraft's registries freeze after loading and then throw.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.entries.putIfAbsent(key.identifier(), value) != null) {
            throw new IllegalStateException("Already registered: " + key.identifier());
        }
        return value;
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        ResourceKey<T> key = ResourceKey.create(registry.key, id);
        return new Holder<>(key, register(registry, key, value));
    }
}
