// Stand-in for Minecraft's item entity (Fabric intermediary names): a stack lying in the world and
// its age in ticks.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int age;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        method_5808(x, y, z, 0, 0);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public int method_6985() {
        return age;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        age++;
    }
}
