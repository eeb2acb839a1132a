// Stand-in for Minecraft's warden (Fabric intermediary names): a mob; 500 health, 30 attack damage.
package net.minecraft;

public class class_7260 extends class_1308 {
    public class_7260(class_1299<? extends class_7260> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(500);
        method_6033(500);
        addAttribute(class_5134.field_23721, 30);
        addAttribute(class_5134.field_23719, 0.3);
    }
}
