/*
 * Defines the library's own demo configs as three ConfigBase subclasses, one each for client,
 * common and server, and registers them under the better_lib mod id. Each value is created as a
 * field initializer through the b, i, f, s and e helpers. These take a default, optional bounds, a
 * key and one or more comment lines. init registers the three singletons with the chosen format
 * and loads them in the same call.
 */
package com.garlatia.mods.better_lib.configs.demo;

import com.garlatia.mods.better_lib.configs.BetterLibConfigApi;
import com.garlatia.mods.better_lib.configs.ConfigBase;
import com.garlatia.mods.better_lib.configs.format.ConfigFormat;

/**
 * BetterLibConfigs – bundles all three config categories behind a single registration entry point.
 *
 * ── Usage ────────────────────────────────────────────────────────────────────────────────────────
 *
 *   // During mod setup:
 *   BetterLibConfigs.init();
 *
 *   // To open the config screen:
 *   Minecraft.getInstance().setScreen(BetterLibConfigScreen.ModScreen(null));
 *
 * ─────────────────────────────────────────────────────────────────────────────────────────────────
 */
public class BetterLibConfigs {

    // ── Singleton instances ──────────────────────────────────────────────────────────────────────

    public static final Client CLIENT = new Client();
    /**
     * Each section is a single static instance, created when the class is first loaded and before
     * init registers it.
     */
    public static final Common COMMON = new Common();
    public static final Server SERVER = new Server();

    // ── Init & lookup ────────────────────────────────────────────────────────────────────────────

    /** Registers the configs using the YAML format and loads them. */
    public static void init() {
        // The no-argument form fixes the format to YAML.
        init(ConfigFormat.YAML);
    }

    public static void init(ConfigFormat format) {
        // Registration is chained straight into loadAll, so calling init also loads all three
        // sections in one step.
        BetterLibConfigApi.register("better_lib", format, CLIENT, COMMON, SERVER).loadAll();
    }

    // ── Enums ────────────────────────────────────────────────────────────────────────────────────

    public enum LogLevel { INFO, WARN, DEBUG, TRACE }
    /**
     * These enums back the ConfigEnum values below; the default constant passed to e fixes each
     * value's enum type.
     */
    public enum GraphicsQuality { LOW, MEDIUM, HIGH, ULTRA }
    public enum PvPMode { DISABLED, OPT_IN, ALWAYS_ON }

    // ── CLIENT ───────────────────────────────────────────────────────────────────────────────────

    public static class Client extends ConfigBase {
        /**
         * Arguments run as default, then minimum and maximum for bounded numbers, then key, then
         * the comment lines.
         */
        public final ConfigBool  enableAnimations   = b(true, "enableAnimations", "Whether the config screen should use animations.");
        public final ConfigInt   maxParticles        = i(1000, 100, 10000, "maxParticles", "Maximum particle count.");
        public final ConfigFloat soundVolume         = f(0.8f, 0.0f, 1.0f, "soundVolume",  "Volume multiplier for custom sounds.");
        public final ConfigString greetingMessage    = s("Hello BetterLib!", "greetingMessage", "Custom greeting displayed in player HUD.");

        public final ConfigString themeName          = s("Dark", "themeName",
                "UI Color Theme.",
                "[@cui:Dropdown:Dark,Light,Midnight,Cyberpunk]");

        /**
         * This int takes no minimum or maximum, only a default written as a hex literal, and is
         * tagged as a color field.
         */
        public final ConfigInt   accentColor         = i(0x38BDF8, "accentColor",
                "Accent color used for GUI highlights.",
                "[@cui:ColorField]");

        public final ConfigEnum<GraphicsQuality> graphicsQuality =
                e(GraphicsQuality.HIGH, "graphicsQuality", "Overall graphics quality preset.");

        /**
         * Each subclass reports its section key as its name.
         */
        @Override public String getName() { return "client"; }
    }

    // ── COMMON ───────────────────────────────────────────────────────────────────────────────────

    public static class Common extends ConfigBase {
        /**
         * The second comment line carries a RequiresRestart tag naming CLIENT.
         */
        public final ConfigBool  debugMode        = b(false, "debugMode",
                "Show developer debug logs in console.",
                "[@cui:RequiresRestart:CLIENT]");

        /**
         * The second comment line gives the unit, so the 1 to 120 range means minutes.
         */
        public final ConfigInt   updateInterval   = i(15, 1, 120, "updateInterval",
                "How often to check for updates.", "[in minutes]");

        public final ConfigFloat simulationSpeed  = f(1.0f, 0.1f, 5.0f, "simulationSpeed",
                "Base simulation speed multiplier.");

        public final ConfigString serverName      = s("My Minecraft Server", "serverName",
                "Name of the server displayed in notifications.");

        public final ConfigEnum<LogLevel> logLevel =
                e(LogLevel.INFO, "logLevel", "Console logging verbosity level.");

        @Override public String getName() { return "common"; }
    }

    // ── SERVER ───────────────────────────────────────────────────────────────────────────────────

    public static class Server extends ConfigBase {
        public final ConfigBool allowCheats       = b(false, "allowCheats",
                "Whether cheats and privileged commands are permitted.");
        public final ConfigInt  maxPlayers        = i(20, 1, 100, "maxPlayers",
                "Max allowed concurrent players.");
        public final ConfigString motd            = s("A BetterLib powered world!", "motd",
                "Message of the day displayed to connecting players.");
        public final ConfigEnum<PvPMode> pvpMode =
                e(PvPMode.OPT_IN, "pvpMode", "Server player vs player combat policy.");

        @Override public String getName() { return "server"; }
    }
}
