// Stand-in for Minecraft's experience orb (Fabric intermediary names): its amount.
package net.minecraft;

public class class_1303 extends class_1297 {
    private final int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(class_1299.field_6044, world);
        method_5808(x, y, z, 0, 0);
        this.amount = amount;
    }

    /** Spawns an orb of the amount at the position. */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        if (amount > 0) {
            world.method_8649(new class_1303(world, pos.field_1352, pos.field_1351, pos.field_1350, amount));
        }
    }

    public int method_5919() {
        return amount;
    }
}
