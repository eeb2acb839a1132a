/*
 * Drives the config screens through ExampleHost as a player would: each action draws the current
 * screen, finds a drawn text, and sends mouse or key events at its position, so every assertion
 * depends on labels and layout. The tests edit each row type of the library's screen and check the
 * YAML written on close, use the colour picker, step back with Escape, count background paints,
 * filter and open other mods' screens, compare the handler's screen with the mods-list one, and
 * answer the confirm dialog. Values live in static BetterLibConfigs and in files under run/config,
 * so the test that checks saved output clears that directory first.
 */
package com.garlatia.mods.better_lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.better_lib.configs.demo.BetterLibConfigs;
import com.garlatia.mods.better_lib.configs.ui.BaseConfigScreen;
import com.garlatia.mods.better_lib.configs.ui.ColorPickerScreen;
import com.garlatia.mods.better_lib.configs.ui.OtherModConfigsScreen;
import com.garlatia.mods.better_lib.gui.screen.BetterConfigScreenHandler;
import com.garlatia.mods.better_lib.util.common.ConfirmActionScreen;
import com.garlatia.mods.reggadium.ConfigNeoForge;
import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;
import me.shedaniel.autoconfig.AutoConfig;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.DrawnText;
import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;

/** The config screens, driven as a player does: clicks on what the screen drew, typed characters and keys. */
class BetterLibScreensTest {
    /**
     * GLFW key codes for Enter, Backspace and Escape, as keyPressed receives them.
     */
    static final int ENTER = 257;
    static final int BACKSPACE = 259;
    static final int ESCAPE = 256;

    /**
     * Draws a fresh frame and keeps only the texts in drawing order, for assertions and failure
     * messages.
     */
    static List<String> texts(ExampleHost host) {
        return host.draw().stream().map(DrawnText::text).toList();
    }

    /** Clicks (press and release) on the n-th text the open screen drew that matches, or dx pixels right of it. */
    static void click(ExampleHost host, Predicate<String> text, int n, int dx) {
        // skip(n) picks the n-th match in drawing order; a missing text fails with every text that
        // was drawn.
        DrawnText at = host.draw().stream().filter(t -> text.test(t.text())).skip(n).findFirst()
                .orElseThrow(() -> new AssertionError("not drawn; drawn: " + texts(host)));
        // The +2 offsets put the point inside the text's box, and press and release are both sent
        // so widgets that act on release see a whole click.
        host.client.screen.mouseClicked(at.x() + dx + 2, at.y() + 2, 0);
        host.client.screen.mouseReleased(at.x() + dx + 2, at.y() + 2, 0);
    }

    static void click(ExampleHost host, Predicate<String> text, int n) {
        click(host, text, n, 0);
    }

    static void click(ExampleHost host, String text) {
        click(host, text::equals, 0);
    }

    static void type(ExampleHost host, String chars) {
        // Sends each character as its own charTyped event with no modifiers.
        chars.chars().forEach(c -> host.client.screen.charTyped((char) c, 0));
    }

    static void key(ExampleHost host, int key, int times) {
        for (int i = 0; i < times; i++) {
            host.client.screen.keyPressed(key, 0, 0);
        }
    }

    @Test
    void theLibrarysScreenFromTheModsListEditsEachRowTypeAndSavesOnClose() throws Exception {
        BetterLibConfigTest.clear("better_lib");
        ExampleHost host = ExampleHost.start("neoforge");
        host.openConfigScreen("better_lib");
        assertTrue(texts(host).containsAll(List.of("Client Settings", "Common Settings", "Server Settings")), texts(host).toString());

        // The first Open > opens the client section; the second, used after Back, opens the common
        // one.
        click(host, s -> s.equals("Open >"), 0);
        // Reset first puts the client values at defaults, so the drawn 1000 and ON are known
        // values.
        click(host, "Reset");
        assertTrue(texts(host).containsAll(List.of("CLIENT SETTINGS", "Enable Animations", "ON", "Max Particles", "1000")), texts(host).toString());
        host.client.screen.mouseScrolled(300, 150, 0, -2);
        DrawnText badge = host.draw().stream().filter(t -> t.text().equals("1000")).findFirst().orElseThrow();
        // Pressing 40 pixels left of the badge and dragging 200 pixels right of it runs the slider
        // past its end, so the value lands on the top of its range, 10000.
        host.client.screen.mouseClicked(badge.x() - 40, badge.y(), 0);
        host.client.screen.mouseDragged(badge.x() + 200, badge.y(), 0, 240, 0);
        host.client.screen.mouseReleased(badge.x() + 200, badge.y(), 0);
        assertEquals(10000, BetterLibConfigs.CLIENT.maxParticles.get());
        click(host, "10000");
        // Five backspaces clear the five digits of 10000 before 2500 is typed and committed with
        // Enter.
        key(host, BACKSPACE, 5);
        type(host, "2500");
        key(host, ENTER, 1);
        click(host, "0.80");
        // Four backspaces clear the four characters of 0.80.
        key(host, BACKSPACE, 4);
        type(host, "0.5");
        key(host, ENTER, 1);
        click(host, "Hello BetterLib!");
        // Nothing is erased here, so the typed text is appended and saved as Hello BetterLib! Hi.
        type(host, " Hi");
        key(host, ENTER, 1);
        host.client.screen.mouseScrolled(300, 150, 0, -10);
        // One click moves each row on by one value, as the asserts and the saved file show: Dark
        // becomes Light and HIGH becomes ULTRA.
        click(host, "Dark");
        click(host, "HIGH");
        assertEquals(2500, BetterLibConfigs.CLIENT.maxParticles.get());
        assertEquals(BetterLibConfigs.GraphicsQuality.ULTRA, BetterLibConfigs.CLIENT.graphicsQuality.get());

        click(host, "< Back");
        click(host, s -> s.equals("Open >"), 1);
        click(host, "Reset");
        // After Reset, clicking OFF turns debugMode on in the common section.
        click(host, "OFF");
        assertTrue(BetterLibConfigs.COMMON.debugMode.get());
        // X saves every section and returns to the Mods parent, whose files are read next.
        click(host, "X");

        assertEquals("Mods", host.client.screen.getTitle().getString());
        String client = Files.readString(BetterLibConfigTest.CONFIG.resolve("better_lib/client.yaml"));
        for (String line : List.of("maxParticles: 2500", "soundVolume: 0.5", "greetingMessage: Hello BetterLib! Hi", "themeName: Light", "graphicsQuality: ULTRA")) {
            assertTrue(client.contains(line), client);
        }
        assertTrue(Files.readString(BetterLibConfigTest.CONFIG.resolve("better_lib/common.yaml")).contains("debugMode: true"));
    }

