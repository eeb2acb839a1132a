/*
 * Packs a normal into an int with one signed byte per axis: x in the low byte, then y, then z.
 * Each axis can be unpacked back to a float.
 */
package com.garlatia.mods.reggadium.renderer;

import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class NormI8 {

    public static int pack(Vector3f normal) {
        return pack(normal.x(), normal.y(), normal.z());
    }

    public static int pack(float x, float y, float z) {
        // Values are clamped and scaled by 127, and the cast truncates, so 0.5 becomes 63. Masking
        // keeps the two's-complement byte, so -127 is stored as 0x81.
        int xc = (int) (Mth.clamp(x, -1.0f, 1.0f) * 127.0f) & 0xFF;
        int yc = (int) (Mth.clamp(y, -1.0f, 1.0f) * 127.0f) & 0xFF;
        int zc = (int) (Mth.clamp(z, -1.0f, 1.0f) * 127.0f) & 0xFF;

        return zc << 16 | yc << 8 | xc;
    }

    // 0.007874016f is 1 / 127
    public static float unpackX(int n) {
        // The byte cast restores the sign, so 0x81 becomes -127, which scales to -1.0.
        return (byte) (n & 0xFF) * 0.007874016f;
    }

    public static float unpackY(int n) {
        return (byte) ((n >>> 8) & 0xFF) * 0.007874016f;
    }

    public static float unpackZ(int n) {
        return (byte) ((n >>> 16) & 0xFF) * 0.007874016f;
    }
}
