/*
 * Keeps a process-wide registry of config entries keyed by lower-cased mod id. Each entry bundles
 * up to three ConfigBase trees (client, common and server), a shared format, and a GUI title and
 * background. Callers get an entry from register(), attach configs and settings through the
 * chained setters, then call loadAll() or saveAll(). Later code finds entries with get() or
 * hasConfigs(). Attaching a config stamps it with the entry's mod id and format, so its files land
 * in that mod's config directory.
 */
package com.garlatia.mods.better_lib.configs;

import com.garlatia.mods.better_lib.configs.format.ConfigFormat;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * The core API of BetterLib Config.
 * Provides a centralized registration and management system for config classes based on their clientConfig/commonConfig/serverConfig types.
 */
public class BetterLibConfigApi {

    /**
     * Concurrent map so registration and lookup need no external locking; keys are always the
     * lower-cased id produced by ModConfigEntry.
     */
    private static final Map<String, ModConfigEntry> MOD_CONFIGS = new ConcurrentHashMap<>();

    /**
     * Mutable builder: each setter returns this so a registration can be written as one chain.
     */
    public static class ModConfigEntry {
        public final String modId;
        public ConfigFormat format; // <-- The global format setting
        public ConfigBase client;
        public ConfigBase common;
        public ConfigBase server;

        // Customization fields for the GUI
        public ResourceLocation background;
        public Component title;

        public ModConfigEntry(String modId) {
            this(modId, null);
        }

        public ModConfigEntry(String modId, ConfigFormat format) {
            // Lower-casing here is what makes get("MyMod") and register("mymod") refer to the same
            // key; a null id is stored as "unknown".
            this.modId = modId != null ? modId.toLowerCase() : "unknown";
            this.format = format;
        }

        /**
         * Pushes the new format into configs already attached, so the order of format() and
         * client()/common()/server() calls does not matter. A null format is stored but not
         * pushed, so attached configs keep whatever they had.
         */
        public ModConfigEntry format(ConfigFormat format) {
            this.format = format;
            if (client != null && format != null) client.setFormat(format);
            if (common != null && format != null) common.setFormat(format);
            if (server != null && format != null) server.setFormat(format);
            return this;
        }

        public ModConfigEntry client(ConfigBase client) {
            this.client = client;
            if (client != null) {
                // ConfigBase.getModId() falls back to "better_lib" when no id was set, so this
                // test catches configs that never received an id. A config already tied to another
                // mod keeps that id. setModId also recurses into nested children.
                if (client.getModId() == null || "better_lib".equals(client.getModId())) {
                    client.setModId(this.modId);
                }
                // Only an explicit entry format overrides the config's own; with none set, the
                // config keeps its format or detects one from disk.
                if (this.format != null) client.setFormat(this.format);
            }
            return this;
        }

        public ModConfigEntry common(ConfigBase common) {
            this.common = common;
            if (common != null) {
                if (common.getModId() == null || "better_lib".equals(common.getModId())) {
                    common.setModId(this.modId);
                }
                if (this.format != null) common.setFormat(this.format);
            }
            return this;
        }

        public ModConfigEntry server(ConfigBase server) {
            this.server = server;
            if (server != null) {
                if (server.getModId() == null || "better_lib".equals(server.getModId())) {
                    server.setModId(this.modId);
                }
                if (this.format != null) server.setFormat(this.format);
            }
            return this;
        }

        public ModConfigEntry background(ResourceLocation background) {
            this.background = background;
            return this;
        }

        public ModConfigEntry title(Component title) {
            this.title = title;
            return this;
        }

        /**
         * Eagerly load all attached configs from disk.
         */
        public ModConfigEntry loadAll() {
            // Each load() resolves its own file and logs its own failures, so one bad file does
            // not stop the others from loading.
            if (client != null) client.load();
            if (common != null) common.load();
            if (server != null) server.load();
            return this;
        }

        /**
         * Eagerly save all attached configs to disk.
         */
        public ModConfigEntry saveAll() {
            // Each save() creates missing directories and logs its own errors, so a failure in
            // client does not prevent common and server from being written.
            if (client != null) client.save();
            if (common != null) common.save();
            if (server != null) server.save();
            return this;
        }
    }

    /**
     * Entry point to register a mod's configurations.
     */
    public static ModConfigEntry register(String modId) {
        return register(modId, null);
    }
    public static ModConfigEntry register(String modId, ConfigFormat format) {
        ModConfigEntry entry = new ModConfigEntry(modId, format);
        // put replaces any earlier entry under the same lower-cased id, so registering twice
        // discards the first entry's configs and settings.
        MOD_CONFIGS.put(entry.modId, entry);
        return entry;
    }
    public static ModConfigEntry register(String modId, ConfigBase client, ConfigBase common, ConfigBase server) {
        return register(modId, null, client, common, server);
    }
    public static ModConfigEntry register(String modId, ConfigFormat format, ConfigBase client, ConfigBase common, ConfigBase server) {
        // The setters run with the format already set, so each attached config is stamped as it is
        // attached; the format() call below then pushes it to all three together.
        ModConfigEntry entry = new ModConfigEntry(modId, format)
                .client(client)
                .common(common)
                .server(server);
        if (format != null) entry.format(format);
        MOD_CONFIGS.put(entry.modId, entry);
        return entry;
    }

    public static ModConfigEntry get(String modId) {
        // Lower-cases the lookup the same way registration does; null yields null rather than an
        // exception.
        return modId != null ? MOD_CONFIGS.get(modId.toLowerCase()) : null;
    }

    public static boolean hasConfigs(String modId) {
        return modId != null && MOD_CONFIGS.containsKey(modId.toLowerCase());
    }

    public static Set<String> getRegisteredModIds() {
        // A read-only view of the live key set, so it shows later registrations; iterating it
        // during registration is weakly consistent rather than failing.
        return Collections.unmodifiableSet(MOD_CONFIGS.keySet());
    }
}
