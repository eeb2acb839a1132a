// Stand-in for Minecraft's attribute instance (Fabric intermediary names): one attribute's base value
// on one entity. No modifiers and no clamp (mob_better_config's mixin removes the clamp in the game).
package net.minecraft;

public class class_1324 {
    private final class_1320 attribute;
    private double base;

    public class_1324(class_1320 attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    public class_1320 method_6198() {
        return attribute;
    }

    public void method_6192(double base) {
        this.base = base;
    }

    public double method_6201() {
        return base;
    }

    public double method_6194() {
        return base;
    }
}
