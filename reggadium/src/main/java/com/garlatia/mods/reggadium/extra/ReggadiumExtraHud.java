/*
 * Draws a compact info box in a chosen screen corner as a GUI layer. On each frame, render
 * refreshes the FPS and system trackers and builds an ordered list of text lines from the
 * ExtraSettings toggles. Each line's color is either a fixed preset or a threshold-based color
 * computed from its value, and the finished list goes to renderOverlay. renderOverlay measures the
 * lines, places the box using the scale and corner settings, and draws the background and text
 * inside a pushed pose. Nothing is drawn when the feature is off, when the vanilla debug screen is
 * open or the GUI is hidden, or when no line is enabled.
 */
package com.garlatia.mods.reggadium.extra;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

/**
 * Reggadium Extra HUD — renders a custom debug corner overlay with
 * configurable info elements.
 */
public class ReggadiumExtraHud implements LayeredDraw.Layer {

    public static final ResourceLocation LAYER_ID =
            ResourceLocation.fromNamespaceAndPath("reggadium", "extra_hud");

    /**
     * One row of the box: its text and the 24-bit RGB passed to drawString. Rows draw top to
     * bottom in the order they were added.
     */
    public static class HudLine {
        public final Component text;
        public final int color;
        public HudLine(Component text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    /**
     * Builds a throwaway instance per call and passes a null DeltaTracker, which the instance
     * render never reads.
     */
    public static void render(GuiGraphics guiGraphics) {
        new ReggadiumExtraHud().render(guiGraphics, null);
    }

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        // Returning here also skips the tracker updates, so the FPS window gains no samples while
        // the HUD is off.
        if (!ExtraSettings.enabled) return;

        Minecraft mc = Minecraft.getInstance();

        // Don't draw over the vanilla debug overlay or when GUI is hidden
        if (mc.getDebugOverlay().showDebugScreen() || mc.options.hideGui) {
            return;
        }

        // Update tick tracking if needed
        ClientTickTracker.update();
        // Both trackers update before any value below is read, once per rendered frame. The FPS
        // window therefore spans the last 100 frames, while SystemPerformanceTracker ignores calls
        // less than 500 ms apart and keeps its last sample.
        SystemPerformanceTracker.update();

        List<HudLine> lines = new ArrayList<>();

        // ——— FPS ———
        if (ExtraSettings.showFps) {
            int fps = ClientTickTracker.getCurrentFps();
            // Thresholds: 60 or more is green, 30 to 59 is yellow and below 30 is red. getColor
            // uses this value only when fpsColor is DYNAMIC and otherwise returns the preset RGB.
            int dynamicFpsColor = fps >= 60 ? 0x55FF55 : (fps >= 30 ? 0xFFFF55 : 0xFF5555);
            int fpsColor = ExtraSettings.fpsColor.getColor(dynamicFpsColor);

            if (ExtraSettings.showFpsExtended) {
                Component fpsText = Component.translatable("reggadium.extra.overlay.fps_extended",
                        fps,
                        ClientTickTracker.getLowestFps(),
                        ClientTickTracker.getAverageFps(),
                        ClientTickTracker.getHighestFps()
                );
                lines.add(new HudLine(fpsText, fpsColor));
            } else {
                Component fpsText = Component.translatable("reggadium.extra.overlay.fps", fps);
                lines.add(new HudLine(fpsText, fpsColor));
            }
        }

        LocalPlayer player = mc.player;

        // player is null outside a world. With reduced debug info, the position-based lines
        // (coordinates, facing, biome) are dropped, while the FPS and system lines still appear.
        if (player != null && !player.isReducedDebugInfo()) {
            // ——— Coordinates ———
            if (ExtraSettings.showCoords) {
                Vec3 pos = player.position();
                String fmt = ExtraSettings.coordPrecision.getFormat();
                Component coordsText = Component.translatable("reggadium.extra.overlay.coordinates",
                        String.format(fmt, pos.x),
                        String.format(fmt, pos.y),
                        String.format(fmt, pos.z)
                );
                int coordsColor = ExtraSettings.coordsColor.getColor(0xE0E0E0);
                lines.add(new HudLine(coordsText, coordsColor));
            }

            // ——— Facing ———
            if (ExtraSettings.showFacing) {
                Direction dir = player.getDirection();
                // Facing east gives "EAST" and "+X"; facing north gives "NORTH" and "-Z", since
                // north points along negative Z.
                String axisSign = dir.getAxisDirection() == Direction.AxisDirection.POSITIVE ? "+" : "-";
                String axisName = dir.getAxis().getName().toUpperCase();
                Component facingText = Component.translatable("reggadium.extra.overlay.facing",
                        dir.getName().toUpperCase(),
                        axisSign + axisName
                );
                int facingColor = ExtraSettings.facingColor.getColor(0xAAAAAA);
                lines.add(new HudLine(facingText, facingColor));
            }

            // ——— Biome ———
            if (ExtraSettings.showBiome && mc.level != null) {
                BlockPos pos = player.blockPosition();
                Holder<Biome> biomeHolder = mc.level.getBiome(pos);
                // Only the key path is kept, so "minecraft:dark_forest" becomes "dark forest" and
                // then "Dark Forest". A holder without a registry key shows "Unknown".
                String biomeName = biomeHolder.unwrapKey()
                        .map(k -> k.location().getPath().replace('_', ' '))
                        .orElse("Unknown");
                Component biomeText = Component.translatable("reggadium.extra.overlay.biome", capitalizeWords(biomeName));
                int biomeColor = ExtraSettings.biomeColor.getColor(0x55FFFF);
                lines.add(new HudLine(biomeText, biomeColor));
            }
        }

        // ——— System info (available even without world) ———

        // ——— Memory ———
        if (ExtraSettings.showMemory) {
            // Used memory is the allocated heap minus its free part, but the percent is taken
            // against the maximum heap. For example, 1536 MiB used of a 4096 MiB maximum gives 37,
            // which is green; 75 and above is yellow, and 90 and above is red.
            long maxMem = Runtime.getRuntime().maxMemory();
            long totalMem = Runtime.getRuntime().totalMemory();
            long freeMem = Runtime.getRuntime().freeMemory();
            long usedMem = totalMem - freeMem;

            long usedMb = usedMem / (1024L * 1024L);
            long maxMb = maxMem / (1024L * 1024L);
            int percent = (int) ((usedMem * 100L) / maxMem);

            int dynamicMemColor = percent >= 90 ? 0xFF5555 : (percent >= 75 ? 0xFFFF55 : 0x55FF55);
            int memColor = ExtraSettings.memoryColor.getColor(dynamicMemColor);

            Component memText = Component.translatable("reggadium.extra.overlay.memory", usedMb, maxMb, percent);
            lines.add(new HudLine(memText, memColor));
        }

        // ——— CPU (process activity) ———
        if (ExtraSettings.showCpu) {
            // The tracker stores whole percents, so 42 shows as "42.0". 85 or more is red and 50
            // or more is yellow.
            double cpuPercent = SystemPerformanceTracker.getCpuUsagePercent();
            int dynamicCpuColor = cpuPercent >= 85.0 ? 0xFF5555 : (cpuPercent >= 50.0 ? 0xFFFF55 : 0x55FF55);
            int cpuColor = ExtraSettings.cpuColor.getColor(dynamicCpuColor);
            Component cpuText = Component.translatable("reggadium.extra.overlay.cpu", 
                    String.format("%.1f", cpuPercent));
            lines.add(new HudLine(cpuText, cpuColor));
        }

        // ——— GPU ———
        if (ExtraSettings.showGpu) {
            // The tracker clamps GPU readings to 0–100 and keeps the previous value when a reading
            // is negative. 90 or more is red and 60 or more is yellow.
            double gpuPercent = SystemPerformanceTracker.getGpuUsagePercent();
            int dynamicGpuColor = gpuPercent >= 90.0 ? 0xFF5555 : (gpuPercent >= 60.0 ? 0xFFFF55 : 0x55FF55);
            int gpuColor = ExtraSettings.gpuColor.getColor(dynamicGpuColor);
            Component gpuText = Component.translatable("reggadium.extra.overlay.gpu", 
                    String.format("%.1f", gpuPercent));
            lines.add(new HudLine(gpuText, gpuColor));
        }

        // ——— Game Time ———
        if (ExtraSettings.showGameTime && mc.level != null) {
            // A day is 24000 ticks, and tick 0 maps to 06:00. For example, dayTime 42500 gives day
            // 1 and timeOfDay 18500, so hours = (18 + 6) % 24 = 0 and minutes = 500 * 60 / 1000 =
            // 30, shown as "00:30".
            long dayTime = mc.level.getDayTime();
            long day = dayTime / 24000L;
            long timeOfDay = dayTime % 24000L;

            int hours = (int) ((timeOfDay / 1000L) + 6L) % 24;
            int minutes = (int) ((timeOfDay % 1000L) * 60L / 1000L);

            String timeStr = String.format("%02d:%02d", hours, minutes);

            int dynamicTimeColor;
            // Bands by tick: before 12000 is yellow, 12000–13799 is gold, 13800–22199 is cyan, and
            // 22200 onward is gold again.
            if (timeOfDay < 12000L) dynamicTimeColor = 0xFFFF55;
            else if (timeOfDay < 13800L) dynamicTimeColor = 0xFFAA00;
            else if (timeOfDay < 22200L) dynamicTimeColor = 0x55FFFF;
            else dynamicTimeColor = 0xFFAA00;

            int timeColor = ExtraSettings.timeColor.getColor(dynamicTimeColor);

            Component timeText = Component.translatable("reggadium.extra.overlay.gametime", timeStr, day);
            lines.add(new HudLine(timeText, timeColor));
        }

        // ——— Ping ———
        if (ExtraSettings.showPing && mc.getConnection() != null && player != null) {
            // The line is skipped until the connection's player list has an entry for the local
            // player's UUID. A latency of 50 or less is green, up to 150 is yellow, and above that
            // is red.
            PlayerInfo info = mc.getConnection().getPlayerInfo(player.getUUID());
            if (info != null) {
                int latency = info.getLatency();
                int dynamicPingColor = latency <= 50 ? 0x55FF55 : (latency <= 150 ? 0xFFFF55 : 0xFF5555);
                int pingColor = ExtraSettings.pingColor.getColor(dynamicPingColor);
                Component pingText = Component.translatable("reggadium.extra.overlay.ping", latency);
                lines.add(new HudLine(pingText, pingColor));
            }
        }

        // Nothing to render?
        if (lines.isEmpty()) return;

        // ——— Render the overlay ———
        renderOverlay(guiGraphics, mc.font, lines);
    }

