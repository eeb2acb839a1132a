// Stand-in for Minecraft's area effect cloud (Fabric intermediary names): its owner.
package net.minecraft;

public class class_1295 extends class_1297 {
    private class_1309 owner;

    public class_1295(class_1937 world, double x, double y, double z) {
        super(class_1299.field_6083, world);
        method_5808(x, y, z, 0, 0);
    }

    public void method_5607(class_1309 owner) {
        this.owner = owner;
    }

    public class_1309 method_5601() {
        return owner;
    }
}
