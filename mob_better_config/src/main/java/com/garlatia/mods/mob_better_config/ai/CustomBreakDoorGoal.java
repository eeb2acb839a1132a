package com.garlatia.mods.mob_better_config.ai;

import com.garlatia.mods.mob_better_config.util.helper.LevelUtils;

import net.minecraft.class_1308;
import net.minecraft.class_1352;

/**
 * Breaks the block a mob is stopped by (a door on its way) once it has hit it for the given number
 * of ticks, when mob griefing is on.
 */
public class CustomBreakDoorGoal extends class_1352 {
    private final class_1308 mob;
    private final int breakTicks;
    private int breakProgress;

    public CustomBreakDoorGoal(class_1308 mob, int breakTicks) {
        this.mob = mob;
        this.breakTicks = breakTicks;
    }

    @Override
    public boolean method_6264() {
        return mob.field_5976 && LevelUtils.canMobGrief(mob.method_73183());
    }

    @Override
    public void method_6269() {
        breakProgress = 0;
    }

    @Override
    public void method_6268() {
        if (++breakProgress >= breakTicks) {
            LevelUtils.destroyBlock(mob.method_73183(), mob.method_24515().method_10093(mob.method_5735()), mob);
            breakProgress = 0;
        }
    }
}
