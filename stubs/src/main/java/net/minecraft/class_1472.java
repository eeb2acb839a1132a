// Stand-in for Minecraft's sheep (Fabric intermediary names): a mob with 8 health and a wool colour.
package net.minecraft;

public class class_1472 extends class_1308 {
    private class_1767 color = class_1767.field_7952;

    public class_1472(class_1299<? extends class_1472> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(8);
        method_6033(8);
    }

    public class_1767 method_6633() {
        return color;
    }

    public void method_6631(class_1767 color) {
        this.color = color;
    }
}
