/*
 * Links HuskEvents to server events: onSpawn for each class_1576 loaded into a class_3218 world,
 * onDamage after any class_1309 takes damage from a class_1309 source entity, onTargetTick for
 * every class_1309 in each world after every tick, and onDrops after a class_1576 dies. Unlike the
 * spawn and death hooks, the damage and tick hooks are not narrowed to class_1576, so any
 * narrowing is left to HuskEvents.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.HuskEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1576;
import net.minecraft.class_3218;

public class FabricHuskEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1576 husk) {
                if (level instanceof class_3218 serverLevel) {
                    HuskEvents.onSpawn(husk, serverLevel);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamage, damageTaken, blocked) -> {
            // onDamage runs only after the entity has taken the damage, and only when
            // source.method_5529() is a class_1309. A null attacker fails the instanceof test and
            // is skipped.
            if (entity instanceof class_1309 target) {
                class_1297 attackerEntity = source.method_5529();
                if (attackerEntity instanceof class_1309 attacker) {
                    HuskEvents.onDamage(target, attacker);
                }
            }
        });

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1309 living) {
                    HuskEvents.onTargetTick(living);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1576 husk) {
                var world = husk.method_73183();
                if (world instanceof class_3218 level) {
                    HuskEvents.onDrops(level, husk);
                }
            }
        });
    }
}
