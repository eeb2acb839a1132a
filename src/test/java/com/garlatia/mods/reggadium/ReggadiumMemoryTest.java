package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.memory.ReggadiumMemoryManager;
import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import org.junit.jupiter.api.Test;

/** The memory rules: fake players get their own advancements, dropped when a level unloads or the server stops. */
class ReggadiumMemoryTest {
    static class FakePlayer extends ServerPlayer {
    }

    static class MachineFakePlayer extends FakePlayer {
    }

    @Test
    void fakePlayersGetTheirOwnAdvancementsUntilUnloadOrStop() {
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

        ReggadiumMemoryManager.onServerLevelUnload(new ServerLevel(null));
        PlayerAdvancements afterUnload = ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(fake, players);
        assertNotSame(own, afterUnload);

        ReggadiumMemoryManager.onServerStopped();
        assertNotSame(afterUnload, ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(fake, players));
        ServerPlayer serverless = new FakePlayer();
        assertSame(null, ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(serverless, players));
    }
}
