// Stand-in for Minecraft's vindicator (Fabric intermediary names): a mob; 24 health, 5 attack damage, drops 0-1 of its loot.
package net.minecraft;

public class class_1632 extends class_1308 {
    public class_1632(class_1299<? extends class_1632> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(24);
        method_6033(24);
        addAttribute(class_5134.field_23721, 5);
        addAttribute(class_5134.field_23719, 0.35);
    }

    @Override
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        super.method_16077(world, source, causedByPlayer);
        if (method_59922().method_43048(2) == 0) {
            method_5775(world, new class_1799(class_1802.field_8687));
        }
    }
}
