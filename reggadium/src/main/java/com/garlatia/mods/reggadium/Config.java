/*
 * Keeps every mod setting in two forms: a ConfigValue holder built with ConfigValue.of(default)
 * and read through get(), and a plain static field that other code can read directly. sync is the
 * only code here that updates the plain fields: it reads each holder once, stores the value in its
 * matching field, and copies the HUD values on into ExtraSettings. So after any change to a
 * holder, sync must run before the cached fields or ExtraSettings show it. save only runs the
 * replaceable saveHandler and catches its failures. Each field's initial value matches its
 * holder's default, so code that reads the fields before the first sync sees the same values.
 */
package com.garlatia.mods.reggadium;

import com.garlatia.mods.reggadium.config.ConfigValue;
import com.garlatia.mods.reggadium.extra.BackgroundOpacity;
import com.garlatia.mods.reggadium.extra.CoordPrecision;
import com.garlatia.mods.reggadium.extra.ExtraSettings;
import com.garlatia.mods.reggadium.extra.HudColor;
import com.garlatia.mods.reggadium.extra.OverlayCorner;
import com.garlatia.mods.reggadium.extra.TextContrast;

/**
 * The class has only static members, so all of its state is shared process-wide. Nothing here
 * guards the fields, so a reader running while sync is partway through can see some new values and
 * some old ones.
 */
public class Config {

    /**
     * The master switch is cached only as optimizationsEnabled. sync does not forward it to
     * ExtraSettings.
     */
    public static ConfigValue<Boolean> ENABLE_OPTIMIZATIONS = ConfigValue.of(true);

    /**
     * Each HUD toggle is cached in the matching showXEnabled field and then copied to
     * ExtraSettings. ENABLE_EXTRA_HUD is the exception in naming: it reaches ExtraSettings as
     * ExtraSettings.enabled.
     */
    public static ConfigValue<Boolean> SHOW_FPS = ConfigValue.of(true);
    public static ConfigValue<Boolean> ENABLE_EXTRA_HUD = ConfigValue.of(true);
    public static ConfigValue<Boolean> SHOW_FPS_EXTENDED = ConfigValue.of(false);
    public static ConfigValue<Boolean> SHOW_COORDS = ConfigValue.of(false);
    public static ConfigValue<Boolean> SHOW_FACING = ConfigValue.of(false);
    public static ConfigValue<Boolean> SHOW_BIOME = ConfigValue.of(false);
    public static ConfigValue<Boolean> SHOW_MEMORY = ConfigValue.of(false);
    public static ConfigValue<Boolean> SHOW_CPU = ConfigValue.of(false);
    public static ConfigValue<Boolean> SHOW_GPU = ConfigValue.of(false);
    public static ConfigValue<Boolean> SHOW_GAME_TIME = ConfigValue.of(false);
    public static ConfigValue<Boolean> SHOW_PING = ConfigValue.of(false);

    /**
     * Layout settings for the overlay. HUD_SCALE holds a plain Integer that defaults to 100. sync
     * passes it through with no range check, so whatever the holder returns reaches
     * ExtraSettings.hudScale unchanged.
     */
    public static ConfigValue<OverlayCorner> OVERLAY_CORNER = ConfigValue.of(OverlayCorner.TOP_LEFT);
    public static ConfigValue<Integer> HUD_SCALE = ConfigValue.of(100);
    public static ConfigValue<TextContrast> TEXT_CONTRAST = ConfigValue.of(TextContrast.SHADOW);
    public static ConfigValue<BackgroundOpacity> BACKGROUND_OPACITY = ConfigValue.of(BackgroundOpacity.MEDIUM);

    /**
     * Per-line text colours plus coordinate precision. Several colours default to DYNAMIC, while
     * others use fixed colours such as WHITE, GRAY, CYAN or GOLD.
     */
    public static ConfigValue<CoordPrecision> COORD_PRECISION = ConfigValue.of(CoordPrecision.TWO_DECIMALS);
    public static ConfigValue<HudColor> FPS_COLOR = ConfigValue.of(HudColor.DYNAMIC);
    public static ConfigValue<HudColor> COORDS_COLOR = ConfigValue.of(HudColor.WHITE);
    public static ConfigValue<HudColor> FACING_COLOR = ConfigValue.of(HudColor.GRAY);
    public static ConfigValue<HudColor> BIOME_COLOR = ConfigValue.of(HudColor.CYAN);
    public static ConfigValue<HudColor> MEMORY_COLOR = ConfigValue.of(HudColor.DYNAMIC);
    public static ConfigValue<HudColor> CPU_COLOR = ConfigValue.of(HudColor.DYNAMIC);
    public static ConfigValue<HudColor> GPU_COLOR = ConfigValue.of(HudColor.DYNAMIC);
    public static ConfigValue<HudColor> TIME_COLOR = ConfigValue.of(HudColor.GOLD);
    public static ConfigValue<HudColor> PING_COLOR = ConfigValue.of(HudColor.DYNAMIC);

