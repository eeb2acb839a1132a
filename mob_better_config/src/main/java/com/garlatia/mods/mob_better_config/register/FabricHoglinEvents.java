/*
 * Wires class_4760 events to HoglinEvents and rescales damage whose source.method_5529() is a
 * class_4760. When modifyAttackDamage changes the amount, the original hit is cancelled and the
 * new amount is dealt through method_64419. DAMAGE_TAG is passed to method_5780 before that call
 * and to method_5738 after it.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.HoglinEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_3218;
import net.minecraft.class_4760;

public class FabricHoglinEvents {

    private static final String DAMAGE_TAG = "mbc_damage_processing";

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_4760 hoglin) {
                if (level instanceof class_3218 serverLevel) {
                    HoglinEvents.onSpawn(hoglin, serverLevel);
                }
            }
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // A hit raised while the entity's method_5752() contains DAMAGE_TAG passes through
            // unchanged. If method_64419 fires this event again for the same entity, the new
            // amount is therefore not rescaled a second time.
            if (entity.method_5752().contains(DAMAGE_TAG)) {
                return true;
            }
            if (source.method_5529() instanceof class_4760) {
                float newDamage = HoglinEvents.modifyAttackDamage(amount);
                if (newDamage == amount) {
                    return true;
                }
                entity.method_5780(DAMAGE_TAG);
                try {
                    entity.method_64419(source, newDamage);
                } finally {
                    entity.method_5738(DAMAGE_TAG);
                }
                return false;
            }
            return true;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_4760 hoglin) {
                var world = hoglin.method_73183();
                if (world instanceof class_3218 level) {
                    HoglinEvents.onDrops(level, hoglin);
                }
            }
        });

    }
}
