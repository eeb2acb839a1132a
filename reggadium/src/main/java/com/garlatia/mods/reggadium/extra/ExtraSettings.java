/*
 * Holds every Extra HUD option as a public static field that the HUD reads directly on each frame,
 * so a change shows on the next render without any notification. save only delegates to
 * Config.save.
 */
package com.garlatia.mods.reggadium.extra;

import com.garlatia.mods.reggadium.Config;

public class ExtraSettings {

    public static boolean enabled = true;

    // Feature Toggles (all default off except FPS — basic debug info)
    public static boolean showFps = true;
    public static boolean showFpsExtended = false;
    public static boolean showCoords = false;
    public static boolean showFacing = false;
    public static boolean showBiome = false;
    public static boolean showMemory = false;
    public static boolean showCpu = false;
    public static boolean showGpu = false;
    public static boolean showGameTime = false;
    public static boolean showPing = false;

    // Layout & Appearance
    public static OverlayCorner overlayCorner = OverlayCorner.TOP_LEFT;
    /**
     * Percentage of normal size; the overlay divides it by 100, so 150 draws at 1.5x and 100 at
     * 1.0x.
     */
    public static int hudScale = 100;
    public static TextContrast textContrast = TextContrast.SHADOW;
    public static BackgroundOpacity backgroundOpacity = BackgroundOpacity.MEDIUM;

    // Coordinate display
    public static CoordPrecision coordPrecision = CoordPrecision.TWO_DECIMALS;

    // Per-element colors (DYNAMIC = smart performance colors for FPS/Memory/CPU/GPU/Ping)
    public static HudColor fpsColor = HudColor.DYNAMIC;
    /**
     * DYNAMIC also works for elements without a performance metric, because the HUD passes a fixed
     * fallback instead of a computed color, e.g. 0xE0E0E0 for coordinates.
     */
    public static HudColor coordsColor = HudColor.WHITE;
    public static HudColor facingColor = HudColor.GRAY;
    public static HudColor biomeColor = HudColor.CYAN;
    public static HudColor memoryColor = HudColor.DYNAMIC;
    public static HudColor cpuColor = HudColor.DYNAMIC;
    public static HudColor gpuColor = HudColor.DYNAMIC;
    public static HudColor timeColor = HudColor.GOLD;
    public static HudColor pingColor = HudColor.DYNAMIC;

    public static void save() {
        Config.save();
    }
}
