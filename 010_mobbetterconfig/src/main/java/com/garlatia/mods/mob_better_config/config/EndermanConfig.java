package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_enderman")
public class EndermanConfig extends BurningMobConfig {

    @ConfigEntry.Gui.Tooltip
    public double lootMultiplier = 1.0;
}
