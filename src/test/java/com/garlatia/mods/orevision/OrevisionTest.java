/*
 * Starts a NeoForge example host, joins once, and checks the welcome chat line. Exactly one
 * received line must start with TEXT, and its sibling parts must carry the expected colors, click
 * events, underline and hover texts. A second join must send nothing new.
 */
package com.garlatia.mods.orevision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import org.junit.jupiter.api.Test;

class OrevisionTest {
    static final String TEXT = "Ore Vision is enabled! Press I to open the GUI and customize ore highlights, or press O to toggle ore vision on/off.";

    @Test
    void firstJoinGetsTheLineWithItsLinksOnce() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        // Lines are matched by prefix, because the full string also carries the four link labels
        // after TEXT.
        List<Component> lines = host.player.received.stream().filter(line -> line.getString().startsWith(TEXT)).toList();
        assertEquals(1, lines.size());
        assertEquals(TEXT + " (Discord) (Support) (Issues) (Config)", lines.get(0).getString());
        List<Component> parts = lines.get(0).getSiblings();
        // The sibling indexes fix the layout. Part 0 is plain white text with no click, part 2 is
        // the first link, and part 8 is the (Config) label, which has a hover text but no click
        // and no underline.
        assertEquals(0xFFFFFF, parts.get(0).getStyle().getColor().getValue());
        assertNull(parts.get(0).getStyle().getClickEvent());

        Component discord = parts.get(2);
        assertEquals(0x5865F2, discord.getStyle().getColor().getValue());
        assertEquals("https://chat.example/invite", discord.getStyle().getClickEvent().getValue());
        assertTrue(discord.getStyle().isUnderlined());
        assertEquals("Get help, updates, and report issues", hover(discord));

        Component config = parts.get(8);
        assertEquals("(Config)", config.getString());
        assertNull(config.getStyle().getClickEvent());
        assertFalse(config.getStyle().isUnderlined());
        assertEquals("This message appears once and can be disabled in the config", hover(config));

        // The count of received messages must not grow on the second join, so the line is sent
        // once rather than on every join.
        int received = host.player.received.size();
        host.join();
        assertEquals(received, host.player.received.size());
    }

    /**
     * Reads the SHOW_TEXT value of a part's hover event as a plain string.
     */
    static String hover(Component part) {
        return part.getStyle().getHoverEvent().getValue(HoverEvent.Action.SHOW_TEXT).getString();
    }
}
