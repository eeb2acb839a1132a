/*
 * Slime settings kept as public fields that AutoConfig reads, stores and shows in its GUI, each
 * entry with a tooltip. Plain multipliers default to 1.0 and the boss multipliers default above
 * that. No field here carries bounds or validation, so the class accepts any value.
 */
package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "configurable_slime")
public class SlimeConfig implements ConfigData {

    @ConfigEntry.Gui.Tooltip
    public boolean CustomName = true;

    @ConfigEntry.Gui.Tooltip
    public double healthMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double attackDamageMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double xpMultiplier = 1.0;

    /**
     * Defaults to -1, which lies outside the 1 to 127 span given by minSize and maxSize.
     */
    @ConfigEntry.Gui.Tooltip
    public int fixedSize = -1;

    @ConfigEntry.Gui.Tooltip
    public double sizeMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public int minSize = 1;

    @ConfigEntry.Gui.Tooltip
    public int maxSize = 127;

    @ConfigEntry.Gui.Tooltip
    public double baseMovementSpeed = 0.2;

    @ConfigEntry.Gui.Tooltip
    public double speedPerSize = 0.1;

    @ConfigEntry.Gui.Tooltip
    public boolean allowSplit = true;

    /**
     * Stored as a double with a default of 0.5, and nothing here limits it to the range 0 to 1.
     */
    @ConfigEntry.Gui.Tooltip
    public double splitSizeMultiplier = 0.5;

    /**
     * The defaults allow a split count of 2 to 4, and nothing here keeps minSplitCount at or below
     * maxSplitCount.
     */
    @ConfigEntry.Gui.Tooltip
    public int minSplitCount = 2;

    @ConfigEntry.Gui.Tooltip
    public int maxSplitCount = 4;

    /**
     * An int, while the other multipliers in this class are doubles.
     */
    @ConfigEntry.Gui.Tooltip
    public int spawnMultiplier = 1;

    @ConfigEntry.Gui.Tooltip
    public boolean preventSplitWhenBoss = true;

    @ConfigEntry.Gui.Tooltip
    public boolean damageScalesWithSize = true;

    @ConfigEntry.Gui.Tooltip
    public double knockbackStrength = 0.0;

    @ConfigEntry.Gui.Tooltip
    public double lootMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public boolean fireImmune = false;

    @ConfigEntry.Gui.Tooltip
    public boolean glowing = false;

    @ConfigEntry.Gui.Tooltip
    public boolean despawnInPeaceful = true;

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
