/*
 * Connects wardens to four server events. WardenEvents.onSpawn runs on load into a class_3218
 * world, and WardenEvents.onTick runs for each warden every world tick. A single ALLOW_DAMAGE
 * listener does three jobs in order: it rewrites damage dealt by a warden, reports hits taken by a
 * warden to onHurt, and passes projectile shooters to onProjectile. On death, WardenEvents.onDrops
 * runs before the XP bonus.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.WardenEvents;
import com.garlatia.mods.mob_better_config.util.DamageUtil;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_3218;
import net.minecraft.class_7260;

public class FabricWardenEvents {

    public static void register() {

        // ===== ON SPAWN =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_7260 warden && world instanceof class_3218 serverLevel) {
                WardenEvents.onSpawn(warden, serverLevel);
            }
        });

        // ===== ON TICK =====
        ServerTickEvents.END_WORLD_TICK.register((world) -> {
            // Every loaded entity is scanned at the end of each world tick, and each warden
            // receives the server world along with itself.
            for (var entity : world.method_27909()) {
                if (entity instanceof class_7260 warden && world instanceof class_3218 serverLevel) {
                    WardenEvents.onTick(warden, serverLevel);
                }
            }
        });

        // ===== ON DAMAGE / HURT =====
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            var attackerEntity = source.method_5529();
            // Applies when a warden is the attacker, whatever it hits, and is skipped while
            // DamageUtil.isReapplying() is true.
            if (attackerEntity instanceof class_7260 warden && !DamageUtil.isReapplying()) {
                // Modifier les dégâts infligés par le Warden
                float newDamage = WardenEvents.modifyDamage(warden, amount);
                if (newDamage != amount) {
                    var world = entity.method_73183();
                    if (world instanceof class_3218 serverLevel) {
                        DamageUtil.reapplyDamage(entity, source, newDamage);
                        // Returning false here cancels the original hit and also ends this
                        // listener early, so the hurt and projectile steps below do not run for
                        // that call.
                        return false;
                    }
                }
            }

            // Runs for every hit a warden takes during ALLOW_DAMAGE, which happens before the
            // damage is applied.
            if (entity instanceof class_7260 warden) {
                var world = entity.method_73183();
                if (world instanceof class_3218 serverLevel) {
                    WardenEvents.onHurt(warden, serverLevel, source);
                }
            }

            // Contre les projectiles
            if (entity instanceof class_7260 warden) {
                // The direct entity must be a class_1676 whose owner is a class_1309; projectiles
                // with no owner, or a non-living owner, are ignored.
                var direct = source.method_5526();
                if (direct instanceof class_1676 projectile) {
                    var shooter = projectile.method_24921();
                    if (shooter instanceof class_1309 attacker) {
                        WardenEvents.onProjectile(warden, attacker);
                    }
                }
            }

            // The hurt and projectile steps only observe; they never cancel the damage.
            return true;
        });

        // ===== ON DIE (LOOT + XP) =====
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_7260 warden) {
                var world = entity.method_73183();

                if (world instanceof class_3218 serverLevel) {
                    WardenEvents.onDrops(serverLevel, warden);

                    // XP
                    double multiplier = ModConfigs.getWarden().xpMultiplier;
                    if (multiplier > 1.0) {
                        int baseXP = 5; // XP normal du Warden
                        // A multiplier of 3.0 adds (2.0 * 5) = 10 XP; at 1.0 or below nothing is
                        // added.
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);
                        if (extraXP > 0) {
                            class_1303.method_31493(serverLevel, warden.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
