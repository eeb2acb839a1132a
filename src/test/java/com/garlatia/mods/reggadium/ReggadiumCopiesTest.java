package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.extra.ExtraSettings;
import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

/** The Forge and Fabric copies of reggadium, started by the example's forge and fabric modes. */
class ReggadiumCopiesTest {
    static final Path FILE = Path.of("run", "config", "reggadium-client.toml");

    @Test
    void forgeConfigFileIsWrittenAndReadBackIntoConfig() throws Exception {
        Files.deleteIfExists(FILE);
        ExampleHost.start("forge");
        String written = Files.readString(FILE);
        assertTrue(written.contains("[general]") && written.contains("showCoords = false") && written.contains("cullBelts = true"), written);

        Files.writeString(FILE, written.replace("showCoords = false", "showCoords = true").replace("cullBelts = true", "cullBelts = false"));
        ExampleHost.start("forge");
        assertTrue(Config.showCoordsEnabled && ExtraSettings.showCoords && Config.SHOW_COORDS.get());
        assertEquals(false, Config.cullBeltsEnabled);
        Files.delete(FILE);
    }

    @Test
    void forgeHudDrawsAfterTheChatPanelOnly() throws Exception {
        Files.deleteIfExists(FILE);
        ExampleHost host = ExampleHost.start("forge");
        host.join();
        List<String> frame = host.tick(0).drawn.stream().map(GuiGraphics.DrawnText::text).toList();
        assertEquals(1, frame.stream().filter(line -> line.startsWith("FPS: 60")).count(), frame.toString());

        GuiGraphics graphics = new GuiGraphics(854, 480);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, new NamedGuiOverlay(new ResourceLocation("minecraft", "hotbar"))));
        assertEquals(List.of(), graphics.drawn);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, new NamedGuiOverlay(new ResourceLocation("minecraft", "chat_panel"))));
        assertEquals(1, graphics.drawn.size());
    }
}
