// Stand-in for Minecraft's enderman (Fabric intermediary names): a mob; 40 health, 7 attack damage, drops 0-1 of its loot.
package net.minecraft;

public class class_1560 extends class_1308 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(40);
        method_6033(40);
        addAttribute(class_5134.field_23721, 7);
        addAttribute(class_5134.field_23719, 0.3);
    }

    @Override
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        super.method_16077(world, source, causedByPlayer);
        if (method_59922().method_43048(2) == 0) {
            method_5775(world, new class_1799(class_1802.field_8634));
        }
    }
}
