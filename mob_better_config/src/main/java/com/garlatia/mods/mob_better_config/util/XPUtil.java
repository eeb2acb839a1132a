package com.garlatia.mods.mob_better_config.util;

public class XPUtil {
    public static int multiplyXP(int xp, double multiplier) {
        if (multiplier == 1.0) return xp; // Do not modify if multiplier is default
        return (int) (xp * multiplier);
    }
}
