/*
 * Adjusts wardens: spawn settings once per mob, a daylight burn check on every tick, a multiplier
 * on each hit, retaliation against attackers, damage back to projectile shooters and scaled drops.
 * Each handler reads the config afresh, so a changed value takes effect on the next call.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.WardenConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_7260;

public class WardenEvents {

    public static void onSpawn(class_7260 warden, class_3218 level) {
        if (CommonMobHandler.isInitialized(warden)) return;
        CommonMobHandler.markInitialized(warden);

        WardenConfig config = ModConfigs.getWarden();
        SpawnConfigUtil.applySpawnConfig(warden, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_7260 warden, class_3218 level) {
        WardenConfig config = ModConfigs.getWarden();
        // fireImmune wins over burnInDaylight. burnSeconds 5 becomes 100 ticks, and the true flag
        // lets a worn helmet block the burn.
        DaylightBurnUtil.handleDaylightBurn(warden, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static float modifyDamage(class_7260 warden, float amount) {
        // Scales each hit: 10 at a multiplier of 1.5 gives 15, and 1.0 leaves it unchanged.
        return amount * (float) ModConfigs.getWarden().hitDamageMultiplier;
    }

    public static void onHurt(class_7260 warden, class_3218 level, class_1282 source) {
        // The attacker != warden test keeps a warden from targeting itself when the damage source
        // points back at it.
        if (ModConfigs.getWarden().targetAttackers && source.method_5529() instanceof class_1309 attacker && attacker != warden) {
            warden.method_5980(attacker);
        }
    }

    public static void onProjectile(class_7260 warden, class_1309 shooter) {
        double damage = ModConfigs.getWarden().projectileRetaliationDamage;
        // A setting of zero or below turns retaliation off; otherwise the shooter takes that
        // amount, cast to float.
        if (damage > 0) {
            shooter.method_64419(shooter.method_48923().method_48831(), (float) damage);
        }
    }

    public static void onDrops(class_3218 level, class_7260 warden) {
        LootUtil.applyLootMultiplier(null, level, warden, ModConfigs.getWarden().lootMultiplier);
    }
}
