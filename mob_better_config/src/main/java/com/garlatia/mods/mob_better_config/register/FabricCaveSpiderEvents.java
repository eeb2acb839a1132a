/*
 * Registers one entity-load listener that passes each class_1549 entering a class_3218 level to
 * CaveSpiderEvents.onSpawn. Every other entity or level is ignored.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.CaveSpiderEvents;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1549;
import net.minecraft.class_3218;

public class FabricCaveSpiderEvents {

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1549 spider && level instanceof class_3218 serverLevel) {
                CaveSpiderEvents.onSpawn(spider, serverLevel);
            }
        });
    }
}
