// Stand-in for Minecraft's AI goal (Fabric intermediary names): start condition, start, tick, stop.
package net.minecraft;

public abstract class class_1352 {
    /** Whether the goal can start. */
    public abstract boolean method_6264();

    /** Whether a running goal goes on. */
    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }
}
