// Stand-in for Minecraft's silverfish (Fabric intermediary names): a mob; 8 health, 1 attack damage.
package net.minecraft;

public class class_1614 extends class_1308 {
    public class_1614(class_1299<? extends class_1614> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(8);
        method_6033(8);
        addAttribute(class_5134.field_23721, 1);
        addAttribute(class_5134.field_23719, 0.25);
    }
}
