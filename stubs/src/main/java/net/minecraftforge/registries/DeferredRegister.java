// Stand-in for Forge's deferred register: holds a namespace's entries for one registry and hands
// them over when the mod bus it was attached to posts the registry event.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final String registry;
    private final String namespace;
    private final Map<String, Supplier<?>> entries = new LinkedHashMap<>();

    private DeferredRegister(String registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key.location().toString(), modid);
    }

    public void register(IEventBus bus) {
        bus.bus().addListener(RegisterEvent.class, event -> event.register(registry, namespace, entries));
    }
}
