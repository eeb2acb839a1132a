// Stand-in for Minecraft's piglin brute (Fabric intermediary names): a mob; 50 health, 7 attack damage.
package net.minecraft;

public class class_5419 extends class_1308 {
    public class_5419(class_1299<? extends class_5419> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(50);
        method_6033(50);
        addAttribute(class_5134.field_23721, 7);
        addAttribute(class_5134.field_23719, 0.35);
        field_6194 = 20;
    }
}
