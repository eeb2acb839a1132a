package com.garlatia.mods.mob_better_config.util;

import com.garlatia.mods.mob_better_config.ai.CustomBreakDoorGoal;
import com.garlatia.mods.mob_better_config.mixin.MobAccessor;

import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1409;

/**
 * Utility for handling door breaking logic.
 */
public class DoorBreakUtil {
    private DoorBreakUtil() {
        // Prevent instantiation
    }

    /**
     * Removes existing door-breaking goals and, if enabled, adds a custom one.
     *
     * @param mob The mob entity
     * @param canBreakDoors Whether this mob can break doors
     * @param doorBreakMode 0=NONE, 1-5 for tiers
     */
    public static void handleDoorBreaking(class_1308 mob, boolean canBreakDoors, int doorBreakMode) {
        if (mob.method_5942() instanceof class_1409 navigation) {
            // Remove any goal whose class name contains "BreakDoor"
            mob.method_47825(goal -> goal.getClass().getName().contains("BreakDoor"));

            if (canBreakDoors && doorBreakMode > 0) {
                navigation.method_70687(true);
                int breakTicks = getBreakTicks(doorBreakMode);
                class_1355 goalSelector = ((MobAccessor) mob).getGoalSelector();
                goalSelector.method_6277(1, new CustomBreakDoorGoal(mob, breakTicks));
            } else {
                navigation.method_70687(false);
            }
        }
    }

    private static int getBreakTicks(int mode) {
        // Break time in ticks per mode
        return switch (mode) {
            case 1 -> 400; // Slowest
            case 2 -> 300;
            case 3 -> 240; // Default
            case 4 -> 120;
            case 5 -> 60; // Fastest
            default -> 240;
        };
    }
}
