/*
 * Declares the client configuration schema with NeoForge's ModConfigSpec and exposes each entry to
 * the rest of the mod through the loader-neutral Config fields. The static initializer defines
 * every key under six named sections and then builds SPEC. init() must run before anything reads
 * Config, because it replaces each Config field with a live adapter over the matching spec value
 * and installs the save hook. Reads and writes through those adapters go straight to the spec, so
 * nothing has to be copied when the file changes; config events only trigger Config.sync.
 */
package com.garlatia.mods.reggadium;

import com.garlatia.mods.reggadium.config.ConfigValue;
import com.garlatia.mods.reggadium.extra.BackgroundOpacity;
import com.garlatia.mods.reggadium.extra.CoordPrecision;
import com.garlatia.mods.reggadium.extra.HudColor;
import com.garlatia.mods.reggadium.extra.OverlayCorner;
import com.garlatia.mods.reggadium.extra.TextContrast;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = Reggadium.MODID)
public class ConfigNeoForge {
    /**
     * Used only inside the static block, where each final spec field below is assigned exactly
     * once, as the compiler requires.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * These are spec handles, not values: each get() reads the currently loaded setting. The order
     * of these declarations has no effect, since the file layout follows the define calls below.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_OPTIMIZATIONS;
    public static final ModConfigSpec.BooleanValue SHOW_FPS;
    public static final ModConfigSpec.BooleanValue ENABLE_EXTRA_HUD;
    public static final ModConfigSpec.BooleanValue SHOW_FPS_EXTENDED;
    public static final ModConfigSpec.BooleanValue SHOW_COORDS;
    public static final ModConfigSpec.BooleanValue SHOW_FACING;
    public static final ModConfigSpec.BooleanValue SHOW_BIOME;
    public static final ModConfigSpec.BooleanValue SHOW_MEMORY;
    public static final ModConfigSpec.BooleanValue SHOW_CPU;
    public static final ModConfigSpec.BooleanValue SHOW_GPU;
    public static final ModConfigSpec.BooleanValue SHOW_GAME_TIME;
    public static final ModConfigSpec.BooleanValue SHOW_PING;
    public static final ModConfigSpec.EnumValue<OverlayCorner> OVERLAY_CORNER;
    public static final ModConfigSpec.IntValue HUD_SCALE;
    public static final ModConfigSpec.EnumValue<TextContrast> TEXT_CONTRAST;
    public static final ModConfigSpec.EnumValue<BackgroundOpacity> BACKGROUND_OPACITY;
    public static final ModConfigSpec.EnumValue<CoordPrecision> COORD_PRECISION;
    public static final ModConfigSpec.EnumValue<HudColor> FPS_COLOR;
    public static final ModConfigSpec.EnumValue<HudColor> COORDS_COLOR;
    public static final ModConfigSpec.EnumValue<HudColor> FACING_COLOR;
    public static final ModConfigSpec.EnumValue<HudColor> BIOME_COLOR;
    public static final ModConfigSpec.EnumValue<HudColor> MEMORY_COLOR;
    public static final ModConfigSpec.EnumValue<HudColor> CPU_COLOR;
    public static final ModConfigSpec.EnumValue<HudColor> GPU_COLOR;
    public static final ModConfigSpec.EnumValue<HudColor> TIME_COLOR;
    public static final ModConfigSpec.EnumValue<HudColor> PING_COLOR;
    public static final ModConfigSpec.BooleanValue FAST_SUPER_BYTE_BUFFER;
    public static final ModConfigSpec.BooleanValue BACKFACE_CULLING;
    public static final ModConfigSpec.BooleanValue FAST_LIGHT_CACHE;
    public static final ModConfigSpec.BooleanValue CULL_BELTS;
    public static final ModConfigSpec.BooleanValue KINETIC_CULLING;
    public static final ModConfigSpec.BooleanValue SKIP_STATIONARY_KINETICS;
    public static final ModConfigSpec.BooleanValue KINETIC_AUDIO_THROTTLING;
    public static final ModConfigSpec.BooleanValue KINETIC_LOD;
    public static final ModConfigSpec.BooleanValue CULL_BLOCK_ENTITIES;
    public static final ModConfigSpec.BooleanValue CULL_PARTICLES;
    public static final ModConfigSpec.BooleanValue REDUCE_BLOCK_ENTITY_LAG;
    public static final ModConfigSpec.BooleanValue CULL_ENTITIES;
    public static final ModConfigSpec.BooleanValue CULL_SHADOWS;
    public static final ModConfigSpec.BooleanValue CREATE_FX_CULL;
    public static final ModConfigSpec.BooleanValue AGGRESSIVE_TICK_SLEEP;
    public static final ModConfigSpec.BooleanValue FIX_MEMORY_LEAKS;
    public static final ModConfigSpec.BooleanValue FIX_CLIENT_LEVEL_LEAK;
    public static final ModConfigSpec.BooleanValue FIX_FAKE_PLAYER_LEAK;
    public static final ModConfigSpec.BooleanValue FIX_DEBUG_SUBSCRIPTION_LEAK;
    public static final ModConfigSpec.BooleanValue OPTIMIZE_CONTRAPTIONS;
    public static final ModConfigSpec.BooleanValue OPTIMIZE_ENTITY_RENDERING;

    /**
     * Built last in the static block, after every key is defined. ReggadiumNeoForge registers it
     * as the CLIENT config, and the save hook checks isLoaded() on it.
     */
    public static final ModConfigSpec SPEC;

