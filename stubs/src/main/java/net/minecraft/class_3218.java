// Stand-in for Minecraft's server world (Fabric intermediary names): adding an entity fires Fabric's
// ENTITY_LOAD; a tick ticks the entities, drops the removed ones (ENTITY_UNLOAD), moves the time on
// and fires END_WORLD_TICK.
package net.minecraft;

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
        for (class_1297 entity : method_27909()) {
            if (entity.method_31481()) {
                entities.remove(entity);
                ServerEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, this);
            }
        }
        timeOfDay++;
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
