package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_zombie")
public class ZombieConfig extends BurningMobConfig {

    @ConfigEntry.Gui.Tooltip
    public double xpMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double lootMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public float armorChance = 0.0f;

    @ConfigEntry.Gui.Tooltip
    public boolean canBreakDoors = false;

    @ConfigEntry.Gui.Tooltip
    public int doorBreakMode = 3;

    {
        burnInDaylight = true;
    }
}
