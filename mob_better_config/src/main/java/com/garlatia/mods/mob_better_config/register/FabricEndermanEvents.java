/*
 * Routes server events for class_1560 entities to EndermanEvents: onJoin when one is loaded into a
 * class_3218 world, onTick for each one found in level.method_27909() at the end of every world
 * tick, and onDrops after death once its method_73183() world is confirmed as a class_3218. Each
 * call to register() adds another full set of listeners, so it belongs in one-time setup.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.EndermanEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1560;
import net.minecraft.class_3218;

public class FabricEndermanEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1560 enderman) {
                if (world instanceof class_3218 level) {
                    EndermanEvents.onJoin(enderman, level);
                }
            }
        });

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            // Every world tick walks the whole method_27909() result, so this cost grows with the
            // number of entities in the world.
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1560 enderman) {
                    EndermanEvents.onTick(enderman, level);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1560 enderman) {
                var world = enderman.method_73183();
                if (world instanceof class_3218 level) {
                    EndermanEvents.onDrops(level, enderman);
                }
            }
        });
    }
}
