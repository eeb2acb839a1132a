/*
 * Stores magma cube settings as public fields with built-in defaults, written by field name to the
 * file named in @Config as a section of MobBetterConfigRoot.
 */
package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "configurable_magma_cube")
public class MagmaCubeConfig implements ConfigData {

    public boolean CustomName = true;
    public double healthMultiplier = 1.0;
    public double attackDamageMultiplier = 1.0;
    public double xpMultiplier = 1.0;
    /**
     * fixedSize defaults to -1, which lies outside the default minSize to maxSize range of 1 to
     * 127; nothing here checks these three against each other.
     */
    public int fixedSize = -1;
    public double sizeMultiplier = 1.0;
    public int minSize = 1;
    public int maxSize = 127;
    /**
     * baseMovementSpeed and speedPerSize are plain doubles, 0.2 and 0.1 by default, rather than
     * multipliers.
     */
    public double baseMovementSpeed = 0.2;
    public double speedPerSize = 0.1;
    /**
     * spawnMultiplier is an int, unlike the double multipliers around it.
     */
    public int spawnMultiplier = 1;
    public boolean damageScalesWithSize = true;
    public double knockbackStrength = 0.0;
    public double lootMultiplier = 1.0;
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
