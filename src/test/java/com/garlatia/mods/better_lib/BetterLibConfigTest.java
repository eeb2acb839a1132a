/*
 * Tests the code-built config API: ConfigBase subclasses declare typed values with defaults,
 * ranges and comment lines, and BetterLibConfigApi registers them under a mod id and saves or
 * loads them as files under run/config/<modid>. The cases cover the demo configs loaded at
 * neoforge start from hand-edited YAML, a nested tree round-tripped in every ConfigFormat, picking
 * the format from a file's extension, wrapping another mod's ModConfigSpec in ModConfigAdapter,
 * and keeping values when a file cannot be read. Each test calls clear for its mod ids first, so
 * files from earlier runs do not feed its loads.
 */
package com.garlatia.mods.better_lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.garlatia.mods.better_lib.configs.BetterLibConfigApi;
import com.garlatia.mods.better_lib.configs.ConfigBase;
import com.garlatia.mods.better_lib.configs.demo.BetterLibConfigs;
import com.garlatia.mods.better_lib.configs.format.ConfigFormat;
import com.garlatia.mods.better_lib.configs.ui.ConfigHelper;
import com.garlatia.mods.better_lib.platform.ModConfigAdapter;
import example.ExampleHost;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;
import org.junit.jupiter.api.Test;

class BetterLibConfigTest {
    /**
     * Relative to the working directory; every config path in these tests is resolved from here.
     */
    static final Path CONFIG = Path.of("run", "config");

    enum Mode { FAST, SAFE }

    static class ModConfig extends ConfigBase {
        final ConfigBool enabled = b(true, "enabled", "Turns it on.");
        /**
         * Default 5 in 0..10 with two comment lines; the format test looks for the second line to
         * see that comments were written.
         */
        final ConfigInt count = i(5, 0, 10, "count", "How many.", "Second line.");
        /**
         * The nested node is saved to its own file named from its getName, graphics.<ext>, next to
         * client.<ext>.
         */
        final Graphics graphics = nested(0, Graphics::new);

        @Override public String getName() { return "client"; }
    }

    static class Graphics extends ConfigBase {
        final ConfigFloat fov = f(70f, 30f, 110f, "fov", "Field of view.");
        final ConfigEnum<Mode> mode = e(Mode.FAST, "mode");

        @Override public String getName() { return "graphics"; }
    }

    /**
     * Deletes the mod's directory tree, then recreates it empty so tests can write files into it
     * at once.
     */
    static void clear(String modId) throws IOException {
        Path dir = CONFIG.resolve(modId);
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                // Reverse order puts children before their parents, so each directory is already
                // empty when its own delete runs.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(dir);
    }

    @Test
    void bootLoadsTheDemoConfigsFromHandEditedYaml() throws Exception {
        clear("better_lib");
        Files.writeString(CONFIG.resolve("better_lib/client.yaml"), """
                # edited by hand
                maxParticles: 50000
                soundVolume: 0.25
                greetingMessage: Hi there
                graphicsQuality: LOW
                """);
        ExampleHost host = ExampleHost.start("neoforge");
        assertTrue(host.entries.get("better_lib") instanceof Better_lib_neoforge);
        assertTrue(host.mods.get("better_lib").getCustomExtension(IConfigScreenFactory.class).isPresent());
        assertEquals(BetterLibConfigs.CLIENT, BetterLibConfigApi.get("better_lib").client);
        // The file's 50000 comes back as 10000, so the load clamps to the value's upper bound.
        assertEquals(10000, BetterLibConfigs.CLIENT.maxParticles.get());
        assertEquals(0.25f, BetterLibConfigs.CLIENT.soundVolume.get());
        assertEquals("Hi there", BetterLibConfigs.CLIENT.greetingMessage.get());
        assertEquals(BetterLibConfigs.GraphicsQuality.LOW, BetterLibConfigs.CLIENT.graphicsQuality.get());
        // enableAnimations is not in the file and keeps its true default.
        assertTrue(BetterLibConfigs.CLIENT.enableAnimations.get());
        // Loading the client file does not create the common file.
        assertFalse(Files.exists(CONFIG.resolve("better_lib/common.yaml")));
    }

