/*
 * Holds the evoker settings and the hooks that enforce them. It applies spawn settings once per
 * evoker and decides whether fangs and vexes are allowed. It caps the number of vexes nearby and
 * scales fang damage. A per-sheep colour map is kept so that a colour change can be undone when
 * sheep conversion is off. Every check reads ModConfigs at call time, so a changed setting takes
 * effect on the next event.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.EvokerConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1472;
import net.minecraft.class_1564;
import net.minecraft.class_1634;
import net.minecraft.class_1669;
import net.minecraft.class_1767;
import net.minecraft.class_3218;

public class EvokerEvents {

    // Each sheep's colour at its last tick, to see the evoker's spell turn a blue one red
    private static final Map<class_1472, class_1767> SHEEP_COLORS = new WeakHashMap<>();

    public static void onJoin(class_1564 evoker, class_3218 level) {
        // The initialized mark makes this body run at most once per evoker, even if onJoin fires
        // again.
        if (CommonMobHandler.isInitialized(evoker)) return;
        CommonMobHandler.markInitialized(evoker);

        EvokerConfig config = ModConfigs.getEvoker();
        SpawnConfigUtil.applySpawnConfig(evoker, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static boolean allowFangs(class_1669 fangs) {
        return ModConfigs.getEvoker().allowFangs;
    }

    /** @return false when the vex must not stay: vexes are off, or there are already too many nearby */
    public static boolean handleVexSpawn(class_1634 vex, class_3218 level) {
        EvokerConfig config = ModConfigs.getEvoker();
        if (!config.allowVexes) return false;
        // The vex count from method_18467 is taken over the area built from this vex's box and
        // 16.0. With maxVexes 3, a count of 3 keeps the vex and a count of 4 returns false.
        return level.method_18467(class_1634.class, vex.method_5829().method_1014(16.0)).size() <= config.maxVexes;
    }

    public static float onFangDamage(class_1669 fangs, float amount) {
        // The multiplier is narrowed to float before multiplying. For example, 6.0 with a
        // fangDamageMultiplier of 1.5 gives 9.0.
        return amount * (float) ModConfigs.getEvoker().fangDamageMultiplier;
    }

    public static void onSheepTick(class_1472 sheep) {
        // put records this tick's colour and returns last tick's colour. It returns null on a
        // sheep's first tick, which never matches field_7966, so a sheep's first tick is never
        // reverted.
        class_1767 before = SHEEP_COLORS.put(sheep, sheep.method_6633());
        if (before == class_1767.field_7966 && sheep.method_6633() == class_1767.field_7964
                && !ModConfigs.getEvoker().allowSheepConversion) {
            // The change is undone only for the exact field_7966 to field_7964 step, and only when
            // allowSheepConversion is false.
            sheep.method_6631(before);
            // This stores the restored colour again, overwriting the converted colour saved just
            // above, so the map matches the sheep's actual colour again.
            SHEEP_COLORS.put(sheep, before);
        }
    }

    public static void onDrops(class_3218 level, class_1564 evoker) {
        LootUtil.applyLootMultiplier(null, level, evoker, ModConfigs.getEvoker().lootMultiplier);
    }
}
