/*
 * Tests configs declared by annotations: BetterConfigManager.register reads the YAML file under
 * the Config annotation's modid and name into a new instance of the class, clamps bounded entries,
 * writes the result back, and keeps class defaults without rewriting when the file cannot be
 * parsed. The second test opens the generated screen for the same mod id, toggles a field by
 * clicking its drawn label, and checks that closing saves and returns to the parent and that Reset
 * brings back class defaults. Each test clears the mod's directory first so no file carries over
 * between them.
 */
package com.garlatia.mods.better_lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.better_lib.config.annotation.Config;
import com.garlatia.mods.better_lib.config.annotation.ConfigEntry;
import com.garlatia.mods.better_lib.config.core.BetterConfigManager;
import com.garlatia.mods.better_lib.configs.demo.BetterLibConfigScreen;
import com.garlatia.mods.better_lib.configs.ui.BaseConfigScreen;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class AnnotatedConfigTest {
    enum Mode { FAST, SAFE }

    /**
     * modid and name give the file annotated_demo/settings.yaml under run/config, which FILE
     * points at.
     */
    @Config(modid = "annotated_demo", name = "settings")
    public static class Settings {
        @ConfigEntry.Category("Display")
        @ConfigEntry.Description("Shows the HUD")
        public boolean showHud = true;

        /**
         * The 1..10 bound is what turns the file's 50 into 10 on load.
         */
        @ConfigEntry.Category("Gameplay")
        @ConfigEntry.BoundedDiscrete(min = 1, max = 10)
        public int lives = 3;

        /**
         * Fields without annotations are still read from the file, as greeting and mode are in the
         * first test.
         */
        public String greeting = "hi";
        public Mode mode = Mode.FAST;
    }

    static final Path FILE = BetterLibConfigTest.CONFIG.resolve("annotated_demo/settings.yaml");

    @Test
    void registeredConfigIsLoadedFromItsFileClampedAndSavedBackUnlessTheFileCannotBeRead() throws Exception {
        BetterLibConfigTest.clear("annotated_demo");
        // lives is out of range and showHud is missing, so one load has to both clamp a value and
        // fall back to a field default.
        Files.writeString(FILE, "lives: 50\ngreeting: hello\nmode: SAFE\n");
        Settings settings = BetterConfigManager.register(Settings.class);
        assertEquals(10, settings.lives);
        assertEquals("hello", settings.greeting);
        assertEquals(Mode.SAFE, settings.mode);
        assertTrue(settings.showHud);
        String saved = Files.readString(FILE);
        // The Description is written as a comment line directly above its key.
        assertTrue(saved.contains("# Shows the HUD\nshowHud: true"), saved);
        assertTrue(saved.contains("lives: 10"), saved);

        // The test expects the second line's extra colon to make the whole file unreadable, so not
        // even the valid lives: 5 is applied.
        String broken = "lives: 5\ngreeting: hello: there\n";
        Files.writeString(FILE, broken);
        settings = BetterConfigManager.register(Settings.class);
        assertEquals(3, settings.lives);
        assertEquals("hi", settings.greeting);
        // The unreadable file is left byte for byte as it was, so a hand edit survives a failed
        // load.
        assertEquals(broken, Files.readString(FILE));
    }

    @Test
    void categoriesShowInTheConfigScreenAndAnEditReachesTheFieldAndTheFile() throws Exception {
        BetterLibConfigTest.clear("annotated_demo");
        Settings settings = BetterConfigManager.register(Settings.class);
        Screen parent = new Screen(Component.literal("Mods")) {
        };
        // The cast relies on ModScreen returning a BaseConfigScreen for a registered mod id.
        BaseConfigScreen screen = (BaseConfigScreen) BetterLibConfigScreen.ModScreen(parent, "annotated_demo");
        Minecraft.getInstance().setScreen(screen);
        assertEquals(1, screen.getCategoryCount(BaseConfigScreen.SectionType.CLIENT));
        assertEquals(1, screen.getCategoryCount(BaseConfigScreen.SectionType.COMMON));
        assertEquals(1, screen.getCategoryCount(BaseConfigScreen.SectionType.SERVER));

        screen.selectSection(BaseConfigScreen.SectionType.CLIENT);
        List<GuiGraphics.DrawnText> drawn = render(screen);
        assertTrue(drawn.stream().anyMatch(t -> t.text().equals("Display")));
        assertTrue(drawn.stream().anyMatch(t -> t.text().equals("Show Hud")));
        GuiGraphics.DrawnText on = drawn.stream().filter(t -> t.text().equals("ON")).findFirst().orElseThrow();
        // The click lands one pixel inside the drawn ON label; the field on the registered
        // instance changes at once, before any save.
        assertTrue(screen.mouseClicked(on.x() + 1, on.y() + 1, 0));
        assertFalse(settings.showHud);

        // Closing both writes the file and puts the parent back, which a new register then reads
        // as false.
        screen.onClose();
        assertSame(parent, Minecraft.getInstance().screen);
        assertTrue(Files.readString(FILE).contains("showHud: false"));
        Settings reloaded = BetterConfigManager.register(Settings.class);
        assertFalse(reloaded.showHud);

        // Reset gives the class's own defaults, not the values the file held.
        screen = (BaseConfigScreen) BetterLibConfigScreen.ModScreen(parent, "annotated_demo");
        Minecraft.getInstance().setScreen(screen);
        screen.selectSection(BaseConfigScreen.SectionType.CLIENT);
        GuiGraphics.DrawnText reset = render(screen).stream().filter(t -> t.text().startsWith("Reset")).findFirst().orElseThrow();
        // The reset acts on the instance last returned by register, so reloaded goes back to true
        // and the file follows.
        assertTrue(screen.mouseClicked(reset.x() + 1, reset.y() + 1, 0));
        assertTrue(reloaded.showHud);
        assertTrue(Files.readString(FILE).contains("showHud: true"));
    }

    /**
     * Draws one frame into a recording GuiGraphics the size of the screen and returns the texts
     * with their positions, which the tests use as click targets.
     */
    static List<GuiGraphics.DrawnText> render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics(screen.width, screen.height);
        screen.render(graphics, 0, 0, 0);
        return graphics.drawn;
    }
}
