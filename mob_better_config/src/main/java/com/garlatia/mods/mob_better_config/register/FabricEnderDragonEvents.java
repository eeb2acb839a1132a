/*
 * Connects class_1510 entities to EnderDragonEvents: onJoin on load and onDrops after death. The
 * damage hook applies to every entity, not just dragons. When modifyDragonBreathDamage changes the
 * amount, the original hit is vetoed and DamageUtil applies the new amount. The isReapplying check
 * lets that second hit through without being scaled again.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.EnderDragonEvents;
import com.garlatia.mods.mob_better_config.util.DamageUtil;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1510;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class FabricEnderDragonEvents {

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1510 dragon) {
                if (world instanceof class_3218 level) {
                    EnderDragonEvents.onJoin(dragon, level);
                }
            }
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (DamageUtil.isReapplying()) {
                return true;
            }
            float newDamage = EnderDragonEvents.modifyDragonBreathDamage(source, amount);
            // This is an exact float comparison: a multiplier of 1.0 leaves the amount unchanged,
            // so the hit proceeds with no re-application.
            if (newDamage != amount) {
                DamageUtil.reapplyDamage(entity, source, newDamage);
                return false;
            }
            return true;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1510 dragon) {
                class_1937 world = dragon.method_73183();
                if (world instanceof class_3218 level) {
                    EnderDragonEvents.onDrops(level, dragon);
                }
            }
        });
    }
}
