package com.garlatia.mods.mob_better_config.util;

public class AttributeClampUtil {
    /** Returns the value unchanged. */
    public static double sanitize(double value) {
        return value;
    }
}
