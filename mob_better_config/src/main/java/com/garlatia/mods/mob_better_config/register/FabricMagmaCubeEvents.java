/*
 * Configures class_1589 entities from MagmaCubeConfig within this class. On its first load into a
 * class_3218 world, a cube is marked initialized, run through applyConfig and offered to BossUtil,
 * and spawnMultiplier minus one extra copies are added at its position. Hits dealt by a class_1589
 * can be cancelled and reapplied without size scaling, and deaths add extra XP and loot. Each
 * server tick also scans the area around every player.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.MagmaCubeConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.BossUtil;
import com.garlatia.mods.mob_better_config.util.DamageUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.MobNameUtil;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1589;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

public class FabricMagmaCubeEvents {

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1589 cube) {
                if (level instanceof class_3218 serverLevel) {
                    MagmaCubeConfig config = ModConfigs.getMagmaCube();
                    // ENTITY_LOAD fires on each load of an entity. This mark keeps a cube that
                    // CommonMobHandler already recognises from being reconfigured or getting
                    // another boss roll.
                    if (CommonMobHandler.isInitialized(cube)) {
                        return;
                    }
                    CommonMobHandler.markInitialized(cube);
                    applyConfig(cube, config);
                    // applyConfig runs before tryApplyBoss, and the extra copies below get
                    // applyConfig but no boss roll here.
                    BossUtil.tryApplyBoss(
                            cube,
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

                    // The loop starts at 1 so the loaded cube counts as one: spawnMultiplier 3
                    // adds two copies, and 1 or less adds none. Each copy is placed with
                    // method_5808 using values read from the original cube, is tagged
                    // mob_better_config_spawned, and is configured before method_8649 adds it to
                    // serverLevel.
                    for (int i = 1; i < config.spawnMultiplier; i++) {
                        class_1589 extra = new class_1589(class_1299.field_6102, serverLevel);
                        extra.method_5808(cube.method_23317(), cube.method_23318(), cube.method_23321(),
                                cube.method_36454(), cube.method_36455());
                        extra.method_5780("mob_better_config_spawned");
                        applyConfig(extra, config);
                        serverLevel.method_8649(extra);
                    }
                }
            }
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            class_1297 attacker = source.method_5529();
            if (attacker instanceof class_1589 cube && !DamageUtil.isReapplying()) {
                MagmaCubeConfig config = ModConfigs.getMagmaCube();
                // Rescaling happens only when damageScalesWithSize is off. method_6015(cube) is
                // called on the target even if withoutSizeScaling returns the same amount.
                // Returning false cancels the original hit once reapplyDamage has dealt the new
                // amount.
                if (!config.damageScalesWithSize) {
                    entity.method_6015(cube);
                    float newDamage = DamageUtil.withoutSizeScaling(cube, amount);
                    if (newDamage != amount) {
                        DamageUtil.reapplyDamage(entity, source, newDamage);
                        return false;
                    }
                }
            }
            return true;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1589 cube) {
                var world = cube.method_73183();
                if (world instanceof class_3218 level) {
                    MagmaCubeConfig config = ModConfigs.getMagmaCube();
                    // XP example: xpMultiplier 1.5 gives (0.5 * 10) = 5 extra. A value of 1.05
                    // gives 0.5, which truncates to 0, so nothing is added, and a multiplier at or
                    // below 1.0 also adds nothing.
                    double multiplier = ModConfigs.getMagmaCube().xpMultiplier;
                    if (multiplier > 1.0) {
                        int extraXP = (int) ((multiplier - 1.0) * 10);
                        if (extraXP > 0) {
                            class_1303.method_31493(level, cube.method_73189(), extraXP);
                        }
                    }
                    LootUtil.applyLootMultiplier(null, level, cube, config.lootMultiplier);
                }
            }
        });

        // Remove magma cubes near players while the difficulty is peaceful
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 level : server.method_3738()) {
                // processed is rebuilt for each level, so a cube inside the boxes of several
                // players is checked once per tick rather than once per player.
                Set<class_1589> processed = new HashSet<>();
                for (class_3222 player : level.method_18456()) {
                    for (class_1589 magma : level.method_18467(
                            class_1589.class,
                            player.method_5829().method_1014(64)
                    )) {
                        if (processed.add(magma)) {
                            if (magma.method_73183().method_8407() == class_1267.field_5801) {
                                magma.method_31472();
                            }
                        }
                    }
                }
            }
        });
    }

    private static void applyConfig(class_1589 cube, MagmaCubeConfig config) {
        int size = cube.method_7152();

        // A positive fixedSize replaces the current size before sizeMultiplier applies, so the
        // multiplier scales a fixed size too: fixedSize 2 with sizeMultiplier 1.5 passes 3.0 to
        // method_15350.
        if (config.fixedSize > 0) {
            size = class_3532.method_15340(config.fixedSize, config.minSize, config.maxSize);
        }

        // The (int) cast drops any fraction of method_15350's double result, so 3.7 would become
        // size 3.
        size = (int) class_3532.method_15350(size * config.sizeMultiplier, config.minSize, config.maxSize);
        cube.method_7161(size, true);
        // Each attribute step runs only when method_5996 returns non-null for that attribute, so a
        // missing attribute is skipped instead of throwing.
        if (cube.method_5996(class_5134.field_23716) != null) {
            // Health comes from method_6063() after method_7161 has set the new size. The float
            // cast narrows the double for method_6033.
            double health = cube.method_6063() * config.healthMultiplier;
            cube.method_5996(class_5134.field_23716).method_6192(health);
            cube.method_6033((float) health);
        }

        if (cube.method_5996(class_5134.field_23721) != null) {
            double damage = cube.method_5996(class_5134.field_23721).method_6201();
            damage *= config.attackDamageMultiplier;
            cube.method_5996(class_5134.field_23721).method_6192(damage);
        }

        if (cube.method_5996(class_5134.field_23719) != null) {
            // Speed uses the final size: baseMovementSpeed 0.2, speedPerSize 0.05 and size 4 give
            // 0.2 + 4 * 0.05 = 0.4. knockbackStrength below is set as is, with no size scaling.
            cube.method_5996(class_5134.field_23719)
                    .method_6192(config.baseMovementSpeed + (size * config.speedPerSize));
        }
        if (cube.method_5996(class_5134.field_23722) != null) {
            cube.method_5996(class_5134.field_23722)
                    .method_6192(config.knockbackStrength);
        }
        // glowing and CustomName can only switch things on, so a false value leaves the cube as it
        // was.
        if(config.glowing) {
            cube.method_5834(true);
        }
        if (config.CustomName) {
            MobNameUtil.applyRandomName(cube);
        }
    }
}
