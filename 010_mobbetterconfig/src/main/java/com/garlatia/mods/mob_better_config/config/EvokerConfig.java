package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_evoker")
public class EvokerConfig extends MobConfig {

    @ConfigEntry.Gui.Tooltip
    public double lootMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public boolean allowFangs = true;

    @ConfigEntry.Gui.Tooltip
    public double fangDamageMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public boolean allowVexes = true;

    @ConfigEntry.Gui.Tooltip
    public int maxVexes = 8;

    @ConfigEntry.Gui.Tooltip
    public boolean allowSheepConversion = true;
}
