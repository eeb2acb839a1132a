/*
 * Holds three ender dragon settings, written by field name to their own @Config file as one
 * section of MobBetterConfigRoot.
 */
package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "configurable_ender_dragon")
public class EnderDragonConfig implements ConfigData {

    public boolean glowing = false;
    public double dragonBreathDamageMultiplier = 1.0;
    public double lootMultiplier = 1.0;
}
