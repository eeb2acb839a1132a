// Stand-in for Minecraft's slime (Fabric intermediary names): its size sets its health, speed, damage,
// experience and box as in the game; a size-1 slime drops 0-2 slime balls. No splitting.
package net.minecraft;

public class class_1621 extends class_1308 {
    private int size = 1;

    public class_1621(class_1299<? extends class_1621> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23721, 1);
        method_7161(1, true);
    }

    public int method_7152() {
        return size;
    }

    /** Sets the size (1 to 127); heal: health to the new maximum. */
    public void method_7161(int size, boolean heal) {
        this.size = class_3532.method_15340(size, 1, 127);
        width = height = 0.52f * this.size;
        method_5996(class_5134.field_23716).method_6192(this.size * this.size);
        method_5996(class_5134.field_23719).method_6192(0.2 + 0.1 * this.size);
        method_5996(class_5134.field_23721).method_6192(this.size);
        if (heal) {
            method_6033(method_6063());
        }
        field_6194 = this.size;
    }

    @Override
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        super.method_16077(world, source, causedByPlayer);
        int count = size == 1 ? method_59922().method_43048(3) : 0;
        if (count > 0) {
            method_5775(world, new class_1799(class_1802.field_8777, count));
        }
    }
}
