/*
 * Checks the welcome popup from start to finish, using ExampleHost and the shared client instance:
 * a first join, the tick delay, the payload sent from a dedicated server, LAN guests, the chat
 * commands, the screen's buttons and the preferences saved to disk. Every test relies on static
 * state that outlives it: the Minecraft singleton, WelcomePopupStorage, the preferences file, the
 * plugin registry and PacketDistributor.SENT. Setup and teardown therefore reset the storage and
 * the client around each test. Setup also ticks forty times and closes any screen, so a test never
 * inherits a popup that is still pending.
 */
package com.garlatia.mods.better_lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.better_lib.popup.WelcomePopupNeoForge;
import com.garlatia.mods.better_lib.popup.api.PopupTheme;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugin;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugins;
import com.garlatia.mods.better_lib.popup.config.WelcomePopupStorage;
import com.garlatia.mods.better_lib.popup.event.WelcomePopupMessageHandler;
import com.garlatia.mods.better_lib.popup.gui.WelcomePopupScreen;
import example.ExampleHost;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WelcomePopupTest {
    /**
     * The popup storage writes its JSON to this file, and the tests read it to see which theme and
     * which per-mod choices were kept.
     */
    static final Path PREFERENCES = Path.of("run", "config", "better_lib_popups.json");

    /** A client in a world (the player's own game, beside a dedicated server), ticked through better_lib's client events. */
    static Minecraft clientTicks(int ticks) {
        // The player and the level are set before ticking so that the client tick handler sees a
        // client inside a world. Each call replaces both with new objects on the shared client.
        Minecraft client = Minecraft.getInstance();
        client.player = new LocalPlayer();
        client.level = new ClientLevel(null);
        for (int i = 0; i < ticks; i++) {
            // Each Post event runs the handler once. In these tests the popup opens on the
            // twentieth tick after a join, for example clientTicks(19) and then clientTicks(1) in
            // the dedicated-server test.
            WelcomePopupNeoForge.ClientEvents.onClientTick(new ClientTickEvent.Post());
        }
        return client;
    }

    static List<String> drawn(ExampleHost host) {
        // Keeps only the text of one draw pass. Callers test membership, so the order in which
        // text is drawn is never checked.
        return host.draw().stream().map(GuiGraphics.DrawnText::text).toList();
    }

    static String lastChat(ExampleHost host) {
        // Returns the newest chat message. It throws IndexOutOfBoundsException if the player has
        // received nothing.
        return host.player.received.get(host.player.received.size() - 1).getString();
    }

    @BeforeEach
    void popupsOnAndNonePending() {
        WelcomePopupStorage.resetAll();
        Minecraft.reset();
        // Forty ticks is past the popup delay, so anything queued before this test opens now and
        // is closed here.
        clientTicks(40).setScreen(null);
    }

    @AfterEach
    void leaveAClientAndPopupsOn() {
        Minecraft.reset();
        WelcomePopupStorage.resetAll();
    }

    @Test
    void aFirstJoinOpensThePopupAfterTheDelayAndASecondLoginNothing() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        // The join leaves this tag on the player. A later join that finds the tag opens nothing.
        assertTrue(host.player.getTags().contains(WelcomePopupMessageHandler.JOIN_TAG));
        // After 19 ticks there is still no screen. The single tick that follows is the one that
        // opens the popup.
        host.tick(19);
        assertNull(host.client.screen);
        host.tick(1);
        assertInstanceOf(WelcomePopupScreen.class, host.client.screen);
        // "MODS (2)" matches the two mods the other tests page between. The drawn list is passed
        // as the failure message so a mismatch shows what was actually rendered.
        assertTrue(drawn(host).containsAll(List.of("MODS (2)", "Welcome to Better Lib!", "COMMUNITY DISCORD", "Don't show this again")), drawn(host).toString());
        host.click("Continue");
        assertNull(host.client.screen);

        // This second join finds the tag, so 40 ticks, twice the delay, still bring no screen.
        host.join();
        host.tick(40);
        assertNull(host.client.screen);
    }

    @Test
    void aFirstJoinOnADedicatedServerSendsThePayloadThatOpensThePopupOnTheClient() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge", true);
        host.join();
        assertTrue(host.player.getTags().contains(WelcomePopupMessageHandler.JOIN_TAG));
        // The client is reset after the join. The 19 and 1 ticks that follow run on the fresh
        // client, and the popup still appears on the twentieth.
        Minecraft.reset();
        assertNull(clientTicks(19).screen);
        assertInstanceOf(WelcomePopupScreen.class, clientTicks(1).screen);
    }

    @Test
    void aLanGuestsFirstJoinSendsThePayloadToItsOwnClientAndNothingToTheHost() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        // The host's own popup is opened and closed first, so the later 40 ticks can only show a
        // popup caused by the guest.
        host.tick(20);
        host.click("Continue");
        ServerPlayer guest = new ServerPlayer();
        guest.server = host.player.server;
        // The guest joins through the login event on the bus, not through the host.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(guest));
        assertTrue(guest.getTags().contains(WelcomePopupMessageHandler.JOIN_TAG));
        // Exactly one packet is recorded, and it goes to the guest. SENT is a static list, so it
        // is cleared here to keep it from leaking into other tests.
        assertEquals(List.of("better_lib:welcome_popup (1 byte)"), PacketDistributor.SENT);
        PacketDistributor.SENT.clear();
        host.tick(40);
        assertNull(host.client.screen);
    }

    @Test
    void thePopupWaitsWhileAnotherScreenIsOpen() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        Screen other = new Screen(Component.literal("Options")) {
        };
        host.client.setScreen(other);
        // 39 ticks is well past the 20-tick delay, yet the other screen stays in place. Once it
        // closes, the popup opens on the very next tick.
        host.tick(39);
        assertSame(other, host.client.screen);
        host.client.setScreen(null);
        host.tick(1);
        assertInstanceOf(WelcomePopupScreen.class, host.client.screen);
    }

    @Test
    void theCommandsOpenThePopupForAllModsOrOneOnBothDispatchers() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        // The slash commands go through host.step. The direct execute call further down uses the
        // other dispatcher with no leading slash.
        host.step("/welcome");
        assertEquals("Opening welcome and support menu...", lastChat(host));
        assertTrue(drawn(host).contains("Welcome to Better Lib!"));
        host.step("/betterlib report magic_crystals");
        assertTrue(drawn(host).contains("Magic Crystals v2.0"));
        // The quoted, mixed-case id still lands on the Better Lib page, and so does the unknown id
        // at the end of this test.
        host.step("/report \"Better_Lib\"");
        assertTrue(drawn(host).contains("Welcome to Better Lib!"));
        host.commands.execute("betterlib popup magic_crystals", new CommandSourceStack(host.player));
        assertTrue(drawn(host).contains("Magic Crystals v2.0"));
        host.step("/welcome unknown_mod");
        assertTrue(drawn(host).contains("Welcome to Better Lib!"));
    }

    @Test
    void theCommandsReportNoPopupAndAFailureOnADedicatedServer() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge", true);
        host.join();
        host.step("/betterlib welcome better_lib");
        // On a dedicated server the attempt to open the screen fails, and the failure comes back
        // as chat text; the test does not abort.
        assertEquals("Failed to open welcome screen: net/minecraft/client/Minecraft", lastChat(host));

        // PLUGINS is a private static map. It is reached through reflection so it can be emptied
        // briefly to reach the "no mods" branch.
        Field field = WelcomePopupPlugins.class.getDeclaredField("PLUGINS");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, WelcomePopupPlugin> plugins = (Map<String, WelcomePopupPlugin>) field.get(null);
        // The copy is taken before clearing. The finally block puts every entry back, so later
        // tests still see both registered mods.
        Map<String, WelcomePopupPlugin> registered = new LinkedHashMap<>(plugins);
        plugins.clear();
        try {
            host.step("/welcome");
            assertEquals("No mods have registered a welcome popup!", lastChat(host));
        } finally {
            plugins.putAll(registered);
        }
    }

    @Test
    void thePopupSwitchesModsCyclesThemesOpensLinksAndCopies() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        host.step("/welcome");
        host.click("Magic Crystals");
        assertTrue(drawn(host).containsAll(List.of("Magic Crystals v2.0", "crystals.example", "🎨 Cyber Neon", "Wiki & Guides")), drawn(host).toString());
        // Clicking the theme label moves to the next theme. The choice is written to the
        // preferences file and shown on the button at once.
        host.click("🎨 Cyber Neon");
        assertTrue(Files.readString(PREFERENCES).contains("\"theme\": \"" + PopupTheme.CYBER.next().name() + "\""));
        assertTrue(drawn(host).contains("🎨 " + PopupTheme.CYBER.next().getDisplayName()));
        host.click("Wiki & Guides");
        // The platform records the URIs it opens. The newest entry must be the wiki link of the
        // mod that is shown.
        assertEquals(URI.create("https://docs.example/crystals-wiki"), Util.getPlatform().opened.get(Util.getPlatform().opened.size() - 1));
        host.click("Copy");
        assertEquals("crystals.example", host.client.keyboardHandler.getClipboard());
        assertTrue(drawn(host).contains("✓ Copied!"));
        // "✓ Copied!" stays for 49 more ticks and reverts to "Copy" on the 50th.
        host.tick(49);
        assertTrue(drawn(host).contains("✓ Copied!"));
        host.tick(1);
        assertTrue(drawn(host).contains("Copy"));
    }

    @Test
    void dontShowThisAgainIsKeptForTheModShownAndUntickingClearsIt() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        host.join();
        host.tick(20);
        // Ticking the box while Better Lib is shown records the choice only for that mod.
        host.click("Don't show this again");
        host.click("Continue");
        assertNull(host.client.screen);

        // A new host counts as a new first join. Because Better Lib is now hidden, the popup opens
        // on Magic Crystals instead.
        ExampleHost next = ExampleHost.start("neoforge");
        next.join();
        next.tick(20);
        assertTrue(drawn(next).contains("Magic Crystals v2.0"), drawn(next).toString());
        next.click("Don't show this again");
        next.click("Continue");

        ExampleHost last = ExampleHost.start("neoforge");
        last.join();
        // Both mods are hidden now, so 40 ticks bring no popup. The command below still opens one
        // on request.
        last.tick(40);
        assertNull(last.client.screen);
        last.step("/welcome better_lib");
        // Clicking the box again on a hidden mod unticks it. This takes better_lib out of the
        // file, leaves magic_crystals in it and keeps globalEnabled true.
        last.click("Don't show this again");
        last.click("Continue");
        String preferences = Files.readString(PREFERENCES);
        assertTrue(preferences.contains("magic_crystals") && !preferences.contains("better_lib") && preferences.contains("\"globalEnabled\": true"), preferences);
    }
}
