// Stand-in for Minecraft's thrown potion (Fabric intermediary names): a projectile; no effects.
package net.minecraft;

public class class_1686 extends class_1676 {
    public class_1686(class_1299<? extends class_1686> type, class_1937 world) {
        super(type, world);
    }
}
