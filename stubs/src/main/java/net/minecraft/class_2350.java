// Stand-in for Minecraft's direction (Fabric intermediary names): the horizontal ones and their offsets.
package net.minecraft;

public enum class_2350 {
    field_11035(0, 1),
    field_11039(-1, 0),
    field_11043(0, -1),
    field_11034(1, 0);

    final int offsetX;
    final int offsetZ;

    class_2350(int offsetX, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    /** The horizontal direction a yaw faces (south, west, north, east). */
    public static class_2350 method_10150(double yaw) {
        return values()[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }
}