    /**
     * Lays out the lines in unscaled units, then uses the scaled size only to place the box
     * against the chosen corner.
     */
    private static void renderOverlay(GuiGraphics guiGraphics, Font font, List<HudLine> lines) {
        float scale = ExtraSettings.hudScale / 100.0f;
        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();

        // Measure max line width (unscaled)
        int maxWidth = 0;
        for (HudLine line : lines) {
            int w = font.width(line.text);
            if (w > maxWidth) maxWidth = w;
        }

        // With a font line height of 9, each row takes 11 units. Three rows give a box 37 high,
        // and a widest line of 80 gives a box 86 wide.
        int lineHeight = font.lineHeight + 2;
        int margin = 4;
        int padding = 3;
        int totalHeight = (lines.size() * lineHeight) + 4;
        int totalWidth = maxWidth + (padding * 2);

        // Scaled dimensions for corner positioning
        float scaledWidth = totalWidth * scale;
        // Corner offsets need the on-screen size. A box 86 wide at 150% is 129 on screen, so a
        // top-right box on a 427-wide GUI starts at 427 - 129 - 4 = 294; the 4-unit margin itself
        // is not scaled.
        float scaledHeight = totalHeight * scale;

        // Corner position
        float posX, posY;
        // TOP_LEFT shares the default branch and anchors at the top-left margin.
        switch (ExtraSettings.overlayCorner) {
            case TOP_RIGHT:
                posX = screenWidth - scaledWidth - margin;
                posY = margin;
                break;
            case BOTTOM_LEFT:
                posX = margin;
                posY = screenHeight - scaledHeight - margin;
                break;
            case BOTTOM_RIGHT:
                posX = screenWidth - scaledWidth - margin;
                posY = screenHeight - scaledHeight - margin;
                break;
            case TOP_LEFT:
            default:
                posX = margin;
                posY = margin;
                break;
        }

        // Apply scale transform
        guiGraphics.pose().pushPose();
        // The translate comes before the scale, so the box origin sits at the unscaled corner
        // point and everything drawn afterwards is scaled about that point.
        guiGraphics.pose().translate(posX, posY, 0);
        guiGraphics.pose().scale(scale, scale, 1.0f);

        // Draw background if background contrast mode
        if (ExtraSettings.textContrast == TextContrast.BACKGROUND) {
            // The fill spans the whole box in local units, so it scales together with the text.
            int bgColor = ExtraSettings.backgroundOpacity.getColorArgb();
            guiGraphics.fill(0, 0, totalWidth, totalHeight, bgColor);
        }

        // Draw each line at scaled coordinates
        boolean dropShadow = (ExtraSettings.textContrast == TextContrast.SHADOW);
        // Rows start below the same 3-unit padding used on the sides.
        int curY = padding;

        for (HudLine line : lines) {
            int curX = padding;
            // Right-align for right-side corners
            if (ExtraSettings.overlayCorner == OverlayCorner.TOP_RIGHT
                    || ExtraSettings.overlayCorner == OverlayCorner.BOTTOM_RIGHT) {
                // Right alignment ends each line at the inner padding edge, so the widest line
                // still starts at padding.
                curX = totalWidth - padding - font.width(line.text);
            }
            guiGraphics.drawString(font, line.text, curX, curY, line.color, dropShadow);
            curY += lineHeight;
        }

        // Restores the pose pushed above, so later layers are not translated or scaled.
        guiGraphics.pose().popPose();
    }

    /**
     * Uppercases the first character at the start or after whitespace and lowercases the rest. For
     * example, "dark forest" becomes "Dark Forest" and "ICE spikes" becomes "Ice Spikes"; null or
     * empty input gives "".
     */
    private static String capitalizeWords(String input) {
        if (input == null || input.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        boolean nextUpper = true;
        for (char c : input.toCharArray()) {
            if (Character.isWhitespace(c)) {
                nextUpper = true;
                sb.append(c);
            } else if (nextUpper) {
                sb.append(Character.toUpperCase(c));
                nextUpper = false;
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }
}
