// Stand-in for Minecraft's ender dragon (Fabric intermediary names): 200 health; no loot of its own.
package net.minecraft;

public class class_1510 extends class_1308 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(200);
        method_6033(200);
        field_6194 = 500;
    }
}
