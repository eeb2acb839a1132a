/*
 * Forwards class_1550 entities to ElderGuardianEvents through two Fabric listeners. onJoin runs
 * when one loads into a class_3218 world. onDrops runs after death, using the world from
 * method_73183 and skipping it when that world is not a class_3218.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.ElderGuardianEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1550;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class FabricElderGuardianEvents {

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1550 elder) {
                if (world instanceof class_3218 level) {
                    ElderGuardianEvents.onJoin(elder, level);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1550 elder) {
                // The death callback provides no world, so it is read from the entity itself.
                class_1937 world = elder.method_73183();
                if (world instanceof class_3218 level) {
                    ElderGuardianEvents.onDrops(level, elder);
                }
            }
        });
    }
}
