// Stand-in for Minecraft's registry: the id each registered value is known by; its type also types
// registry keys.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        synchronized (registry.keys) {
            registry.keys.put(value, id);
        }
        return value;
    }

    public ResourceLocation getKey(T value) {
        synchronized (keys) {
            return keys.get(value);
        }
    }
}
