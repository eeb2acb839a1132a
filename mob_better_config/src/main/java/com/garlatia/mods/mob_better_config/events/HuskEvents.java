/*
 * Applies husk spawn settings once per husk and, when a husk hits something, slows the target for
 * slowTicks ticks. SLOWED stores each slowed target's original speed value and the ticks left.
 * onDamage starts or refreshes the slow, and onTargetTick counts down and restores the speed. The
 * two hooks must both run for the same targets, or a slow would never end.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.HuskConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1576;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class HuskEvents {

    // Targets a husk has slowed: their own speed, and the ticks left
    private static final Map<class_1309, double[]> SLOWED = new WeakHashMap<>();

    public static void onSpawn(class_1576 husk, class_3218 level) {
        // The initialized mark stops a second onSpawn from scaling the same husk again.
        if (CommonMobHandler.isInitialized(husk)) return;
        CommonMobHandler.markInitialized(husk);

        HuskConfig config = ModConfigs.getHusk();
        SpawnConfigUtil.applySpawnConfig(husk, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDamage(class_1309 target, class_1309 attacker) {
        HuskConfig config = ModConfigs.getHusk();
        class_1324 speed = target.method_5996(class_5134.field_23719);
        // Nothing happens unless the attacker is a class_1576, slowTicks is positive, and the
        // target has this attribute.
        if (!(attacker instanceof class_1576) || config.slowTicks <= 0 || speed == null) return;

        double[] slow = SLOWED.get(target);
        // Only the first hit saves the speed and applies the multiplier. For example, a value of
        // 0.1 with slowMultiplier 0.5 becomes 0.05. A second hit keeps 0.05 rather than stacking
        // to 0.025.
        if (slow == null) {
            // The value is saved before it is changed, so the restore later brings back the
            // target's own speed.
            slow = new double[] {speed.method_6201(), 0};
            SLOWED.put(target, slow);
            speed.method_6192(slow[0] * config.slowMultiplier);
        }
        // Every hit resets the countdown to the full slowTicks, so repeated hits keep the target
        // slowed.
        slow[1] = config.slowTicks;
    }

    public static void onTargetTick(class_1309 living) {
        double[] slow = SLOWED.get(living);
        // The decrement comes first. With slowTicks 3, the third tick after the last hit takes the
        // count to 0 and the speed is restored.
        if (slow != null && --slow[1] <= 0) {
            living.method_5996(class_5134.field_23719).method_6192(slow[0]);
            SLOWED.remove(living);
        }
    }

    public static void onDrops(class_3218 level, class_1576 husk) {
        LootUtil.applyLootMultiplier(null, level, husk, ModConfigs.getHusk().lootMultiplier);
    }
}
