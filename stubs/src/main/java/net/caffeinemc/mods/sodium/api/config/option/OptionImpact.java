// Stand-in for Sodium's performance-impact label of an option.
package net.caffeinemc.mods.sodium.api.config.option;

public enum OptionImpact {
    LOW, MEDIUM, HIGH, VARIES
}