    /**
     * Optimization toggles. sync copies them only into the Config fields below, never into
     * ExtraSettings, so code that needs them must read Config directly.
     */
    public static ConfigValue<Boolean> FAST_SUPER_BYTE_BUFFER = ConfigValue.of(true);
    public static ConfigValue<Boolean> BACKFACE_CULLING = ConfigValue.of(true);
    public static ConfigValue<Boolean> FAST_LIGHT_CACHE = ConfigValue.of(true);
    public static ConfigValue<Boolean> CULL_BELTS = ConfigValue.of(true);
    public static ConfigValue<Boolean> KINETIC_CULLING = ConfigValue.of(true);
    public static ConfigValue<Boolean> SKIP_STATIONARY_KINETICS = ConfigValue.of(true);
    public static ConfigValue<Boolean> KINETIC_AUDIO_THROTTLING = ConfigValue.of(true);
    public static ConfigValue<Boolean> KINETIC_LOD = ConfigValue.of(true);
    public static ConfigValue<Boolean> CULL_BLOCK_ENTITIES = ConfigValue.of(true);
    public static ConfigValue<Boolean> CULL_PARTICLES = ConfigValue.of(true);
    public static ConfigValue<Boolean> REDUCE_BLOCK_ENTITY_LAG = ConfigValue.of(true);
    public static ConfigValue<Boolean> CULL_ENTITIES = ConfigValue.of(true);
    public static ConfigValue<Boolean> CULL_SHADOWS = ConfigValue.of(true);
    public static ConfigValue<Boolean> CREATE_FX_CULL = ConfigValue.of(true);
    public static ConfigValue<Boolean> AGGRESSIVE_TICK_SLEEP = ConfigValue.of(true);
    public static ConfigValue<Boolean> FIX_MEMORY_LEAKS = ConfigValue.of(true);
    public static ConfigValue<Boolean> FIX_CLIENT_LEVEL_LEAK = ConfigValue.of(true);
    public static ConfigValue<Boolean> FIX_FAKE_PLAYER_LEAK = ConfigValue.of(true);
    public static ConfigValue<Boolean> FIX_DEBUG_SUBSCRIPTION_LEAK = ConfigValue.of(true);
    public static ConfigValue<Boolean> OPTIMIZE_CONTRAPTIONS = ConfigValue.of(true);
    public static ConfigValue<Boolean> OPTIMIZE_ENTITY_RENDERING = ConfigValue.of(true);

    /**
     * This cache is written only by sync. Until sync first runs, it keeps the initializer value,
     * which equals the holder's default.
     */
    public static boolean optimizationsEnabled = true;

    /**
     * Primitive caches for the Boolean holders. If a holder's get() returned null, auto-unboxing
     * during sync would throw NullPointerException.
     */
    public static boolean showFpsEnabled = true;
    public static boolean extraHudEnabled = true;
    public static boolean showFpsExtendedEnabled = false;
    public static boolean showCoordsEnabled = false;
    public static boolean showFacingEnabled = false;
    public static boolean showBiomeEnabled = false;
    public static boolean showMemoryEnabled = false;
    public static boolean showCpuEnabled = false;
    public static boolean showGpuEnabled = false;
    public static boolean showGameTimeEnabled = false;
    public static boolean showPingEnabled = false;

    /**
     * The enum caches can take null without error, because no unboxing happens. hudScale is an
     * int, so a null Integer from HUD_SCALE would throw while syncing.
     */
    public static OverlayCorner overlayCorner = OverlayCorner.TOP_LEFT;
    public static int hudScale = 100;
    public static TextContrast textContrast = TextContrast.SHADOW;
    public static BackgroundOpacity backgroundOpacity = BackgroundOpacity.MEDIUM;

