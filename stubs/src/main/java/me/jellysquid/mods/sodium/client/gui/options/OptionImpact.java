// Stand-in for Sodium 0.5's performance-impact label of an option (Fabric).
package me.jellysquid.mods.sodium.client.gui.options;

public enum OptionImpact {
    LOW, MEDIUM, HIGH
}
