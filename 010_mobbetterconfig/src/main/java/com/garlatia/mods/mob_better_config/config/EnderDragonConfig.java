package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_ender_dragon")
public class EnderDragonConfig implements ConfigData {

    @ConfigEntry.Gui.Tooltip
    public boolean glowing = false;

    @ConfigEntry.Gui.Tooltip
    public double dragonBreathDamageMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double lootMultiplier = 1.0;
}
