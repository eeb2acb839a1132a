/*
 * Covers the Forge and Fabric copies of reggadium through the example host's "forge" and "fabric"
 * modes. On the Forge side it tests the config round trip and that the HUD is drawn only on the
 * chat_panel overlay. On the Fabric side it tests the option pages, added either through
 * Embeddium's construction event or through SodiumOptionsGUIMixin, and the mod-menu factory.
 * Loaded mods are simulated by adding ids to, and removing them from, FabricLoader's mods
 * collection. option() finds options by translation key so tests can call setValue and
 * applyChanges and compare the outcome with Config and ExtraSettings.
 */
package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.extra.ExtraSettings;
import com.garlatia.mods.reggadium.fabric.mixin.SodiumOptionsGUIMixin;
import com.garlatia.mods.reggadium.gui.ReggadiumOptionsScreen;
import example.ExampleHost;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import me.jellysquid.mods.sodium.client.gui.options.Option;
import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import me.jellysquid.mods.sodium.client.gui.options.control.SliderControl;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import org.embeddedt.embeddium.api.OptionGUIConstructionEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The Forge and Fabric copies of reggadium, started by the example's forge and fabric modes. */
class ReggadiumCopiesTest {
    /**
     * Same path as ReggadiumConfigTest.FILE. Tests delete it first so that start writes the
     * defaults.
     */
    static final Path FILE = Path.of("run", "config", "reggadium-client.toml");

    @Test
    void forgeConfigFileIsWrittenAndReadBackIntoConfig() throws Exception {
        Files.deleteIfExists(FILE);
        ExampleHost.start("forge");
        String written = Files.readString(FILE);
        // The Forge copy writes its values under a [general] table.
        assertTrue(written.contains("[general]") && written.contains("showCoords = false") && written.contains("cullBelts = true"), written);

        Files.writeString(FILE, written.replace("showCoords = false", "showCoords = true").replace("cullBelts = true", "cullBelts = false"));
        ExampleHost.start("forge");
        // The edited showCoords must reach the static flag, ExtraSettings and Config.SHOW_COORDS
        // alike.
        assertTrue(Config.showCoordsEnabled && ExtraSettings.showCoords && Config.SHOW_COORDS.get());
        assertEquals(false, Config.cullBeltsEnabled);
        Files.delete(FILE);
    }

