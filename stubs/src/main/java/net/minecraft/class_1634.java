// Stand-in for Minecraft's vex (Fabric intermediary names): a mob; 14 health, 4 attack damage.
package net.minecraft;

public class class_1634 extends class_1308 {
    public class_1634(class_1299<? extends class_1634> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(14);
        method_6033(14);
        addAttribute(class_5134.field_23721, 4);
    }
}
