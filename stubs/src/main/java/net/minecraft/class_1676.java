// Stand-in for Minecraft's projectile (Fabric intermediary names): its owner; shooting sets the
// velocity along a direction, with a spread that grows with the inaccuracy.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public class_1297 method_24921() {
        return owner;
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    /** Shoots along (x, y, z) at the given speed and inaccuracy. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 direction = new class_243(x, y, z).method_1029();
        class_243 velocity = direction.method_1031(
                method_59922().method_43059() * 0.0075 * divergence,
                method_59922().method_43059() * 0.0075 * divergence,
                method_59922().method_43059() * 0.0075 * divergence).method_1021(speed);
        method_18799(velocity);
        double horizontal = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        method_36456((float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(velocity.field_1351, horizontal)));
    }
}
