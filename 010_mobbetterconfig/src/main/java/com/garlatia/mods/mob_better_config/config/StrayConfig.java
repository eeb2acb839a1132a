package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_stray")
public class StrayConfig extends BurningMobConfig {

    @ConfigEntry.Gui.Tooltip
    public double xpMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double lootMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double arrowVelocityMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double arrowDamageMultiplier = 1.0;

    {
        burnInDaylight = true;
    }
}