    public static CoordPrecision coordPrecision = CoordPrecision.TWO_DECIMALS;
    public static HudColor fpsColor = HudColor.DYNAMIC;
    public static HudColor coordsColor = HudColor.WHITE;
    public static HudColor facingColor = HudColor.GRAY;
    public static HudColor biomeColor = HudColor.CYAN;
    public static HudColor memoryColor = HudColor.DYNAMIC;
    public static HudColor cpuColor = HudColor.DYNAMIC;
    public static HudColor gpuColor = HudColor.DYNAMIC;
    public static HudColor timeColor = HudColor.GOLD;
    public static HudColor pingColor = HudColor.DYNAMIC;

    /**
     * The field names are shorter than the holder names in places, for example
     * FAST_SUPER_BYTE_BUFFER feeds fastSbbEnabled. The pairing is fixed only by the assignments in
     * sync.
     */
    public static boolean fastSbbEnabled = true;
    public static boolean backfaceCullingEnabled = true;
    public static boolean fastLightCacheEnabled = true;
    public static boolean cullBeltsEnabled = true;
    public static boolean kineticCullingEnabled = true;
    public static boolean skipStationaryKineticsEnabled = true;
    public static boolean kineticAudioThrottlingEnabled = true;
    public static boolean kineticLodEnabled = true;
    public static boolean cullBlockEntitiesEnabled = true;
    public static boolean cullParticlesEnabled = true;
    public static boolean reduceBlockEntityLagEnabled = true;
    public static boolean cullEntitiesEnabled = true;
    public static boolean cullShadowsEnabled = true;
    public static boolean createFxCullEnabled = true;
    public static boolean aggressiveTickSleepEnabled = true;
    public static boolean fixMemoryLeaksEnabled = true;
    public static boolean fixClientLevelLeakEnabled = true;
    public static boolean fixFakePlayerLeakEnabled = true;
    public static boolean fixDebugSubscriptionLeakEnabled = true;
    public static boolean optimizeContraptionsEnabled = true;
    public static boolean optimizeEntityRenderingEnabled = true;

    /**
     * Defaults to a no-op, so save does nothing until a handler is assigned. A null handler makes
     * run() throw NullPointerException, which save then logs.
     */
    public static Runnable saveHandler = () -> {
    };

    /**
     * Runs the installed handler and logs any Throwable, errors included, so save never throws. It
     * does not call sync, so saving leaves the cached fields as they were.
     */
    public static void save() {
        try {
            // saveHandler is read at call time, so assigning a new handler affects the next save
            // without any other step.
            saveHandler.run();
        } catch (Throwable t) {
            // Catching Throwable also swallows Errors, so a caller of save cannot tell whether the
            // save succeeded.
            Reggadium.LOGGER.error("[Reggadium] Failed to save config", t);
        }
    }

