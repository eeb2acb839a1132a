// Stand-in for Minecraft's cave spider (Fabric intermediary names): a spider; 12 health.
package net.minecraft;

public class class_1549 extends class_1628 {
    public class_1549(class_1299<? extends class_1549> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(12);
        method_6033(12);
    }
}
