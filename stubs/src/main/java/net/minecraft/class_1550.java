// Stand-in for Minecraft's elder guardian (Fabric intermediary names): a guardian; 80 health, 8 attack damage.
package net.minecraft;

public class class_1550 extends class_1577 {
    public class_1550(class_1299<? extends class_1550> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(80);
        method_6033(80);
        addAttribute(class_5134.field_23721, 8);
        addAttribute(class_5134.field_23719, 0.3);
    }
}
