package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.compat.ReggadiumSodiumCompat;
import com.garlatia.mods.reggadium.extra.ExtraSettings;
import com.garlatia.mods.reggadium.extra.OverlayCorner;
import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPointForge;
import net.caffeinemc.mods.sodium.api.config.structure.BooleanOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.EnumOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.IntegerOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ModOptionsBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionBuilder;
import net.neoforged.fml.ModList;
import org.embeddedt.embeddium.api.OptionGUIConstructionEvent;
import org.embeddedt.embeddium.api.options.control.SliderControl;
import org.embeddedt.embeddium.api.options.structure.Option;
import org.embeddedt.embeddium.api.options.structure.OptionImpl;
import org.embeddedt.embeddium.api.options.structure.OptionPage;
import org.junit.jupiter.api.Test;

/** The video-settings pages that Embeddium and Sodium show, and their bindings to Config and the file. */
class ReggadiumOptionPagesTest {
    static final Path FILE = Path.of("run", "config", "reggadium-client.toml");

    static OptionImpl<?, ?> option(List<OptionPage> pages, String path) {
        return pages.stream().flatMap(page -> page.getGroups().stream()).flatMap(group -> group.getOptions().stream())
                .map(o -> (OptionImpl<?, ?>) o).filter(o -> o.getId().getPath().equals(path)).findFirst().orElseThrow();
    }

    @Test
    @SuppressWarnings("unchecked")
    void embeddiumPagesAreAddedAndTheirBindingsSave() throws Exception {
        Files.deleteIfExists(FILE);
        ModList.get().add("embeddium");
        ExampleHost.start("neoforge");
        List<OptionPage> pages = OptionGUIConstructionEvent.BUS.post(new OptionGUIConstructionEvent(new ArrayList<>())).getPages();
        assertEquals(List.of("kinetics", "culling", "pipeline", "memory", "diagnostics"),
                pages.stream().limit(5).map(page -> page.getId().location().getPath()).toList());
        assertEquals("Kinetics", pages.get(0).getName().getString());

        Option<Boolean> coords = (Option<Boolean>) option(pages, "show_coords");
        assertEquals(false, coords.getValue());
        coords.setValue(true);
        coords.applyChanges();
        SliderControl scale = (SliderControl) option(pages, "hud_scale").getControl();
        scale.slideTo(153);
        scale.getOption().applyChanges();
        assertEquals("155%", scale.getLabel().getString());
        assertTrue(Config.showCoordsEnabled && Config.SHOW_COORDS.get() && Config.hudScale == 155);
        String saved = Files.readString(FILE);
        assertTrue(saved.contains("showCoords = true") && saved.contains("hudScale = 155"), saved);
        Files.delete(FILE);
    }

    static OptionBuilder<?, ?> option(ModOptionsBuilder mod, String path) {
        return mod.pages.stream().flatMap(page -> page.groups.stream()).flatMap(group -> group.options.stream())
                .filter(o -> o.getId().getPath().equals(path)).findFirst().orElseThrow();
    }

    @Test
    @SuppressWarnings("unchecked")
    void sodiumPagesAreBuiltAndTheirBindingsSave() throws Exception {
        Files.deleteIfExists(FILE);
        ExampleHost.start("neoforge");
        assertEquals("reggadium", ReggadiumSodiumCompat.class.getAnnotation(ConfigEntryPointForge.class).value());
        ConfigBuilder builder = new ConfigBuilder("reggadium");
        new ReggadiumSodiumCompat().registerConfigLate(builder);
        ModOptionsBuilder mod = builder.registered.get(0);
        assertEquals(List.of("Kinetics", "Culling", "Pipeline", "Memory", "Extra"), mod.pages.stream().map(page -> page.getName().getString()).toList());

        BooleanOptionBuilder particles = (BooleanOptionBuilder) option(mod, "cull_particles");
        particles.apply(false);
        assertTrue(!Config.cullParticlesEnabled && !Config.CULL_PARTICLES.get());
        EnumOptionBuilder<OverlayCorner> corner = (EnumOptionBuilder<OverlayCorner>) option(mod, "overlay_corner");
        corner.cycle();
        assertEquals(OverlayCorner.TOP_RIGHT, ExtraSettings.overlayCorner);
        assertEquals("Top right", corner.getElementName(corner.getValue()).getString());
        IntegerOptionBuilder scale = (IntegerOptionBuilder) option(mod, "hud_scale");
        scale.slideTo(40);
        assertEquals("50%", scale.formatValue().getString());
        String saved = Files.readString(FILE);
        assertTrue(saved.contains("cullParticles = false") && saved.contains("overlayCorner = \"TOP_RIGHT\"") && saved.contains("hudScale = 50"), saved);
        Files.delete(FILE);
    }
}
