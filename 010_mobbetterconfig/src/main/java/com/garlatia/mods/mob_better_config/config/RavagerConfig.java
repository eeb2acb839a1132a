package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_ravager")
public class RavagerConfig extends MobConfig {

    @ConfigEntry.Gui.Tooltip
    public double xpMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double lootMultiplier = 1.0;
}
