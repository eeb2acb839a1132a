// Stand-in for Minecraft's ranged attribute (Mojang names): clamps a value into its range.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute {
    private final double minValue;
    private final double maxValue;

    public RangedAttribute(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public double sanitizeValue(double value) {
        return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(value, maxValue));
    }
}
