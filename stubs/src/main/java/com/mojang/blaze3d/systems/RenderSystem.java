// Stand-in for Minecraft's render state: nothing is rendered here, so these do nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void disableBlend() {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
