package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.extra.CoordPrecision;
import com.garlatia.mods.reggadium.extra.OverlayCorner;
import example.ExampleHost;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.Test;

/** The extra HUD layer, registered through RegisterGuiLayersEvent and drawn by the host each frame. */
class ReggadiumHudTest {
    static List<String> frame(ExampleHost host) {
        return host.tick(0).drawn.stream().map(GuiGraphics.DrawnText::text).toList();
    }

    @Test
    void hudDrawsTheLinesTheSettingsTurnOnInTheChosenCorner() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        for (var line : List.of(Config.SHOW_FPS_EXTENDED, Config.SHOW_COORDS, Config.SHOW_FACING, Config.SHOW_BIOME,
                Config.SHOW_MEMORY, Config.SHOW_CPU, Config.SHOW_GPU, Config.SHOW_GAME_TIME, Config.SHOW_PING)) {
            line.set(true);
        }
        Config.COORD_PRECISION.set(CoordPrecision.ONE_DECIMAL);
        Config.OVERLAY_CORNER.set(OverlayCorner.TOP_RIGHT);
        Config.sync();
        host.client.level.setDayTime(18000);
        host.client.setFps(40);
        for (int i = 0; i < 100; i++) {
            frame(host);
        }
        host.client.setFps(80);
        GuiGraphics graphics = host.tick(0);
        List<String> lines = graphics.drawn.stream().map(GuiGraphics.DrawnText::text).toList();
        assertEquals(List.of("FPS: 80 (min 40 / avg 40 / max 80)", "XYZ: 12.5 / 64.0 / -3.3", "Facing: NORTH (-Z)", "Biome: Dark Forest"), lines.subList(0, 4));
        assertTrue(lines.get(4).matches("Memory: \\d+ / \\d+ MB \\(\\d+%\\)"), lines.get(4));
        assertTrue(lines.get(5).matches("CPU: \\d+\\.\\d%") && lines.get(6).matches("GPU: \\d+\\.\\d%"), lines.toString());
        assertEquals(List.of("Time: 00:00 (day 0)", "Ping: 35 ms"), lines.subList(7, 9));
        graphics.drawn.forEach(text -> assertTrue(text.x() > graphics.guiWidth() / 2 && text.y() < graphics.guiHeight() / 2, text.toString()));

        host.client.player.setReducedDebugInfo(true);
        assertTrue(frame(host).stream().noneMatch(line -> line.startsWith("XYZ") || line.startsWith("Facing") || line.startsWith("Biome")));
        host.client.getDebugOverlay().toggleOverlay();
        assertEquals(List.of(), frame(host), "hidden under the debug screen");
        host.client.getDebugOverlay().toggleOverlay();
        Config.ENABLE_EXTRA_HUD.set(false);
        Config.sync();
        assertEquals(List.of(), frame(host), "HUD off");
        Config.ENABLE_EXTRA_HUD.set(true);
        Config.sync();
        host.client.options.hideGui = true;
        assertEquals(List.of(), frame(host), "hidden with the GUI (F1)");
    }
}
