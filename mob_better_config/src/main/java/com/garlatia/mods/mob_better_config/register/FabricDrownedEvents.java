/*
 * Configures class_1551 entities through three Fabric listeners. On load, an entity not yet marked
 * gets attributes and equipment from DrownedConfig and a chance at boss status through BossUtil.
 * It also gets spawnMultiplier - 1 extra copies at its position. At the end of each world tick,
 * each one goes to DaylightBurnUtil and, when aggressiveSwimming is on, may be pushed by
 * swimUpBoost. A second load listener re-aims class_1685 entities owned by one of these toward its
 * current target.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.DrownedConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.BossUtil;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.DoorBreakUtil;
import com.garlatia.mods.mob_better_config.util.MobNameUtil;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1551;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class FabricDrownedEvents {

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (!(entity instanceof class_1551 drowned)) return;
            if (!(level instanceof class_3218 serverLevel)) return;

            DrownedConfig config = ModConfigs.getDrowned();

            // Marking comes before any change, so a reload of the same entity returns here. Its
            // attributes, equipment rolls, boss roll and extra spawns are therefore not repeated.
            if (CommonMobHandler.isInitialized(drowned)) return;
            CommonMobHandler.markInitialized(drowned);

            // Attributes are set before equipment is rolled, and both run before the boss roll.
            // The extra copies below get the first two steps but not the boss roll.
            applyConfig(drowned, config);
            applyEquipment(drowned, config);

            // Boss属性
            BossUtil.tryApplyBoss(drowned,
                    config.bossMode, config.forceAllBoss, config.bossChance,
                    config.bossHealthMultiplier, config.bossDamageMultiplier,
                    config.bossGlowing, config.bossCustomName,
                    config.bossXpMultiplier, config.bossLootMultiplier);

            // 生成倍率
            for (int i = 1; i < config.spawnMultiplier; i++) {
                // Starting i at 1 makes spawnMultiplier the total count: 3 adds two copies, and 1
                // or less adds none.
                class_1551 extra = new class_1551(class_1299.field_6123, serverLevel);
                // Each copy takes the original's position and both rotation values at the moment
                // it loads.
                extra.method_5808(drowned.method_23317(), drowned.method_23318(), drowned.method_23321(),
                        drowned.method_36454(), drowned.method_36455());
                extra.method_5780("mob_better_config_spawned");
                // Each copy gets its own equipment rolls, so copies can hold different items than
                // the original.
                applyConfig(extra, config);
                applyEquipment(extra, config);
                serverLevel.method_8649(extra);
            }
        });

        // 每tick更新
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1551 drowned) {
                    DrownedConfig config = ModConfigs.getDrowned();
                    // Daylight handling comes before the aggressiveSwimming check, so turning
                    // swimming off does not skip it.
                    DaylightBurnUtil.handleDaylightBurn(drowned, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
                    if (!config.aggressiveSwimming) continue;


                    // 主动游泳
                    if (drowned.method_5799() && drowned.method_5968() != null) {
                        // The call adds (0, swimUpBoost, 0) to the vector from method_18798 and
                        // stores it back. Since this repeats each tick while method_5799 holds and
                        // a target exists, the additions build up unless something else resets the
                        // vector.
                        drowned.method_18799(
                                drowned.method_18798().method_1031(0, config.swimUpBoost, 0));
                    }
                }
            }
        });

        // 三叉戟投掷
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (!(entity instanceof class_1685 trident)) return;

            // Only class_1685 entities whose method_24921 owner is a class_1551 are touched. Those
            // from a world where method_8608 is true are left alone.
            class_1297 owner = trident.method_24921();
            if (!(owner instanceof class_1551 drowned)) return;
            if (drowned.method_73183().method_8608()) return;

            class_1309 target = drowned.method_5968();
            // With no target there is nothing to aim at, so the entity keeps its original motion.
            if (target == null) return;

            DrownedConfig config = ModConfigs.getDrowned();

            // 计算投掷轨迹
            trident.method_18800(0, 0, 0);
            // The horizontal offsets are measured from the thrower. dy is measured from the
            // projectile's own method_23318 to the target's method_23323(0.3333333333333333).
            double dx = target.method_23317() - drowned.method_23317();
            double dy = target.method_23323(0.3333333333333333) - trident.method_23318();
            double dz = target.method_23321() - drowned.method_23321();
            // Example: dx = 12 and dz = 16 give a horizontalDistance of 20, so 4 is added to dy
            // before method_7485 gets the configured velocity and inaccuracy.
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

            trident.method_7485(dx, dy + horizontalDistance * 0.2, dz,
                    (float) config.tridentVelocity, config.tridentInaccuracy);
        });
    }

    /**
     * Used on both the original entity and its copies, so naming and attribute values are
     * identical for each.
     */
    private static void applyConfig(class_1551 drowned, DrownedConfig config) {
        // With CustomName on, every entity passed here gets a random name, extra copies included.
        DoorBreakUtil.handleDoorBreaking(drowned, config.canBreakDoors, config.doorBreakMode);

        if (config.CustomName) {
            MobNameUtil.applyRandomName(drowned);
        }

        // Each attribute's base value is written with method_6192 only when method_5996 returns
        // non-null for it, so a missing attribute is skipped rather than failing.
        if (drowned.method_5996(class_5134.field_23716) != null)
            drowned.method_5996(class_5134.field_23716).method_6192(config.health);
        if (drowned.method_5996(class_5134.field_23721) != null)
            drowned.method_5996(class_5134.field_23721).method_6192(config.attackDamage);
        if (drowned.method_5996(class_5134.field_23719) != null)
            drowned.method_5996(class_5134.field_23719).method_6192(config.movementSpeed);
        if (drowned.method_5996(class_5134.field_23727) != null)
            drowned.method_5996(class_5134.field_23727).method_6192(config.reinforcementChance);
        if (drowned.method_5996(class_5134.field_23724) != null)
            drowned.method_5996(class_5134.field_23724).method_6192(config.armor);
        if (drowned.method_5996(class_5134.field_23717) != null)
            drowned.method_5996(class_5134.field_23717).method_6192(config.followRange);
        if (drowned.method_5996(class_5134.field_23718) != null)
            drowned.method_5996(class_5134.field_23718).method_6192(config.knockbackResistance);
        if (drowned.method_5996(class_5134.field_23722) != null)
            drowned.method_5996(class_5134.field_23722).method_6192(config.attackKnockback);

        // Runs after all the attribute writes, with config.health, the same value given to
        // field_23716 above.
        drowned.method_6033(config.health);
    }

    private static void applyEquipment(class_1551 drowned, DrownedConfig config) {
        // Items are rolled only into an empty slot, so anything the entity already holds is kept.
        if (drowned.method_6047().method_7960()) {
            // One roll chooses between two items for the same slot. With tridentChance 0.1 and
            // fishingRodChance 0.05, a roll of 0.12 passes 0.1 but stays under 0.15 and gives the
            // field_8378 item. A roll of 0.15 or more gives nothing.
            double roll = drowned.method_59922().method_43058();
            if (roll < config.tridentChance) {
                drowned.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8547));
            } else if (roll < config.tridentChance + config.fishingRodChance) {
                drowned.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8378));
            }
        }

        if (drowned.method_6118(class_1304.field_6171).method_7960()) {
            // A separate roll against nautilusShellChance fills field_6171, and method_25939 is
            // then called for that same slot.
            if (drowned.method_59922().method_43058() < config.nautilusShellChance) {
                drowned.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8864));
                drowned.method_25939(class_1304.field_6171);
            }
        }
    }
}
