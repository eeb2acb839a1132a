// Stand-in for Minecraft's random source (Fabric intermediary names), on java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * A class seeded through its constructor; Minecraft's random source is an interface.
 */
public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public double method_43058() {
        return random.nextDouble();
    }

    public long method_43055() {
        return random.nextLong();
    }

    public double method_43059() {
        return random.nextGaussian();
    }
}
