/*
 * Feeds class_1577 events into GuardianEvents: onSpawn on load into a class_3218 world, onPreTick
 * followed by onPostTick for each one after every world tick, handleThorns when one is about to
 * take damage from a class_1309 source entity, and onDrops after death once its world is a
 * class_3218.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.GuardianEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1577;
import net.minecraft.class_3218;

public class FabricGuardianEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (world instanceof class_3218 level) {
                if (entity instanceof class_1577 guardian) {
                    GuardianEvents.onSpawn(guardian, level);
                }
            }
        });

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1577 guardian) {
                    GuardianEvents.onPreTick(guardian);
                    GuardianEvents.onPostTick(guardian);
                }
            }
        });

        // handleThorns is only a side effect here, because this listener returns true in every
        // case and so never cancels or changes the guardian's incoming damage. The attacker comes
        // from source.method_5526(). When that value is not a class_1309, or is null, the
        // instanceof test fails and handleThorns is skipped.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1577 guardian) {
                class_1297 attacker = source.method_5526();
                if (attacker instanceof class_1309 livingAttacker) {
                    GuardianEvents.handleThorns(guardian, livingAttacker);
                }
            }
            return true;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1577 guardian) {
                var world = guardian.method_73183();
                if (world instanceof class_3218 level) {
                    GuardianEvents.onDrops(level, guardian);
                }
            }
        });
    }
}
