// Stand-in for Forge's registry event: deferred registers hand their entries to the game's
// registries here, kept by registry name and namespace.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final Map<String, Map<String, Map<String, Supplier<?>>>> registries;

    public RegisterEvent(Map<String, Map<String, Map<String, Supplier<?>>>> registries) {
        this.registries = registries;
    }

    public void register(String registry, String namespace, Map<String, Supplier<?>> entries) {
        registries.computeIfAbsent(registry, r -> new LinkedHashMap<>())
                .computeIfAbsent(namespace, n -> new LinkedHashMap<>())
                .putAll(entries);
    }
}
