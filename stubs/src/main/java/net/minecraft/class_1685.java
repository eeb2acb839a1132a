// Stand-in for Minecraft's thrown trident (Fabric intermediary names): leaves its owner at eye height.
package net.minecraft;

public class class_1685 extends class_1665 {
    public class_1685(class_1937 world, class_1309 owner, class_1799 stack) {
        super(class_1299.field_6127, world);
        method_7432(owner);
        method_5808(owner.method_23317(), owner.method_23323(0.85) - 0.1, owner.method_23321(), owner.method_36454(), owner.method_36455());
    }
}