    static {
        // Each push opens a named section and the matching pop closes it. A missing pop would nest
        // every later key inside this section, so keys land in the file as
        // general.enableOptimizations, extra.showCoords and so on.
        BUILDER.push("general");
        ENABLE_OPTIMIZATIONS = BUILDER.define("enableOptimizations", true);
        SHOW_FPS = BUILDER.define("showFps", true);
        BUILDER.pop();

        BUILDER.push("extra");
        // The HUD master switch defaults to on, but every individual show readout in this section
        // defaults to false.
        ENABLE_EXTRA_HUD = BUILDER.define("enableExtraHud", true);
        SHOW_FPS_EXTENDED = BUILDER.define("showFpsExtended", false);
        SHOW_COORDS = BUILDER.define("showCoords", false);
        SHOW_FACING = BUILDER.define("showFacing", false);
        SHOW_BIOME = BUILDER.define("showBiome", false);
        SHOW_MEMORY = BUILDER.define("showMemory", false);
        SHOW_CPU = BUILDER.define("showCpu", false);
        SHOW_GPU = BUILDER.define("showGpu", false);
        SHOW_GAME_TIME = BUILDER.define("showGameTime", false);
        SHOW_PING = BUILDER.define("showPing", false);
        OVERLAY_CORNER = BUILDER.defineEnum("overlayCorner", OverlayCorner.TOP_LEFT);
        // Percentage scale with a default of 100, and the spec accepts only 50 through 200, so a
        // stored 250 falls outside the range and fails validation.
        HUD_SCALE = BUILDER.defineInRange("hudScale", 100, 50, 200);
        TEXT_CONTRAST = BUILDER.defineEnum("textContrast", TextContrast.SHADOW);
        BACKGROUND_OPACITY = BUILDER.defineEnum("backgroundOpacity", BackgroundOpacity.MEDIUM);
        COORD_PRECISION = BUILDER.defineEnum("coordPrecision", CoordPrecision.TWO_DECIMALS);
        // fps, memory, cpu, gpu and ping default to DYNAMIC, while coords, facing, biome and time
        // default to fixed colors.
        FPS_COLOR = BUILDER.defineEnum("fpsColor", HudColor.DYNAMIC);
        COORDS_COLOR = BUILDER.defineEnum("coordsColor", HudColor.WHITE);
        FACING_COLOR = BUILDER.defineEnum("facingColor", HudColor.GRAY);
        BIOME_COLOR = BUILDER.defineEnum("biomeColor", HudColor.CYAN);
        MEMORY_COLOR = BUILDER.defineEnum("memoryColor", HudColor.DYNAMIC);
        CPU_COLOR = BUILDER.defineEnum("cpuColor", HudColor.DYNAMIC);
        GPU_COLOR = BUILDER.defineEnum("gpuColor", HudColor.DYNAMIC);
        TIME_COLOR = BUILDER.defineEnum("timeColor", HudColor.GOLD);
        PING_COLOR = BUILDER.defineEnum("pingColor", HudColor.DYNAMIC);
        BUILDER.pop();

        // Every toggle in the performance, memory, quality and advanced sections defaults to true.
        BUILDER.push("performance");
        FAST_SUPER_BYTE_BUFFER = BUILDER.define("fastSuperByteBuffer", true);
        BACKFACE_CULLING = BUILDER.define("backfaceCulling", true);
        FAST_LIGHT_CACHE = BUILDER.define("fastLightCache", true);
        CULL_BELTS = BUILDER.define("cullBelts", true);
        KINETIC_CULLING = BUILDER.define("kineticCulling", true);
        SKIP_STATIONARY_KINETICS = BUILDER.define("skipStationaryKinetics", true);
        KINETIC_AUDIO_THROTTLING = BUILDER.define("kineticAudioThrottling", true);
        KINETIC_LOD = BUILDER.define("kineticLod", true);
        CULL_BLOCK_ENTITIES = BUILDER.define("cullBlockEntities", true);
        CULL_PARTICLES = BUILDER.define("cullParticles", true);
        REDUCE_BLOCK_ENTITY_LAG = BUILDER.define("reduceBlockEntityLag", true);
        CULL_ENTITIES = BUILDER.define("cullEntities", true);
        CULL_SHADOWS = BUILDER.define("cullShadows", true);
        CREATE_FX_CULL = BUILDER.define("createFxCull", true);
        AGGRESSIVE_TICK_SLEEP = BUILDER.define("aggressiveTickSleep", true);
        BUILDER.pop();

        BUILDER.push("memory");
        FIX_MEMORY_LEAKS = BUILDER.define("fixMemoryLeaks", true);
        FIX_CLIENT_LEVEL_LEAK = BUILDER.define("fixClientLevelLeak", true);
        FIX_FAKE_PLAYER_LEAK = BUILDER.define("fixFakePlayerLeak", true);
        FIX_DEBUG_SUBSCRIPTION_LEAK = BUILDER.define("fixDebugSubscriptionLeak", true);
        BUILDER.pop();

        BUILDER.push("quality");
        OPTIMIZE_CONTRAPTIONS = BUILDER.define("optimizeContraptions", true);
        BUILDER.pop();

        BUILDER.push("advanced");
        OPTIMIZE_ENTITY_RENDERING = BUILDER.define("optimizeEntityRendering", true);
        BUILDER.pop();

        // build() must come after the final pop; a key defined after this line would not be part
        // of SPEC.
        SPEC = BUILDER.build();
    }

