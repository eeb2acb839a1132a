package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_ghast")
public class GhastConfig extends BurningMobConfig {

    @ConfigEntry.Gui.Tooltip
    public int maxGhasts = 0;
}
