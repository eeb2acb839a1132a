package com.garlatia.mods.underground_village;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.AutoConfig;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

class UndergroundVillageTest {
    private static final Path CONFIG_FILE = Path.of("run/config/underground_village.json");

    @Test
    void bootsAndOpensItsConfigScreenOverTheParent() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        ModContainer container = host.mods.get("underground_village");
        Screen parent = new Screen(Component.literal("Mods")) {
        };
        Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, parent);
        AutoConfig.ConfigScreen config = (AutoConfig.ConfigScreen) screen;
        assertSame(parent, config.parent);
        assertEquals("text.autoconfig.underground_village.option.common.ENABLE_IN_GAME_MESSAGE = true", config.options.get(0));
        assertTrue(Files.readString(CONFIG_FILE).contains("\"ENABLE_IN_GAME_MESSAGE\": true"));
    }

    @Test
    void firstLoginGetsTheStyledMessagesOnceUnlessTurnedOff() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        host.join();
        // Other mods' first-join lines (better_lib's join messages) follow the five of this mod.
        assertEquals(1, host.player.received.stream().filter(line -> line.getString().endsWith("Underground Village")).count());
        assertTrue(host.player.getTags().contains("hasJoinedBefore"));
        assertEquals("Hello, thank you for downloading Underground Village", host.player.received.get(0).getString());
        Component link = host.player.received.get(2).getSiblings().get(0);
        assertEquals("https://chat.example/invite", link.getStyle().getClickEvent().getValue());
        assertTrue(link.getStyle().isUnderlined());

        Files.writeString(CONFIG_FILE, "{\"common\": {\"ENABLE_IN_GAME_MESSAGE\": false}}");
        try {
            ExampleHost off = ExampleHost.start("neoforge");
            off.join();
            assertTrue(off.player.received.stream().noneMatch(line -> line.getString().endsWith("Underground Village")));
            assertFalse(off.player.getTags().contains("hasJoinedBefore"));

            // A file that cannot be read stops nothing: the defaults are used and the file stays as it is.
            String broken = "{\"common\": {\"ENABLE_IN_GAME_MESSAGE\": fals";
            Files.writeString(CONFIG_FILE, broken);
            ExampleHost unread = ExampleHost.start("neoforge");
            unread.join();
            assertTrue(unread.player.getTags().contains("hasJoinedBefore"));
            assertEquals(broken, Files.readString(CONFIG_FILE));
        } finally {
            Files.delete(CONFIG_FILE);
        }
    }
}
