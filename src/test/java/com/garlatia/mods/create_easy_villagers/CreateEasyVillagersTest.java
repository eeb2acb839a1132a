/*
 * Checks the chat message Create: Easy Villagers sends on a player's first login: the number of
 * lines, their colours and links, the persisted "joined before" flag, the config switch that turns
 * it off, and colour overrides given as static fields. Each test starts a Forge host and reads the
 * player's received chat from the title line onward.
 */
package com.garlatia.mods.create_easy_villagers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.create_easy_villagers.registry.CEVMessageType;
import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class CreateEasyVillagersTest {
    /**
     * The common config is deleted or written here before hosts start, so each test controls
     * whether messages are enabled.
     */
    private static final Path CONFIG_FILE = Path.of("run/config/create_easy_villagers-common.toml");
    private static final String TITLE = "Hello, thank you for downloading Create: Easy Villagers";

    private static List<Component> messages(ExampleHost host) {
        List<Component> received = host.player.received;
        // indexOf finds the first message whose text equals the title. Everything from there to
        // the end is the welcome block, and the result is an empty list if the title never
        // arrived.
        int first = received.stream().map(Component::getString).toList().indexOf(TITLE);
        return first < 0 ? List.of() : received.subList(first, received.size());
    }

    private static boolean flagged(ExampleHost host) {
        // Reads the boolean flag from the compound stored under the player's persisted data tag.
        return host.player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128471_("create_easy_villagers_hasJoinedBefore");
    }

    @Test
    void firstLoginGetsFiveStyledLinesOnceUnlessTurnedOff() throws Exception {
        // Deleting the config first means the host starts with default settings.
        Files.deleteIfExists(CONFIG_FILE);
        ExampleHost host = ExampleHost.start("forge");
        host.join();
        List<Component> lines = messages(host);
        assertEquals(5, lines.size());
        // The second of the five lines is blank and acts as a spacer.
        assertEquals("", lines.get(1).getString());
        assertEquals(0xDDA0FF, lines.get(0).getSiblings().get(0).getStyle().getColor().getValue());
        // The fourth line carries a clickable, underlined link on its first sibling.
        Style link = lines.get(3).getSiblings().get(0).getStyle();
        assertEquals("https://hosting.example/partner", link.getClickEvent().getValue());
        assertTrue(link.isUnderlined());
        assertEquals(" - ZAP-Hosting  (20% off with code PARTNER-1047)", lines.get(3).getString());
        assertTrue(flagged(host));
        // After the rejoin the block still counts five lines from the first title. A second send
        // would push the count to ten, so the message goes out only once.
        host.step("rejoin");
        assertEquals(5, messages(host).size());

        Files.writeString(CONFIG_FILE, "enableMessages = false\n");
        try {
            ExampleHost off = ExampleHost.start("forge");
            off.join();
            // With enableMessages false, no title arrives and the flag is not set either.
            assertEquals(List.of(), messages(off));
            assertFalse(flagged(off));
        } finally {
            Files.delete(CONFIG_FILE);
        }
    }

    @Test
    void colourOverridesTakeAnOptionalHashAndFallBackToWhite() throws Exception {
        // The colour fields are static, so their values are saved here and restored in finally for
        // the other tests.
        String title = CEVMessageType.titleColor;
        String github = CEVMessageType.githubColor;
        CEVMessageType.titleColor = "#123456";
        // An eight-digit value is rejected and falls back to white (0xFFFFFF). "#123456" is read
        // with its leading hash removed.
        CEVMessageType.githubColor = "FFFFFFFF";
        try {
            ExampleHost host = ExampleHost.start("forge");
            host.join();
            List<Component> lines = messages(host);
            assertEquals(0x123456, lines.get(0).getSiblings().get(0).getStyle().getColor().getValue());
            assertEquals(0xFFFFFF, lines.get(4).getSiblings().get(0).getStyle().getColor().getValue());
        } finally {
            CEVMessageType.titleColor = title;
            CEVMessageType.githubColor = github;
        }
    }
}
