/*
 * Settings for drowned. Unlike the other sections shown, its stats are absolute values (health
 * 20.0, attackDamage 3.0) rather than multipliers, and it adds fields for doors, held items,
 * tridents and swimming. The types differ: health and tridentInaccuracy are floats, and
 * doorBreakMode, burnSeconds and spawnMultiplier are ints, so the file must hold whole numbers for
 * those three.
 */
package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "configurable_drowned")
public class DrownedConfig implements ConfigData {

    public boolean CustomName = true;
    /**
     * A float, not a double like attackDamage below, so a stored value keeps only float precision.
     */
    public float health = 20.0f;
    public double attackDamage = 3.0;
    public double movementSpeed = 0.23;
    public double armor = 2.0;
    public double followRange = 35.0;
    public double knockbackResistance = 0.0;
    public double attackKnockback = 0.0;
    public double reinforcementChance = 0.0;
    public boolean canBreakDoors = false;
    public int doorBreakMode = 3;
    public double tridentChance = 0.0625;
    public double fishingRodChance = 0.0375;
    public double nautilusShellChance = 0.03;
    public double tridentVelocity = 1.6;
    public float tridentInaccuracy = 6.0f;
    public boolean aggressiveSwimming = true;
    public double swimUpBoost = 0.02;
    public boolean burnInDaylight = true;
    public boolean fireImmune = false;
    public int burnSeconds = 8;
    public int spawnMultiplier = 1;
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