    /**
     * Updates runs in three groups: the HUD toggles and appearance values, then the copy into
     * ExtraSettings, then the optimization flags. Each holder is read exactly once per call.
     * Nothing catches exceptions here: if an unboxing NullPointerException or an exception from
     * any get() occurs, every field before it is already updated and every field after it stays
     * stale. Calling sync twice in a row gives the same result as calling it once, as long as the
     * holders have not changed in between.
     */
    public static void sync() {
        optimizationsEnabled = ENABLE_OPTIMIZATIONS.get();
        showFpsEnabled = SHOW_FPS.get();
        extraHudEnabled = ENABLE_EXTRA_HUD.get();
        showFpsExtendedEnabled = SHOW_FPS_EXTENDED.get();
        showCoordsEnabled = SHOW_COORDS.get();
        showFacingEnabled = SHOW_FACING.get();
        showBiomeEnabled = SHOW_BIOME.get();
        showMemoryEnabled = SHOW_MEMORY.get();
        showCpuEnabled = SHOW_CPU.get();
        showGpuEnabled = SHOW_GPU.get();
        showGameTimeEnabled = SHOW_GAME_TIME.get();
        showPingEnabled = SHOW_PING.get();

        // These four values decide where and how the overlay is drawn. They are read before
        // ExtraSettings is filled, so the copy below uses the values just read.
        overlayCorner = OVERLAY_CORNER.get();
        hudScale = HUD_SCALE.get();
        textContrast = TEXT_CONTRAST.get();
        backgroundOpacity = BACKGROUND_OPACITY.get();

        // Colours are copied as enum references. How DYNAMIC is turned into an actual colour is
        // decided by whoever reads ExtraSettings, not here.
        coordPrecision = COORD_PRECISION.get();
        fpsColor = FPS_COLOR.get();
        coordsColor = COORDS_COLOR.get();
        facingColor = FACING_COLOR.get();
        biomeColor = BIOME_COLOR.get();
        memoryColor = MEMORY_COLOR.get();
        cpuColor = CPU_COLOR.get();
        gpuColor = GPU_COLOR.get();
        timeColor = TIME_COLOR.get();
        pingColor = PING_COLOR.get();

        // ExtraSettings is filled from the cached fields rather than straight from the holders, so
        // this block must stay after the reads above. If it ran earlier, ExtraSettings would
        // receive the values from the previous sync.
        ExtraSettings.enabled = extraHudEnabled;
        ExtraSettings.showFps = showFpsEnabled;
        ExtraSettings.showFpsExtended = showFpsExtendedEnabled;
        ExtraSettings.showCoords = showCoordsEnabled;
        ExtraSettings.showFacing = showFacingEnabled;
        ExtraSettings.showBiome = showBiomeEnabled;
        ExtraSettings.showMemory = showMemoryEnabled;
        ExtraSettings.showCpu = showCpuEnabled;
        ExtraSettings.showGpu = showGpuEnabled;
        ExtraSettings.showGameTime = showGameTimeEnabled;
        ExtraSettings.showPing = showPingEnabled;

        // Every layout and colour value is copied here, including coordPrecision. After this
        // block, ExtraSettings matches the Config HUD fields one for one.
        ExtraSettings.overlayCorner = overlayCorner;
        ExtraSettings.hudScale = hudScale;
        ExtraSettings.textContrast = textContrast;
        ExtraSettings.backgroundOpacity = backgroundOpacity;
        ExtraSettings.coordPrecision = coordPrecision;
        ExtraSettings.fpsColor = fpsColor;
        ExtraSettings.coordsColor = coordsColor;
        ExtraSettings.facingColor = facingColor;
        ExtraSettings.biomeColor = biomeColor;
        ExtraSettings.memoryColor = memoryColor;
        ExtraSettings.cpuColor = cpuColor;
        ExtraSettings.gpuColor = gpuColor;
        ExtraSettings.timeColor = timeColor;
        ExtraSettings.pingColor = pingColor;

        // The optimization flags are read last. This means an exception in the HUD section leaves
        // all of them at their previous values for that call.
        fastSbbEnabled = FAST_SUPER_BYTE_BUFFER.get();
        backfaceCullingEnabled = BACKFACE_CULLING.get();
        fastLightCacheEnabled = FAST_LIGHT_CACHE.get();
        cullBeltsEnabled = CULL_BELTS.get();
        kineticCullingEnabled = KINETIC_CULLING.get();
        skipStationaryKineticsEnabled = SKIP_STATIONARY_KINETICS.get();
        kineticAudioThrottlingEnabled = KINETIC_AUDIO_THROTTLING.get();
        kineticLodEnabled = KINETIC_LOD.get();
        cullBlockEntitiesEnabled = CULL_BLOCK_ENTITIES.get();
        cullParticlesEnabled = CULL_PARTICLES.get();
        reduceBlockEntityLagEnabled = REDUCE_BLOCK_ENTITY_LAG.get();
        cullEntitiesEnabled = CULL_ENTITIES.get();
        cullShadowsEnabled = CULL_SHADOWS.get();
        createFxCullEnabled = CREATE_FX_CULL.get();
        aggressiveTickSleepEnabled = AGGRESSIVE_TICK_SLEEP.get();
        fixMemoryLeaksEnabled = FIX_MEMORY_LEAKS.get();
        fixClientLevelLeakEnabled = FIX_CLIENT_LEVEL_LEAK.get();
        fixFakePlayerLeakEnabled = FIX_FAKE_PLAYER_LEAK.get();
        fixDebugSubscriptionLeakEnabled = FIX_DEBUG_SUBSCRIPTION_LEAK.get();
        optimizeContraptionsEnabled = OPTIMIZE_CONTRAPTIONS.get();
        optimizeEntityRenderingEnabled = OPTIMIZE_ENTITY_RENDERING.get();
    }
}