    @Test
    void theColourRowOpensThePickerWhoseColourIsWrittenBack() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.openConfigScreen("better_lib");
        click(host, s -> s.equals("Open >"), 0);
        click(host, "Search...");
        type(host, "accent");
        // With the search narrowed to accent, the first text starting with # belongs to the colour
        // row, and clicking it opens the picker.
        click(host, s -> s.startsWith("#"), 0);

        assertInstanceOf(ColorPickerScreen.class, host.client.screen);
        assertTrue(texts(host).containsAll(List.of("COLOR SELECTOR", "Accent Color")), texts(host).toString());
        click(host, s -> s.startsWith("#"), 0);
        // In the picker the first # text is the hex field; six backspaces clear its six hex
        // digits.
        key(host, BACKSPACE, 6);
        type(host, "ff8000");
        key(host, ENTER, 1);
        // After Enter the channels read 255 for FF and 128 for 80.
        assertTrue(texts(host).containsAll(List.of("#FF8000", "255", "128")), texts(host).toString());
        // A click 12 pixels right of the G label takes green to 0, so Done stores 0xFF0000.
        click(host, "G"::equals, 0, 12);
        click(host, "Done");

        assertEquals(0xFF0000, BetterLibConfigs.CLIENT.accentColor.get());
        assertInstanceOf(BaseConfigScreen.class, host.client.screen);
        assertTrue(texts(host).contains("#FF0000"), texts(host).toString());