    @Test
    void forgeHudDrawsAfterTheChatPanelOnly() throws Exception {
        Files.deleteIfExists(FILE);
        ExampleHost host = ExampleHost.start("forge");
        host.join();
        // host.tick(0) returns what one frame drew. Exactly one line starting with "FPS: 60" means
        // the HUD text is drawn once per frame, not once per overlay.
        List<String> frame = host.tick(0).drawn.stream().map(GuiGraphics.DrawnText::text).toList();
        assertEquals(1, frame.stream().filter(line -> line.startsWith("FPS: 60")).count(), frame.toString());

        GuiGraphics graphics = new GuiGraphics(854, 480);
        // The event is posted by hand: the hotbar overlay draws nothing and chat_panel draws one
        // entry, so the HUD listener filters on the overlay id.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, new NamedGuiOverlay(new ResourceLocation("minecraft", "hotbar"))));
        assertEquals(List.of(), graphics.drawn);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, new NamedGuiOverlay(new ResourceLocation("minecraft", "chat_panel"))));
        assertEquals(1, graphics.drawn.size());
    }

    /**
     * Flattens pages into groups and options, and returns the first option whose name string
     * equals the given translation key. Throws NoSuchElementException when none matches.
     */
    static OptionImpl<?, ?> option(List<OptionPage> pages, String key) {
        return pages.stream().flatMap(page -> page.getGroups().stream()).flatMap(group -> group.getOptions().stream())
                .map(o -> (OptionImpl<?, ?>) o).filter(o -> o.getName().getString().equals(key)).findFirst().orElseThrow();
    }

    @Test
    @SuppressWarnings("unchecked")
    void fabricEmbeddiumPagesAreAddedAndTheirBindingsChangeConfig() throws Exception {
        // Embeddium counts as loaded only while start runs, so the pages must be registered on its
        // event during startup. The finally removes the id even if start throws.
        FabricLoader.getInstance().mods.add("embeddium");
        try {
            ExampleHost.start("fabric");
        } finally {
            FabricLoader.getInstance().mods.remove("embeddium");
        }
        // Posting a construction event with an empty page list collects what the listeners add.
        // The first four pages must be reggadium's, in the order kinetics, culling, memory,
        // diagnostics.
        List<OptionPage> pages = OptionGUIConstructionEvent.BUS.post(new OptionGUIConstructionEvent(new ArrayList<>())).getSodiumPages();
        assertEquals(List.of("reggadium:kinetics", "reggadium:culling", "reggadium:memory", "reggadium:diagnostics"),
                pages.stream().limit(4).map(page -> page.getId().id().toString()).toList());

        Option<Boolean> coords = (Option<Boolean>) option(pages, "reggadium.extra.show_coords.name");
        coords.setValue(!Config.showCoordsEnabled);
        coords.applyChanges();
        assertEquals(coords.getValue(), Config.SHOW_COORDS.get());
        assertEquals(coords.getValue(), ExtraSettings.showCoords);
        SliderControl scale = (SliderControl) option(pages, "reggadium.extra.hud_scale.name").getControl();
        // Sliding to 72 snaps to 70, shown as "70%". Applying it must set Config.hudScale,
        // ExtraSettings.hudScale and Config.HUD_SCALE to 70.
        scale.slideTo(72);
        scale.getOption().applyChanges();
        assertEquals("70%", scale.getLabel().getString());
        assertTrue(Config.hudScale == 70 && ExtraSettings.hudScale == 70 && Config.HUD_SCALE.get() == 70);
    }

    /** The Sodium options screen as the game has it once SodiumOptionsGUIMixin is applied. */
    static class SodiumOptionsScreen extends SodiumOptionsGUIMixin {
        /**
         * Gives the screen only its title; the test fills the pages field by reflection.
         */
        SodiumOptionsScreen() {
            super(class_2561.method_43470("Video Settings"));
        }
    }

    @Test
    void fabricSodiumScreenGetsThePagesThroughTheMixinUnlessEmbeddiumIsLoaded() throws Exception {
        FabricLoader.getInstance().mods.add("sodium");
        ExampleHost.start("fabric");
        class_437 screen = new SodiumOptionsScreen();
        Field field = SodiumOptionsGUIMixin.class.getDeclaredField("pages");
        field.setAccessible(true);
        // The private pages field starts with one General page, so anything the mixin adds shows
        // up after it.
        List<OptionPage> pages = new ArrayList<>(List.of(new OptionPage(class_2561.method_43470("General"), com.google.common.collect.ImmutableList.of())));
        field.set(screen, pages);
        // The injected handler is called directly with a null screen and a non-cancellable
        // CallbackInfo for "<init>". It must append the four reggadium page keys after General.
        Method inject = SodiumOptionsGUIMixin.class.getDeclaredMethod("reggadium$addSodiumPages", class_437.class, CallbackInfo.class);
        inject.setAccessible(true);
        inject.invoke(screen, null, new CallbackInfo("<init>", false));
        assertEquals(List.of("General", "reggadium.options.page.kinetics", "reggadium.options.page.culling", "reggadium.options.page.memory",
                "reggadium.options.page.diagnostics"), pages.stream().map(page -> page.getName().getString()).toList());

        Option<Boolean> belts = (Option<Boolean>) option(pages, "reggadium.options.cull_belts.name");
        belts.setValue(!Config.cullBeltsEnabled);
        belts.applyChanges();
        assertEquals(belts.getValue(), Config.CULL_BELTS.get());

        // A second call with embeddium marked as loaded must add nothing, so the list stays at
        // five pages.
        FabricLoader.getInstance().mods.add("embeddium");
        try {
            inject.invoke(screen, null, new CallbackInfo("<init>", false));
        } finally {
            FabricLoader.getInstance().mods.remove("embeddium");
        }
        assertEquals(5, pages.size(), "under Embeddium the pages come through its event");
    }

    @Test
    void modMenuFactoryOpensTheOptionsScreenOverItsParent() throws Exception {
        ExampleHost host = ExampleHost.start("fabric");
        class_437 modList = new class_437(class_2561.method_43470("Mods")) {
        };
        // The factory receives the mod list screen as its parent, and closing the returned screen
        // must make that parent the current screen again.
        Screen screen = host.fabric.modMenus.get("reggadium").getModConfigScreenFactory().create(modList);
        assertInstanceOf(ReggadiumOptionsScreen.class, screen);
        Minecraft.getInstance().setScreen(screen);
        screen.onClose();
        assertSame(modList, Minecraft.getInstance().screen);
    }
}
