// Stand-in for Fabric API's server tick events: the end of each world's tick and of the server's tick.
// The world is typed as World here (the game passes a ServerWorld): a mod tests it with a pattern,
// which Java 17 refuses on the same type.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(callbacks -> world -> callbacks.forEach(c -> c.onEndTick(world)));
    public static final Event<EndTick> END_SERVER_TICK = new Event<>(callbacks -> server -> callbacks.forEach(c -> c.onEndTick(server)));

    private ServerTickEvents() {
    }

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_1937 world);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
