/*
 * Multiplies a normal by a JOML 3×3 matrix one output component at a time. Since mCR is column C
 * and row R, each result is one matrix row dotted with the normal.
 */
package com.garlatia.mods.reggadium.renderer;

import org.joml.Matrix3f;

public class MatrixHelper {
    public static float transformNormalX(Matrix3f mat, float nx, float ny, float nz) {
        return mat.m00 * nx + mat.m10 * ny + mat.m20 * nz;
    }

    public static float transformNormalY(Matrix3f mat, float nx, float ny, float nz) {
        return mat.m01 * nx + mat.m11 * ny + mat.m21 * nz;
    }

    public static float transformNormalZ(Matrix3f mat, float nx, float ny, float nz) {
        return mat.m02 * nx + mat.m12 * ny + mat.m22 * nz;
    }
}
