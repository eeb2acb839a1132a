// Stand-in for Minecraft's server world (Fabric intermediary names): adding an entity fires Fabric's
// ENTITY_LOAD; a tick ticks the entities, drops the removed ones, moves the time on and fires
// END_WORLD_TICK.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_1928 gameRules = new class_1928();

    public class_3218(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_1928 method_64395() {
        return gameRules;
    }

    /** Every entity in the world. */
    public Iterable<class_1297> method_27909() {
        return new ArrayList<>(entities);
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && !player.method_31481()) {
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    /** One tick of the world. */
    public void method_18765() {
        for (class_1297 entity : method_27909()) {
            entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        timeOfDay++;
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