    /**
     * ReggadiumNeoForge calls this first in its constructor, before the spec is registered.
     * Wrapping reads no value, so it does not need the file to be loaded; values are fetched
     * later, on each get().
     */
    public static void init() {
        // Each Config field gets its own adapter, and a key left out here would not be bound to
        // the file at all.
        Config.ENABLE_OPTIMIZATIONS = wrap(ENABLE_OPTIMIZATIONS);
        Config.SHOW_FPS = wrap(SHOW_FPS);
        Config.ENABLE_EXTRA_HUD = wrap(ENABLE_EXTRA_HUD);
        Config.SHOW_FPS_EXTENDED = wrap(SHOW_FPS_EXTENDED);
        Config.SHOW_COORDS = wrap(SHOW_COORDS);
        Config.SHOW_FACING = wrap(SHOW_FACING);
        Config.SHOW_BIOME = wrap(SHOW_BIOME);
        Config.SHOW_MEMORY = wrap(SHOW_MEMORY);
        Config.SHOW_CPU = wrap(SHOW_CPU);
        Config.SHOW_GPU = wrap(SHOW_GPU);
        Config.SHOW_GAME_TIME = wrap(SHOW_GAME_TIME);
        Config.SHOW_PING = wrap(SHOW_PING);
        Config.OVERLAY_CORNER = wrap(OVERLAY_CORNER);
        Config.HUD_SCALE = wrap(HUD_SCALE);
        Config.TEXT_CONTRAST = wrap(TEXT_CONTRAST);
        Config.BACKGROUND_OPACITY = wrap(BACKGROUND_OPACITY);
        Config.COORD_PRECISION = wrap(COORD_PRECISION);
        Config.FPS_COLOR = wrap(FPS_COLOR);
        Config.COORDS_COLOR = wrap(COORDS_COLOR);
        Config.FACING_COLOR = wrap(FACING_COLOR);
        Config.BIOME_COLOR = wrap(BIOME_COLOR);
        Config.MEMORY_COLOR = wrap(MEMORY_COLOR);
        Config.CPU_COLOR = wrap(CPU_COLOR);
        Config.GPU_COLOR = wrap(GPU_COLOR);
        Config.TIME_COLOR = wrap(TIME_COLOR);
        Config.PING_COLOR = wrap(PING_COLOR);
        Config.FAST_SUPER_BYTE_BUFFER = wrap(FAST_SUPER_BYTE_BUFFER);
        Config.BACKFACE_CULLING = wrap(BACKFACE_CULLING);
        Config.FAST_LIGHT_CACHE = wrap(FAST_LIGHT_CACHE);
        Config.CULL_BELTS = wrap(CULL_BELTS);
        Config.KINETIC_CULLING = wrap(KINETIC_CULLING);
        Config.SKIP_STATIONARY_KINETICS = wrap(SKIP_STATIONARY_KINETICS);
        Config.KINETIC_AUDIO_THROTTLING = wrap(KINETIC_AUDIO_THROTTLING);
        Config.KINETIC_LOD = wrap(KINETIC_LOD);
        Config.CULL_BLOCK_ENTITIES = wrap(CULL_BLOCK_ENTITIES);
        Config.CULL_PARTICLES = wrap(CULL_PARTICLES);
        Config.REDUCE_BLOCK_ENTITY_LAG = wrap(REDUCE_BLOCK_ENTITY_LAG);
        Config.CULL_ENTITIES = wrap(CULL_ENTITIES);
        Config.CULL_SHADOWS = wrap(CULL_SHADOWS);
        Config.CREATE_FX_CULL = wrap(CREATE_FX_CULL);
        Config.AGGRESSIVE_TICK_SLEEP = wrap(AGGRESSIVE_TICK_SLEEP);
        Config.FIX_MEMORY_LEAKS = wrap(FIX_MEMORY_LEAKS);
        Config.FIX_CLIENT_LEVEL_LEAK = wrap(FIX_CLIENT_LEVEL_LEAK);
        Config.FIX_FAKE_PLAYER_LEAK = wrap(FIX_FAKE_PLAYER_LEAK);
        Config.FIX_DEBUG_SUBSCRIPTION_LEAK = wrap(FIX_DEBUG_SUBSCRIPTION_LEAK);
        Config.OPTIMIZE_CONTRAPTIONS = wrap(OPTIMIZE_CONTRAPTIONS);
        Config.OPTIMIZE_ENTITY_RENDERING = wrap(OPTIMIZE_ENTITY_RENDERING);

        // set() only changes the in-memory value, so callers persist through this hook. It skips
        // the save while SPEC has no loaded file behind it, for example before the client config
        // has been read.
        Config.saveHandler = () -> {
            if (SPEC.isLoaded()) {
                SPEC.save();
            }
        };
    }

    /**
     * Adapts a spec entry to the mod's own ConfigValue interface by delegation. It holds the spec
     * handle rather than a snapshot, so get() reflects the latest load or reload and set() writes
     * back into the same entry.
     */
    private static <T> ConfigValue<T> wrap(ModConfigSpec.ConfigValue<T> neoforgeVal) {
        return new ConfigValue<T>() {
            @Override
            public T get() {
                return neoforgeVal.get();
            }

            @Override
            public void set(T value) {
                neoforgeVal.set(value);
            }
        };
    }

    /**
     * Runs for every ModConfigEvent this class receives, without checking the event kind or which
     * config it is for, and hands off to Config.sync.
     */
    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        Config.sync();
    }
}
