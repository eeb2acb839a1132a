// Stand-in for Minecraft's ravager (Fabric intermediary names): a mob; 100 health, 12 attack damage.
package net.minecraft;

public class class_1584 extends class_1308 {
    public class_1584(class_1299<? extends class_1584> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(100);
        method_6033(100);
        addAttribute(class_5134.field_23721, 12);
        addAttribute(class_5134.field_23719, 0.3);
        field_6194 = 20;
    }
}
