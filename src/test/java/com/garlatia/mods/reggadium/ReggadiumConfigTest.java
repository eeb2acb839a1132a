/*
 * Runs the NeoForge example three times against run/config/reggadium-client.toml. The first run
 * has no file, so the defaults must be written. The second follows an edit of four values, which
 * must reach Config and ExtraSettings, with the out-of-range hudScale clamped and rewritten. The
 * third follows deletion of the file, so the defaults come back.
 */
package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.extra.ExtraSettings;
import com.garlatia.mods.reggadium.extra.OverlayCorner;
import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** The client config file: written with its defaults, read back on load into Config and the HUD settings. */
class ReggadiumConfigTest {
    static final Path FILE = Path.of("run", "config", "reggadium-client.toml");

    @Test
    void fileIsWrittenReadBackAndCorrected() throws Exception {
        Files.deleteIfExists(FILE);
        ExampleHost.start("neoforge");
        String written = Files.readString(FILE);
        assertTrue(written.contains("[extra]") && written.contains("hudScale = 100") && written.contains("overlayCorner = \"TOP_LEFT\""), written);
        assertTrue(written.contains("[memory]") && written.contains("fixClientLevelLeak = true"), written);

        // Each replace changes the text only if the default line appears exactly as matched,
        // spacing and quotes included.
        Files.writeString(FILE, written.replace("showCoords = false", "showCoords = true")
                .replace("hudScale = 100", "hudScale = 500")
                .replace("overlayCorner = \"TOP_LEFT\"", "overlayCorner = \"BOTTOM_RIGHT\"")
                .replace("cullBelts = true", "cullBelts = false"));
        ExampleHost.start("neoforge");
        assertTrue(Config.showCoordsEnabled && ExtraSettings.showCoords);
        assertEquals(OverlayCorner.BOTTOM_RIGHT, ExtraSettings.overlayCorner);
        assertEquals(false, Config.cullBeltsEnabled);
        // The edited 500 ends up as 200 in Config, in ExtraSettings and in the rewritten file.
        assertEquals(200, Config.hudScale, "out of range: set to the nearest bound");
        assertEquals(200, ExtraSettings.hudScale);
        assertTrue(Files.readString(FILE).contains("hudScale = 200"));

        Files.delete(FILE);
        ExampleHost.start("neoforge");
        // Once the file is gone, cullBelts and showCoords are back at their defaults, true and
        // false.
        assertTrue(Config.cullBeltsEnabled && !ExtraSettings.showCoords);
    }
}
