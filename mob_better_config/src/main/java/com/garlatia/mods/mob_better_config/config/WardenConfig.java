/*
 * Stores warden settings as public fields with built-in defaults, written by field name to the
 * file named in @Config as a section of MobBetterConfigRoot.
 */
package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "configurable_warden")
public class WardenConfig implements ConfigData {

    public boolean CustomName = true;
    public double healthMultiplier = 1.0;
    public double attackDamageMultiplier = 1.0;
    public double xpMultiplier = 1.0;
    public double lootMultiplier = 1.0;
    public double hitDamageMultiplier = 1.0;
    /**
     * targetAttackers defaults to true, and projectileRetaliationDamage to 0.0; the latter is not
     * named as a multiplier, unlike the 1.0 defaults above it.
     */
    public boolean targetAttackers = true;
    public double projectileRetaliationDamage = 0.0;
    public boolean burnInDaylight = false;
    public boolean fireImmune = false;
    public int burnSeconds = 8;
    public boolean glowing = false;
    public boolean bossMode = true;
    public boolean forceAllBoss = false;
    public double bossChance = 0.01;
    public double bossHealthMultiplier = 3.0;
    public double bossDamageMultiplier = 2.0;
    public double bossXpMultiplier = 5.0;
    public double bossLootMultiplier = 2.0;
    public boolean bossGlowing = true;
    public boolean bossCustomName = true;
}
