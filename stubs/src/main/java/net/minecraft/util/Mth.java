// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }
}
