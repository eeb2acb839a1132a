// Stand-in for Minecraft's persistent projectile (Fabric intermediary names): arrows and tridents.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }
}
