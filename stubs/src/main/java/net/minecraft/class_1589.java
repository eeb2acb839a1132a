// Stand-in for Minecraft's magma cube (Fabric intermediary names): a slime; one larger than size 1
// may drop magma cream.
package net.minecraft;

public class class_1589 extends class_1621 {
    public class_1589(class_1299<? extends class_1589> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        if (method_7152() > 1 && method_59922().method_43048(2) == 0) {
            method_5775(world, new class_1799(class_1802.field_8135));
        }
    }
}
