package com.garlatia.mods.Stonevaults;

/**
 * Common init, run by each loader's mod constructor once that loader's registers are attached.
 */
public class CommonClass {
    public static void init() {
        Constants.LOG.info("{} common init", Constants.MOD_NAME);
    }
}
