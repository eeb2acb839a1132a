// Stand-in for Minecraft's zombified piglin (Fabric intermediary names): a zombie; drops 0-1 of its loot.
package net.minecraft;

public class class_1590 extends class_1642 {
    public class_1590(class_1299<? extends class_1590> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        super.method_16077(world, source, causedByPlayer);
        if (method_59922().method_43048(2) == 0) {
            method_5775(world, new class_1799(class_1802.field_8397));
        }
    }
}
