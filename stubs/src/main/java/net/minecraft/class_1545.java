// Stand-in for Minecraft's blaze (Fabric intermediary names): a mob; 20 health, 6 attack damage, drops 0-1 of its loot.
package net.minecraft;

public class class_1545 extends class_1308 {
    public class_1545(class_1299<? extends class_1545> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(20);
        method_6033(20);
        addAttribute(class_5134.field_23721, 6);
        addAttribute(class_5134.field_23719, 0.23);
        field_6194 = 10;
    }

    @Override
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        super.method_16077(world, source, causedByPlayer);
        if (method_59922().method_43048(2) == 0) {
            method_5775(world, new class_1799(class_1802.field_8894));
        }
    }
}
