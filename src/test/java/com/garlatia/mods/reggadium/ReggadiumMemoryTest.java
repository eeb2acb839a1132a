package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.memory.ReggadiumMemoryManager;
import example.ExampleHost;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import org.junit.jupiter.api.Test;

/** The memory rules: fake players get their own advancements, dropped when a level unloads or the server stops. */
class ReggadiumMemoryTest {
    static class FakePlayer extends ServerPlayer {
    }

    static class MachineFakePlayer extends FakePlayer {
    }

    @Test
    void fakePlayersGetTheirOwnAdvancementsUntilUnloadOrStop() throws Exception {
        ExampleHost.start("neoforge");
        MinecraftServer server = new MinecraftServer(Path.of("run", "world"));
        PlayerList players = server.getPlayerList();
        ServerPlayer real = new ServerPlayer();
        ServerPlayer fake = new MachineFakePlayer();
        real.server = server;
        fake.server = server;
        assertFalse(ReggadiumMemoryManager.isFakePlayer(real));
        assertTrue(ReggadiumMemoryManager.isFakePlayer(fake), "found by a superclass's name");

        PlayerAdvancements own = ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(fake, players);
        assertSame(own, ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(fake, players), "cached per UUID");
        assertFalse(own.isListening(), "detached from the triggers");
        assertNotSame(players.getPlayerAdvancements(real), own);

        NeoForge.EVENT_BUS.post(new LevelEvent.Unload(new ServerLevel(null)));
        PlayerAdvancements afterUnload = ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(fake, players);
        assertNotSame(own, afterUnload);

        NeoForge.EVENT_BUS.post(new ServerStoppedEvent(server));
        assertNotSame(afterUnload, ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(fake, players));
        ServerPlayer serverless = new FakePlayer();
        assertSame(null, ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(serverless, players));
    }

    @Test
    void clientLevelUnloadIsRecordedClearedAndRePostedOnce() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        AtomicInteger unloads = new AtomicInteger();
        NeoForge.EVENT_BUS.addListener(LevelEvent.Unload.class, event -> unloads.incrementAndGet());
        ClientLevel level = new ClientLevel(null);
        host.client.crosshairPickEntity = new Entity();
        NeoForge.EVENT_BUS.post(new LevelEvent.Unload(level));
        assertTrue(ReggadiumMemoryManager.isUnloaded(level));
        assertSame(null, Minecraft.getInstance().crosshairPickEntity);
        assertSame(2, unloads.get(), "re-posted on the game bus once");
    }
}