        // a colour typed and not yet entered is taken by Done
        click(host, "#FF0000");
        click(host, s -> s.startsWith("#"), 0);
        key(host, BACKSPACE, 6);
        type(host, "00ff00");
        click(host, "Done");
        assertEquals(0x00FF00, BetterLibConfigs.CLIENT.accentColor.get());
    }

    @Test
    void escapeStepsBackToTheCardsAndANarrowDashboardsOtherModsIsWhereItIsDrawn() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.openConfigScreen("better_lib");
        // Re-initialises the open screen at 580 by 300 pixels, so the clicks below hit the layout
        // computed for that size.
        host.client.screen.init(host.client, 580, 300);
        click(host, "Configure Client >");
        // One Escape from a section goes back to the cards of the same BaseConfigScreen instead of
        // leaving it.
        key(host, ESCAPE, 1);
        assertInstanceOf(BaseConfigScreen.class, host.client.screen);
        assertTrue(texts(host).contains("Configure Common >"), texts(host).toString());
        click(host, "Configure Client >");
        // the top bar's first ">" is the Other Mods button, drawn narrow below 560 pixels
        click(host, ">"::equals, 0);
        assertInstanceOf(OtherModConfigsScreen.class, host.client.screen);
    }

    @Test
    void eachFramePaintsTheBackgroundOnceUnderTheScreen() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        // A one-element array lets the anonymous subclasses increment a counter owned by this
        // method.
        int[] backgrounds = {0};
        host.client.setScreen(new BaseConfigScreen(null, "better_lib") {
            @Override
            public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                backgrounds[0]++;
            }
        });
        host.draw();
        host.client.setScreen(new OtherModConfigsScreen(null) {
            @Override
            public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                backgrounds[0]++;
            }
        });
        host.draw();
        // One draw per screen and two in all, so each frame must call renderBackground exactly
        // once.
        assertEquals(2, backgrounds[0]);
    }

    @Test
    void otherModsListsFiltersAndOpensEachModsOwnOrGeneratedScreen() throws Exception {
        Path reggadium = Path.of("run", "config", "reggadium-client.toml");
        // Deleted first so the file checked later can only come from this test's edit.
        Files.deleteIfExists(reggadium);
        ExampleHost host = ExampleHost.start("neoforge");
        host.openConfigScreen("better_lib");
        click(host, ">");
        assertInstanceOf(OtherModConfigsScreen.class, host.client.screen);
        List<String> all = texts(host);
        // The unfiltered list also shows mods with no screen, labelled No Menu.
        assertTrue(all.containsAll(List.of("better_lib", "bountifulbraces", "Configure >", "No Menu")), all.toString());

        // Clicking the All filter hides mods with no config screen, as the next asserts check.
        click(host, "All");
        List<String> configurable = texts(host);
        assertTrue(configurable.containsAll(List.of("better_lib", "reggadium", "underground_village")), configurable.toString());
        assertFalse(configurable.contains("bountifulbraces") || configurable.contains("No Menu"), configurable.toString());
        click(host, s -> s.equals("Configure >"), 0);
        click(host, s -> s.equals("Open >"), 0);
        assertTrue(texts(host).contains("Enable Animations"), texts(host).toString());
        // Closing a mod's screen goes back to the list, not to the Mods screen.
        click(host, "X");
        assertInstanceOf(OtherModConfigsScreen.class, host.client.screen);

        click(host, "Search mods...");
        type(host, "regg");
        assertFalse(texts(host).contains("better_lib"));
        click(host, "Configure >");
        assertEquals("reggadium Configuration", host.client.screen.getTitle().getString());
        click(host, s -> s.equals("Open >"), 0);
        assertTrue(texts(host).containsAll(List.of("Enable Optimizations", "Show Fps")), texts(host).toString());
        // Clicking ON switches enableOptimizations off, and X writes it to the TOML file.
        click(host, "ON");
        click(host, "X");
        assertInstanceOf(OtherModConfigsScreen.class, host.client.screen);
        assertFalse(ConfigNeoForge.ENABLE_OPTIMIZATIONS.get());
        assertTrue(Files.readString(reggadium).contains("enableOptimizations = false"));
        Files.delete(reggadium);

        click(host, "regg");
        // The search box now holds regg, so four backspaces empty it; five later clear world.
        key(host, BACKSPACE, 4);
        type(host, "world");
        click(host, "Configure >");
        click(host, s -> s.equals("Open >"), 1);
        // The section heading is expected to appear cut to its first 20 characters, WORLD FIRST
        // JOIN MES.
        assertTrue(texts(host).containsAll(List.of("WORLD FIRST JOIN MES", "Enabled", "Welcome to the world!")), texts(host).toString());
        click(host, "X");
        click(host, "world");
        key(host, BACKSPACE, 5);
        type(host, "underground");
        click(host, "Configure >");
        // This mod's Configure > opens an AutoConfig screen rather than a generated one.
        assertInstanceOf(AutoConfig.ConfigScreen.class, host.client.screen);
    }

    @Test
    void clientSetupRegistersTheScreenTheModsListOpens() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.openConfigScreen("better_lib");
        click(host, s -> s.equals("Open >"), 0);
        List<String> fromModsList = texts(host);
        Screen modsList = new Screen(net.minecraft.network.chat.Component.literal("Mods")) {
        };
        // get returns a function from parent screen to config screen; after Open > it must draw
        // exactly the texts the mods-list path drew.
        host.client.setScreen(BetterConfigScreenHandler.get("better_lib").apply(modsList));
        click(host, s -> s.equals("Open >"), 0);
        assertEquals(fromModsList, texts(host));
    }

    @Test
    void theConfirmDialogsButtonsSendTheActionOrJustReturn() {
        class_310 client = class_310.method_1551();
        // field_1724 gets a new class_746 whose field_3944 collects the sentCommands checked at
        // the end.
        client.field_1724 = new class_746();
        class_437 parent = new class_437(class_2561.method_43470("Players")) {
        };
        // Runs once choosing YES and once NO, so exactly one command may be recorded.
        for (boolean yes : new boolean[] {true, false}) {
            client.method_1507(new ConfirmActionScreen(parent, "Steve", "kick"));
            class_332 drawn = new class_332();
            client.field_1755.method_25394(drawn, 0, 0, 0);
            assertEquals(List.of("Are you sure?", "Do you want to kick Steve ?", "YES", "NO"), drawn.drawn);
            // the dialog box is 250x120 in the middle of the 427x240 screen; YES and NO sit on its lower part
            assertTrue(client.field_1755.method_25402(yes ? 88 + 70 : 88 + 180, 60 + 85, 0));
            // Either answer returns to the parent screen.
            assertEquals(parent, client.field_1755);
        }
        assertEquals(List.of("kick Steve"), client.field_1724.field_3944.sentCommands);
    }
}
