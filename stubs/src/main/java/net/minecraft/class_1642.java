// Stand-in for Minecraft's zombie (Fabric intermediary names): its attributes; drops 0-2 rotten flesh.
package net.minecraft;

public class class_1642 extends class_1308 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23717, 35);
        addAttribute(class_5134.field_23719, 0.23);
        addAttribute(class_5134.field_23721, 3);
        addAttribute(class_5134.field_23724, 2);
        addAttribute(class_5134.field_23727, method_59922().method_43058() * 0.1);
    }

    @Override
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        super.method_16077(world, source, causedByPlayer);
        // Only 0 to 2 rotten flesh, with no looting bonus; the game's loot table also gives rare
        // player-kill drops.
        int count = method_59922().method_43048(3);
        if (count > 0) {
            method_5775(world, new class_1799(class_1802.field_8511, count));
        }
    }
}