    @Test
    void aModsConfigTreeIsSavedAndLoadedInEachFormat() throws Exception {
        for (ConfigFormat format : ConfigFormat.values()) {
            // One mod id per format keeps each pass's files apart.
            String modId = "treemod_" + format.getExtension();
            clear(modId);
            ModConfig saved = new ModConfig();
            saved.count.set(8);
            saved.graphics.fov.set(90f);
            saved.graphics.mode.set(Mode.SAFE);
            BetterLibConfigApi.register(modId).client(saved).format(format).saveAll();
            String text = Files.readString(CONFIG.resolve(modId + "/client." + format.getExtension()));
            assertTrue(Files.exists(CONFIG.resolve(modId + "/graphics." + format.getExtension())), modId);
            // Comparing booleans demands both directions: every format but JSON, which has no
            // comment syntax, must keep both comment lines, and JSON must hold neither.
            assertEquals(format != ConfigFormat.JSON, text.contains("Second line.") && text.contains("Field of view."), text);

            ModConfig loaded = new ModConfig();
            // The five-argument register fixes the format instead of detecting it; the two nulls
            // leave the other sections empty.
            BetterLibConfigApi.register(modId, format, loaded, null, null).loadAll();
            assertEquals(8, loaded.count.get(), text);
            assertEquals(90f, loaded.graphics.fov.get(), text);
            assertEquals(Mode.SAFE, loaded.graphics.mode.get(), text);
        }
    }

    @Test
    void aFileOfAnotherFormatIsPickedUpByItsExtension() throws Exception {
        clear("jsonmod");
        Files.writeString(CONFIG.resolve("jsonmod/client.json"), "{\"count\": 7, \"enabled\": false}");
        ModConfig config = new ModConfig();
        // No format is given, so the loader finds client.json, adopts JSON, and getFormat reports
        // it.
        BetterLibConfigApi.register("jsonmod", config, null, null).loadAll();
        assertEquals(ConfigFormat.JSON, config.getFormat());
        assertEquals(7, config.count.get());
        assertFalse(config.enabled.get());
    }

    @Test
    void anotherModsDoublesAndLongsAreWrittenBackOnlyAsEdited() throws Exception {
        clear("specmod");
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        ModConfigSpec.ConfigValue<Double> ratio = builder.define("ratio", 0.3);
        ModConfigSpec.ConfigValue<Long> seed = builder.define("seed", 123456789012L);
        ModConfigSpec spec = builder.build();
        // The spec is bound to a TOML file before the adapter wraps it under the name common.
        spec.acceptConfig(CommentedFileConfig.of(CONFIG.resolve("specmod/common.toml")));
        ModConfigAdapter adapter = new ModConfigAdapter("common", spec);
        // A save with no edits must leave both values as defined; 0.3 or a long this large would
        // change if pushed through a float.
        adapter.save();
        assertEquals(0.3, ratio.get());
        assertEquals(123456789012L, seed.get());
        ((ConfigBase.ConfigFloat) adapter.getAllValues().get(0)).set(0.7f);
        adapter.save();
        assertEquals(0.7, ratio.get());
    }

    @Test
    void unreadableFilesKeepTheValuesAndBothColourTagFormsAreRead() throws Exception {
        clear("brokenmod");
        // Malformed YAML fails the load and count keeps its default 5.
        Files.writeString(CONFIG.resolve("brokenmod/client.yaml"), "count: [unclosed");
        ModConfig broken = new ModConfig();
        BetterLibConfigApi.register("brokenmod", broken, null, null).loadAll();
        assertEquals(5, broken.count.get());
        clear("xmlmod");
        // The test expects a .xml file to be passed over, so count stays at its default 5.
        Files.writeString(CONFIG.resolve("xmlmod/client.xml"), "<count>9</count>");
        ModConfig xml = new ModConfig();
        BetterLibConfigApi.register("xmlmod", xml, null, null).loadAll();
        assertEquals(5, xml.count.get());

        // Both the bare ColorField tag and its :true form must produce a ColorField key.
        for (String tag : List.of("[@cui:ColorField]", "[@cui:ColorField:true]")) {
            // getSecond is the map from tag name to argument text, here Dropdown to Dark,Light;
            // the plain first line adds no key.
            Map<String, String> meta = ConfigHelper.readMetadataFromComment(List.of("Accent.", tag, "[@cui:Dropdown:Dark,Light]")).getSecond();
            assertTrue(meta.containsKey("ColorField"), tag);
            assertEquals("Dark,Light", meta.get("Dropdown"));
        }
    }
}
