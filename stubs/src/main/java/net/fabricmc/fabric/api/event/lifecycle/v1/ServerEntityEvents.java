// Stand-in for Fabric API's server entity events: ENTITY_LOAD fires when an entity is added to a server world,
// ENTITY_UNLOAD when it leaves it.
// The world is typed as World here (the game passes a ServerWorld): the mods test it with a pattern,
// which Java 17 refuses on the same type.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_1937;

public final class ServerEntityEvents {
    public static final Event<Load> ENTITY_LOAD = new Event<>(callbacks -> (entity, world) -> callbacks.forEach(c -> c.onLoad(entity, world)));

    public static final Event<Unload> ENTITY_UNLOAD = new Event<>(callbacks -> (entity, world) -> callbacks.forEach(c -> c.onUnload(entity, world)));

    private ServerEntityEvents() {
    }

    @FunctionalInterface
    public interface Load {
        void onLoad(class_1297 entity, class_1937 world);
    }

    @FunctionalInterface
    public interface Unload {
        void onUnload(class_1297 entity, class_1937 world);
    }
}
