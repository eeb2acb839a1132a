// Stand-in for Minecraft's pillager (Fabric intermediary names): a mob; 24 health, 5 attack damage.
package net.minecraft;

public class class_1604 extends class_1308 {
    public class_1604(class_1299<? extends class_1604> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(24);
        method_6033(24);
        addAttribute(class_5134.field_23721, 5);
        addAttribute(class_5134.field_23719, 0.35);
    }
}
