// Stand-in for Minecraft's entity attribute (Fabric intermediary names): its id and default value.
package net.minecraft;

public class class_1320 {
    private final String id;
    private final double fallback;

    public class_1320(String id, double fallback) {
        this.id = id;
        this.fallback = fallback;
    }

    /** The default value. */
    public double method_6194() {
        return fallback;
    }

    @Override
    public String toString() {
        return id;
    }
}
