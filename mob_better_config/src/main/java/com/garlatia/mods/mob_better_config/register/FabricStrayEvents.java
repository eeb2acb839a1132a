/*
 * Applies stray settings through four Fabric server events. StrayEvents.onSpawn runs when a stray
 * loads into a class_3218 world, and StrayEvents.onTick runs for each loaded stray every world
 * tick. Each class_1667 that loads is passed to StrayEvents.onArrowSpawn. An ALLOW_DAMAGE listener
 * lets StrayEvents.modifyArrowDamage rewrite arrow hits, delivering the new amount through
 * DamageUtil.reapplyDamage. On death, StrayEvents.onDrops runs before the XP bonus.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.StrayEvents;
import com.garlatia.mods.mob_better_config.util.DamageUtil;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1627;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_3218;

public class FabricStrayEvents {
    public static void register() {

        // ===== ON SPAWN (ENTITY LOAD) =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1627 stray && world instanceof class_3218 serverLevel) {
                StrayEvents.onSpawn(stray, serverLevel);
            }
        });

        // ===== ON TICK (DAYLIGHT BURN) =====
        ServerTickEvents.END_WORLD_TICK.register((world) -> {
            // Runs over every loaded entity at the end of each world tick, calling onTick once per
            // stray per tick.
            for (var entity : world.method_27909()) {
                if (entity instanceof class_1627 stray) {
                    StrayEvents.onTick(stray);
                }
            }
        });

        // ===== ARROW SPAWN =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Every class_1667 is passed on, with no check of its shooter or world type here.
            if (entity instanceof class_1667 arrow) {
                StrayEvents.onArrowSpawn(arrow);
            }
        });

        // ===== ARROW DAMAGE =====
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Uses the direct entity rather than the attacker, so the projectile itself is
            // inspected even when the shooter is gone.
            var directEntity = source.method_5526();
            // Every class_1665 hit is offered to modifyArrowDamage, not only arrows from strays.
            // The check is bypassed while DamageUtil.isReapplying() is true.
            if (directEntity instanceof class_1665 arrow && !DamageUtil.isReapplying()) {
                float newDamage = StrayEvents.modifyArrowDamage(arrow, amount);
                if (newDamage != amount) {
                    // Remplacer le coup par un seul coup aux dégâts modifiés
                    var world = entity.method_73183();
                    // Outside a class_3218 world the changed amount is dropped and the original
                    // hit goes through at its old value.
                    if (world instanceof class_3218 serverLevel) {
                        DamageUtil.reapplyDamage(entity, source, newDamage);
                        return false;
                    }
                }
            }
            // Hits with unchanged damage, or from non-arrow sources, are always allowed.
            return true;
        });

        // ===== DROPS + XP =====
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_1627 stray) {
                var world = entity.method_73183();

                if (world instanceof class_3218 serverLevel) {
                    StrayEvents.onDrops(serverLevel, stray);

                    // XP
                    double multiplier = ModConfigs.getStray().xpMultiplier;
                    if (multiplier > 1.0) {
                        int baseXP = 5; // vanilla Stray XP
                        // A multiplier of 3.0 gives (2.0 * 5) = 10 extra XP; 1.0 or less gives
                        // none.
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);
                        if (extraXP > 0) {
                            class_1303.method_31493(serverLevel, stray.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
