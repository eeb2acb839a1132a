// Stand-in for Minecraft's block position (Fabric intermediary names).
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    /** The neighbouring position in a direction. */
    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(method_10263 + direction.offsetX, method_10264, method_10260 + direction.offsetZ);
    }
}
