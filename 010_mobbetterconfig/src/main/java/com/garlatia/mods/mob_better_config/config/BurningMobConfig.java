package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.ConfigEntry;

/**
 * A mob config whose tick handles burning in daylight.
 */
public abstract class BurningMobConfig extends MobConfig {

    @ConfigEntry.Gui.Tooltip
    public boolean burnInDaylight = false;

    @ConfigEntry.Gui.Tooltip
    public boolean fireImmune = false;

    @ConfigEntry.Gui.Tooltip
    public int burnSeconds = 8;
}
