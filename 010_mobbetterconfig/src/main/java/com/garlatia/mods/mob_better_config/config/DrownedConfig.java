package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_drowned")
public class DrownedConfig implements ConfigData {

    @ConfigEntry.Gui.Tooltip
    public boolean CustomName = true;

    @ConfigEntry.Gui.Tooltip
    public float health = 20.0f;

    @ConfigEntry.Gui.Tooltip
    public double attackDamage = 3.0;

    @ConfigEntry.Gui.Tooltip
    public double movementSpeed = 0.23;

    @ConfigEntry.Gui.Tooltip
    public double armor = 2.0;

    @ConfigEntry.Gui.Tooltip
    public double followRange = 35.0;

    @ConfigEntry.Gui.Tooltip
    public double knockbackResistance = 0.0;

    @ConfigEntry.Gui.Tooltip
    public double attackKnockback = 0.0;

    @ConfigEntry.Gui.Tooltip
    public double reinforcementChance = 0.0;

    @ConfigEntry.Gui.Tooltip
    public boolean canBreakDoors = false;

    @ConfigEntry.Gui.Tooltip
    public int doorBreakMode = 3;

    @ConfigEntry.Gui.Tooltip
    public double tridentChance = 0.0625;

    @ConfigEntry.Gui.Tooltip
    public double fishingRodChance = 0.0375;

    @ConfigEntry.Gui.Tooltip
    public double nautilusShellChance = 0.03;

    @ConfigEntry.Gui.Tooltip
    public double tridentVelocity = 1.6;

    @ConfigEntry.Gui.Tooltip
    public float tridentInaccuracy = 6.0f;

    @ConfigEntry.Gui.Tooltip
    public boolean aggressiveSwimming = true;

    @ConfigEntry.Gui.Tooltip
    public double swimUpBoost = 0.02;

    @ConfigEntry.Gui.Tooltip
    public boolean burnInDaylight = true;

    @ConfigEntry.Gui.Tooltip
    public boolean fireImmune = false;

    @ConfigEntry.Gui.Tooltip
    public int burnSeconds = 8;

    @ConfigEntry.Gui.Tooltip
    public int spawnMultiplier = 1;

    @ConfigEntry.Gui.Tooltip
    public boolean bossMode = true;

    @ConfigEntry.Gui.Tooltip
    public boolean forceAllBoss = false;

    @ConfigEntry.Gui.Tooltip
    public double bossChance = 0.01;

    @ConfigEntry.Gui.Tooltip
    public double bossHealthMultiplier = 3.0;

    @ConfigEntry.Gui.Tooltip
    public double bossDamageMultiplier = 2.0;

    @ConfigEntry.Gui.Tooltip
    public double bossXpMultiplier = 5.0;

    @ConfigEntry.Gui.Tooltip
    public double bossLootMultiplier = 2.0;

    @ConfigEntry.Gui.Tooltip
    public boolean bossGlowing = true;

    @ConfigEntry.Gui.Tooltip
    public boolean bossCustomName = true;
}
