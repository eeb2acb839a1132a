// Stand-in for Minecraft's server player (Fabric intermediary names): a living entity in a server world.
package net.minecraft;

public class class_3222 extends class_1309 {
    public class_3222(class_3218 world) {
        super(class_1299.field_6097, world);
    }
}
