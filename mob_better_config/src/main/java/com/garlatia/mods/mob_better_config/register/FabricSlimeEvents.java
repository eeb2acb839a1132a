/*
 * Implements slime configuration directly rather than through a separate events class. On load,
 * each uninitialized slime gets applyConfig and the boss roll, and extra configured slimes are
 * spawned beside it. An ALLOW_DAMAGE listener can replace a slime's hit with a size-independent
 * amount. On death, bonus XP and loot are added. Two tick listeners keep slimes fire-free and
 * discard slimes near players when the difficulty check matches. All listeners read
 * ModConfigs.getSlime() at the time they run, so they pick up config changes without keeping state
 * of their own.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.SlimeConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.BossUtil;
import com.garlatia.mods.mob_better_config.util.DamageUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.MobNameUtil;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1589;
import net.minecraft.class_1621;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

public class FabricSlimeEvents {
    /**
     * Command tag given to each extra slime created by the spawn multiplier.
     */
    private static final String SPAWN_TAG = "mob_better_config_spawned";

    public static void register() {

        // ================= ON SPAWN =================
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (!(entity instanceof class_1621 slime)) return;
            if (!(world instanceof class_3218 serverLevel)) return;

            SlimeConfig config = ModConfigs.getSlime();

            // The initialized check comes before markInitialized and applyConfig, so a slime that
            // is loaded again, for example after a chunk reload, does not get its multipliers
            // applied a second time.
            if (CommonMobHandler.isInitialized(slime)) return;
            CommonMobHandler.markInitialized(slime);

            applyConfig(slime, config);

            // ================= BOSS =================
            BossUtil.tryApplyBoss(
                    slime,
                    config.bossMode,
                    config.forceAllBoss,
                    config.bossChance,
                    config.bossHealthMultiplier,
                    config.bossDamageMultiplier,
                    config.bossGlowing,
                    config.bossCustomName,
                    config.bossXpMultiplier,
                    config.bossLootMultiplier
            );

            // ================= SPAWN MULTIPLIER =================
            for (int i = 1; i < config.spawnMultiplier; i++) {

                // Runs spawnMultiplier - 1 times: 3 gives two extra slimes, and 1 or less gives
                // none. Each extra copies the original's position and rotation.
                class_1621 extra = new class_1621(class_1299.field_6069, serverLevel);

                extra.method_5808(
                        slime.method_23317(),
                        slime.method_23318(),
                        slime.method_23321(),
                        slime.method_36454(),
                        slime.method_36455()
                );

                extra.method_5780(SPAWN_TAG);

                applyConfig(extra, config);

                // The extra is fully configured before it is added to the level, so it enters the
                // world with its final size and stats.
                serverLevel.method_8649(extra);
            }
        });

        // ================= DAMAGE SCALING =================
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, damageSource, amount) -> {

            // The attacker here is the damage source's attacker, not the direct entity, so only
            // hits attributed to a slime are considered.
            class_1297 attacker = damageSource.method_5529();

            // a magma cube's hit follows the magma cube config
            if (attacker instanceof class_1621 slime && !(attacker instanceof class_1589) && !DamageUtil.isReapplying()) {

                // Magma cubes are excluded above even though they pass the class_1621 check. The
                // branch is also skipped while DamageUtil.isReapplying() is true, and that hit
                // then falls through to return true.
                SlimeConfig config = ModConfigs.getSlime();

                // Rescaling happens only when damageScalesWithSize is off; otherwise the vanilla
                // size-based damage stands.
                if (!config.damageScalesWithSize) {
                    entity.method_6015(slime);
                    float newDamage = DamageUtil.withoutSizeScaling(slime, amount);
                    if (newDamage != amount) {
                        // When the recomputed amount differs, the original event is cancelled by
                        // returning false and the new amount is delivered through
                        // DamageUtil.reapplyDamage instead. Equal amounts let the original hit
                        // through unchanged.
                        DamageUtil.reapplyDamage(entity, damageSource, newDamage);
                        return false;
                    }
                }
            }

            // Any damage not handled above is allowed, so this listener never blocks hits from
            // other sources.
            return true;
        });

        // ================= XP + LOOT SYSTEM =================
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {

            if (!(entity instanceof class_1621 slime)) return;

            var world = slime.method_73183();
            if (!(world instanceof class_3218 serverLevel)) return;

            SlimeConfig config = ModConfigs.getSlime();

            // XP
            double xpMultiplier = ModConfigs.getSlime().xpMultiplier;
            // The base used here is 10, so an xpMultiplier of 1.5 adds (0.5 * 10) = 5 XP, and
            // values of 1 or below add none.
            if(xpMultiplier > 1) {
                int extraXp = (int) ((xpMultiplier - 1) * 10);
                if (extraXp > 0) {
                    class_1303.method_31493(serverLevel, slime.method_73189(), extraXp);
                }
            }
            // Loot via ta méthode utilitaire
            LootUtil.applyLootMultiplier(null, serverLevel, slime, config.lootMultiplier);
        });

        // ================= FIRE IMMUNE =================
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            // Reads the flag every tick, so turning fireImmune on or off takes effect without
            // reloading any slime.
            if (!ModConfigs.getSlime().fireImmune) return;
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1621 slime) {
                    slime.method_20803(0);
                }
            }
        });

        // ================= DESPAWN SYSTEM =================
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Checks every level on each server tick. Only slimes inside a box grown by 64 around
            // some player are examined; slimes far from all players are never visited.
            for (class_3218 level : server.method_3738()) {
                SlimeConfig config = ModConfigs.getSlime();

                if (config.despawnInPeaceful) {
                    for (class_3222 player : level.method_18456()) {
                        for (class_1621 slime : level.method_18467(
                                class_1621.class,
                                player.method_5829().method_1014(64.0)
                        )) {
                            // The difficulty is read from the slime's own world. A slime inside
                            // the boxes of several players is visited once per player.
                            if (slime.method_73183().method_8407() == class_1267.field_5801) {
                                slime.method_31472();
                            }
                        }
                    }
                }
            }
        });
    }

    // ================= CONFIG APPLICATION =================
    private static void applyConfig(class_1621 slime, SlimeConfig config) {

        // ===== SIZE =====
        int size = slime.method_7152();

        // A positive fixedSize replaces the slime's current size, bounded by minSize and maxSize;
        // 0 or below keeps the size the slime already had.
        if (config.fixedSize > 0) {
            size = class_3532.method_15340(config.fixedSize, config.minSize, config.maxSize);
        }

        // The multiplier is applied after the fixed size and bounded again, and the int cast
        // truncates: size 2 with sizeMultiplier 1.5 gives 3.0, which becomes 3 if it lies between
        // minSize and maxSize.
        size = (int) class_3532.method_15350(size * config.sizeMultiplier, config.minSize, config.maxSize);

        // Health is read from method_6063 only after this call with the final size, so the health
        // multiplier works on the value for the new size.
        slime.method_7161(size, true);

        // ===== HEALTH =====
        double health = slime.method_6063() * config.healthMultiplier;
        if (slime.method_5996(class_5134.field_23716) != null) {
            slime.method_5996(class_5134.field_23716).method_6192(health);
        }
        // Current health is set to the scaled value as well, so the slime starts at full scaled
        // health even when the attribute lookup above returned null.
        slime.method_6033((float) health);

        // ===== DAMAGE =====
        if (slime.method_5996(class_5134.field_23721) != null) {
            // The current base value is multiplied, so each call to applyConfig on the same slime
            // multiplies again.
            double damage = slime.method_5996(class_5134.field_23721).method_6201();
            damage *= config.attackDamageMultiplier;
            slime.method_5996(class_5134.field_23721).method_6192(damage);
        }

        // ===== SPEED =====
        if (slime.method_5996(class_5134.field_23719) != null) {
            // Speed is set outright rather than scaled: baseMovementSpeed 0.2 with speedPerSize
            // 0.05 and size 3 gives 0.2 + 0.15 = 0.35.
            double speed = config.baseMovementSpeed + (size * config.speedPerSize);
            slime.method_5996(class_5134.field_23719).method_6192(speed);
        }

        // ===== KNOCKBACK =====
        if (slime.method_5996(class_5134.field_23722) != null) {
            // Knockback is a fixed value from config, independent of size.
            slime.method_5996(class_5134.field_23722).method_6192(config.knockbackStrength);
        }

        // ===== FIRE IMMUNE =====
        if (config.fireImmune) {
            // Only clears the slime once at configuration time; the world tick listener repeats it
            // while fireImmune stays on.
            slime.method_20803(0);
        }

        // ===== GLOWING =====
        if (config.glowing) {
            slime.method_5834(true);
        }

        // ===== CUSTOM NAME =====
        if (config.CustomName) {
            MobNameUtil.applyRandomName(slime);
        }
    }
}
