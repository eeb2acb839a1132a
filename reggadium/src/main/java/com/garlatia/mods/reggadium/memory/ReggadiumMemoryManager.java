package com.garlatia.mods.reggadium.memory;

import com.google.common.collect.Maps;
import com.mojang.logging.LogUtils;
import com.garlatia.mods.reggadium.Config;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.Logger;

/**
 * Static bookkeeping for level unloads and fake-player advancements. Flywheel and the Forge-family
 * event buses are reached by reflection, so neither has to be present.
 */
public class ReggadiumMemoryManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final AtomicInteger LAST_UNLOADED_LEVEL_HASH = new AtomicInteger();
    private static final Map<UUID, PlayerAdvancements> FAKE_PLAYER_ADVANCEMENTS = Maps.newHashMap();

    /**
     * True if any class in the superclass chain has a simple name containing FakePlayer, so fake
     * players from different libraries match without depending on them. Null gives false.
     */
    public static boolean isFakePlayer(ServerPlayer player) {
        if (player == null) return false;
        Class<?> clazz = player.getClass();
        while (clazz != null && clazz != Object.class) {
            String name = clazz.getSimpleName();
            if (name.contains("FakePlayer")) return true;
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    /**
     * Keeps one cached instance per UUID, backed by <uuid>.json in the advancements directory.
     * Returns null when the player has no server or construction throws.
     */
    public static PlayerAdvancements getOrCreateFakePlayerAdvancements(ServerPlayer fakePlayer, PlayerList playerList) {
        UUID uuid = fakePlayer.getUUID();
        PlayerAdvancements existing = FAKE_PLAYER_ADVANCEMENTS.get(uuid);
        if (existing != null) return existing;
        try {
            MinecraftServer server = fakePlayer.getServer();
            if (server == null) return null;
            Path path = server.getWorldPath(LevelResource.PLAYER_ADVANCEMENTS_DIR).resolve(uuid + ".json");
            PlayerAdvancements adv = new PlayerAdvancements(server.getFixerUpper(), playerList, server.getAdvancements(), path, fakePlayer);
            // Detached from criterion triggers before it is cached.
            adv.stopListening();
            FAKE_PLAYER_ADVANCEMENTS.put(uuid, adv);
            return adv;
        } catch (Throwable t) {
            LOGGER.debug("[Reggadium] Failed to create fake player advancements: {}", t.getMessage());
            return null;
        }
    }

    /**
     * Only the most recently unloaded level is remembered, and it is compared by identity hash,
     * not by equals.
     */
    public static boolean isUnloaded(LevelAccessor level) {
        return level != null && LAST_UNLOADED_LEVEL_HASH.get() == System.identityHashCode(level);
    }

    /**
     * The level is recorded first, so isUnloaded already reports true while Flywheel and the
     * unload listeners run.
     */
    public static void onClientLevelUnload(LevelAccessor level) {
        if (level == null) return;
        LAST_UNLOADED_LEVEL_HASH.set(System.identityHashCode(level));
        invalidateFlywheelLevel(level);
        postLevelUnloadEventIfAvailable(level);
    }

    public static void onServerLevelUnload(LevelAccessor level) {
        // Unlike the client path, this does nothing while the memory-leak fix is off.
        if (!Config.fixMemoryLeaksEnabled) return;
        if (level != null) {
            LAST_UNLOADED_LEVEL_HASH.set(System.identityHashCode(level));
        }
        // Drops every cached fake-player entry, not only those of this level. Null values stay.
        FAKE_PLAYER_ADVANCEMENTS.entrySet().removeIf(entry -> {
            PlayerAdvancements adv = entry.getValue();
            if (adv != null) {
                adv.stopListening();
                return true;
            }
            return false;
        });
        invalidateFlywheelLevel(level);
    }

    /**
     * Not gated by config: stops and clears every cached entry.
     */
    public static void onServerStopped() {
        for (PlayerAdvancements adv : FAKE_PLAYER_ADVANCEMENTS.values()) {
            if (adv != null) adv.stopListening();
        }
        FAKE_PLAYER_ADVANCEMENTS.clear();
    }

    /**
     * Drops the client's last picked entity and hit result. Any failure is swallowed.
     */
    public static void clearClientPickEntities() {
        try {
            Minecraft mc = Minecraft.getInstance();
            mc.crosshairPickEntity = null;
            mc.hitResult = null;
        } catch (Throwable ignored) {
        }
    }

    /**
     * NeoForge's bus is tried first. Any failure there, including one thrown by a listener, falls
     * back to the legacy Forge bus, and a second failure is ignored.
     */
    private static void postLevelUnloadEventIfAvailable(LevelAccessor level) {
        try {
            Class<?> neoForge = Class.forName("net.neoforged.neoforge.common.NeoForge");
            Object eventBus = neoForge.getField("EVENT_BUS").get(null);
            Class<?> eventClass = Class.forName("net.neoforged.neoforge.event.level.LevelEvent$Unload");
            Object event = eventClass.getConstructor(LevelAccessor.class).newInstance(level);
            
            Method post = eventBus.getClass().getMethod("post", Class.forName("net.neoforged.bus.api.Event"));
            post.invoke(eventBus, event);
        } catch (Throwable ignored) {
            try {
                Class<?> forge = Class.forName("net.minecraftforge.common.MinecraftForge");
                Object eventBus = forge.getField("EVENT_BUS").get(null);
                Class<?> eventClass = Class.forName("net.minecraftforge.event.level.LevelEvent$Unload");
                Object event = eventClass.getConstructor(LevelAccessor.class).newInstance(level);
                
                Method post = eventBus.getClass().getMethod("post", Class.forName("net.minecraftforge.eventbus.api.Event"));
                post.invoke(eventBus, event);
            } catch (Throwable ignored2) {
            }
        }
    }

    /**
     * No-op when Flywheel is absent or the reflective call fails.
     */
    private static void invalidateFlywheelLevel(LevelAccessor level) {
        if (level == null) return;
        try {
            Class<?> levelAttached = Class.forName("dev.engine_room.flywheel.lib.util.LevelAttached");
            Method invalidate = levelAttached.getMethod("invalidateLevel", LevelAccessor.class);
            invalidate.invoke(null, level);
        } catch (Throwable ignored) {
        }
    }
}
