/*
 * Registers this mod's settings with Sodium's configuration API. When Sodium calls
 * registerConfigLate, five page factories build option pages from the shared ConfigBuilder, and
 * those pages are attached under the mod's own entry. Every option is wired the same way: the
 * setter writes the new value into a Config spec entry and a cached static field on Config, and
 * for most HUD options into ExtraSettings too. The getter reads the cached Config field back, and
 * Config::save is handed over as the storage handler. The factories only build and return builder
 * objects; shared state changes only when a binding setter runs.
 */
package com.garlatia.mods.reggadium.compat;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.Reggadium;
import com.garlatia.mods.reggadium.extra.BackgroundOpacity;
import com.garlatia.mods.reggadium.extra.CoordPrecision;
import com.garlatia.mods.reggadium.extra.ExtraSettings;
import com.garlatia.mods.reggadium.extra.HudColor;
import com.garlatia.mods.reggadium.extra.OverlayCorner;
import com.garlatia.mods.reggadium.extra.TextContrast;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPointForge;
import net.caffeinemc.mods.sodium.api.config.option.OptionImpact;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.EnumOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ModOptionsBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionGroupBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionPageBuilder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * The annotation carries the mod id "reggadium". The same literal string is the namespace of every
 * option id built in this class, so the entry point and its option ids share one namespace.
 */
@ConfigEntryPointForge("reggadium")
public class ReggadiumSodiumCompat implements ConfigEntryPoint {

    /**
     * Only writes a log line; it builds and registers nothing. The option tree is created only
     * when registerConfigLate runs on an instance of this class.
     */
    public static void init() {
        Reggadium.LOGGER.info("[Reggadium] Initializing Sodium options integration");
    }

    /**
     * Builds the whole option tree in one pass. The five factories run in the order written, and
     * each page is added to modOptions right after it is built: Kinetics, Culling, Pipeline,
     * Memory, Extra. Swapping two addPage lines swaps the order in which those pages are added.
     * Each factory receives the same builder because every page, group and option in this class is
     * created through its factory methods.
     */
    @Override
    public void registerConfigLate(ConfigBuilder builder) {
        // registerOwnModOptions gives the entry for the mod that owns this entry point. The name
        // set on it is the fixed literal "Reggadium", not a translation key like the page, group
        // and option names below, so it is not looked up in language files.
        ModOptionsBuilder modOptions = builder.registerOwnModOptions();
        modOptions.setName("Reggadium");

        modOptions.addPage(createKineticsPage(builder));
        modOptions.addPage(createCullingPage(builder));
        modOptions.addPage(createPipelinePage(builder));
        modOptions.addPage(createMemoryPage(builder));
        modOptions.addPage(createExtraPage(builder));
    }

    /**
     * First page, made of two groups: three kinetic streaming toggles, then eight factory culling
     * and throttling toggles. All eleven options are boolean with default true, so resetting them
     * to defaults turns every one on. The impact levels are passed to Sodium and are not read
     * anywhere in this class.
     */
    private static OptionPageBuilder createKineticsPage(ConfigBuilder builder) {
        OptionPageBuilder page = builder.createOptionPage()
                .setName(Component.translatable("reggadium.options.page.kinetics"));

        // Every option follows the same chain: an id under the reggadium namespace, name and
        // tooltip keys that repeat that id, Config::save as storage handler, and a setter/getter
        // pair. Take fast_sbb set to false: FAST_SUPER_BYTE_BUFFER is set to false, then
        // fastSbbEnabled becomes false. The getter reads only the cached field, so the screen
        // shows fastSbbEnabled even if the spec entry held something else.
        OptionGroupBuilder streamingGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.kinetic_streaming"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "fast_sbb"))
                        .setName(Component.translatable("reggadium.options.fast_sbb.name"))
                        .setTooltip(Component.translatable("reggadium.options.fast_sbb.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.FAST_SUPER_BYTE_BUFFER.set(val); Config.fastSbbEnabled = val; }, () -> Config.fastSbbEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "backface_culling"))
                        .setName(Component.translatable("reggadium.options.backface_culling.name"))
                        .setTooltip(Component.translatable("reggadium.options.backface_culling.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.BACKFACE_CULLING.set(val); Config.backfaceCullingEnabled = val; }, () -> Config.backfaceCullingEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.MEDIUM))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "fast_light_cache"))
                        .setName(Component.translatable("reggadium.options.fast_light_cache.name"))
                        .setTooltip(Component.translatable("reggadium.options.fast_light_cache.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.FAST_LIGHT_CACHE.set(val); Config.fastLightCacheEnabled = val; }, () -> Config.fastLightCacheEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.MEDIUM));
        // Groups are attached in call order, so the streaming group is added before the culling
        // group built next.
        page.addOptionGroup(streamingGroup);

        // Eight toggles. Their impacts are HIGH except for two: skip_stationary_kinetics is MEDIUM
        // and reduce_block_entity_lag is LOW. Each id goes through
        // ResourceLocation.fromNamespaceAndPath, which throws on path characters outside its
        // allowed set, such as uppercase letters. A new id therefore has to follow the lowercase,
        // underscore form used here.
        OptionGroupBuilder cullingGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.factory_culling"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_belts"))
                        .setName(Component.translatable("reggadium.options.cull_belts.name"))
                        .setTooltip(Component.translatable("reggadium.options.cull_belts.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.CULL_BELTS.set(val); Config.cullBeltsEnabled = val; }, () -> Config.cullBeltsEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "kinetic_culling"))
                        .setName(Component.translatable("reggadium.options.kinetic_culling.name"))
                        .setTooltip(Component.translatable("reggadium.options.kinetic_culling.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.KINETIC_CULLING.set(val); Config.kineticCullingEnabled = val; }, () -> Config.kineticCullingEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "skip_stationary_kinetics"))
                        .setName(Component.translatable("reggadium.options.skip_stationary_kinetics.name"))
                        .setTooltip(Component.translatable("reggadium.options.skip_stationary_kinetics.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SKIP_STATIONARY_KINETICS.set(val); Config.skipStationaryKineticsEnabled = val; }, () -> Config.skipStationaryKineticsEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.MEDIUM))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "kinetic_audio_throttling"))
                        .setName(Component.translatable("reggadium.options.kinetic_audio_throttling.name"))
                        .setTooltip(Component.translatable("reggadium.options.kinetic_audio_throttling.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.KINETIC_AUDIO_THROTTLING.set(val); Config.kineticAudioThrottlingEnabled = val; }, () -> Config.kineticAudioThrottlingEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "kinetic_lod"))
                        .setName(Component.translatable("reggadium.options.kinetic_lod.name"))
                        .setTooltip(Component.translatable("reggadium.options.kinetic_lod.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.KINETIC_LOD.set(val); Config.kineticLodEnabled = val; }, () -> Config.kineticLodEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "reduce_block_entity_lag"))
                        .setName(Component.translatable("reggadium.options.reduce_block_entity_lag.name"))
                        .setTooltip(Component.translatable("reggadium.options.reduce_block_entity_lag.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.REDUCE_BLOCK_ENTITY_LAG.set(val); Config.reduceBlockEntityLagEnabled = val; }, () -> Config.reduceBlockEntityLagEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "create_fx_cull"))
                        .setName(Component.translatable("reggadium.options.create_fx_cull.name"))
                        .setTooltip(Component.translatable("reggadium.options.create_fx_cull.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.CREATE_FX_CULL.set(val); Config.createFxCullEnabled = val; }, () -> Config.createFxCullEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "aggressive_tick_sleep"))
                        .setName(Component.translatable("reggadium.options.aggressive_tick_sleep.name"))
                        .setTooltip(Component.translatable("reggadium.options.aggressive_tick_sleep.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.AGGRESSIVE_TICK_SLEEP.set(val); Config.aggressiveTickSleepEnabled = val; }, () -> Config.aggressiveTickSleepEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH));
        page.addOptionGroup(cullingGroup);

        // The page is returned without being attached anywhere; registerConfigLate adds it to the
        // mod entry.
        return page;
    }

    /**
     * Second page: four frustum culling toggles in one group and a single contraption option in
     * another. All five default to true. cull_shadows and optimize_contraptions are MEDIUM impact;
     * the other three are HIGH.
     */
    private static OptionPageBuilder createCullingPage(ConfigBuilder builder) {
        OptionPageBuilder page = builder.createOptionPage()
                .setName(Component.translatable("reggadium.options.page.culling"));

        // The setters follow the two-write pattern. For example, cull_entities set to true sets
        // CULL_ENTITIES and cullEntitiesEnabled to true, and the getter then returns
        // cullEntitiesEnabled.
        OptionGroupBuilder frustumGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.frustum_culling"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_block_entities"))
                        .setName(Component.translatable("reggadium.options.cull_block_entities.name"))
                        .setTooltip(Component.translatable("reggadium.options.cull_block_entities.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.CULL_BLOCK_ENTITIES.set(val); Config.cullBlockEntitiesEnabled = val; }, () -> Config.cullBlockEntitiesEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_particles"))
                        .setName(Component.translatable("reggadium.options.cull_particles.name"))
                        .setTooltip(Component.translatable("reggadium.options.cull_particles.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.CULL_PARTICLES.set(val); Config.cullParticlesEnabled = val; }, () -> Config.cullParticlesEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_entities"))
                        .setName(Component.translatable("reggadium.options.cull_entities.name"))
                        .setTooltip(Component.translatable("reggadium.options.cull_entities.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.CULL_ENTITIES.set(val); Config.cullEntitiesEnabled = val; }, () -> Config.cullEntitiesEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_shadows"))
                        .setName(Component.translatable("reggadium.options.cull_shadows.name"))
                        .setTooltip(Component.translatable("reggadium.options.cull_shadows.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.CULL_SHADOWS.set(val); Config.cullShadowsEnabled = val; }, () -> Config.cullShadowsEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.MEDIUM));
        page.addOptionGroup(frustumGroup);

        // optimize_contraptions is the only member of this group, yet it still gets its own
        // createOptionGroup call and group name key, separate from the frustum group above.
        OptionGroupBuilder lodGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.contraption_lod"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "optimize_contraptions"))
                        .setName(Component.translatable("reggadium.options.optimize_contraptions.name"))
                        .setTooltip(Component.translatable("reggadium.options.optimize_contraptions.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.OPTIMIZE_CONTRAPTIONS.set(val); Config.optimizeContraptionsEnabled = val; }, () -> Config.optimizeContraptionsEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.MEDIUM));
        page.addOptionGroup(lodGroup);

        return page;
    }

    /**
     * Third page. It holds one group with a single toggle, defaulting to true with MEDIUM impact.
     * The toggle's setter keeps the OPTIMIZE_ENTITY_RENDERING spec entry and
     * optimizeEntityRenderingEnabled in step.
     */
    private static OptionPageBuilder createPipelinePage(ConfigBuilder builder) {
        OptionPageBuilder page = builder.createOptionPage()
                .setName(Component.translatable("reggadium.options.page.pipeline"));

        OptionGroupBuilder pipelineGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.vertex_pipeline"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "optimize_entity_rendering"))
                        .setName(Component.translatable("reggadium.options.optimize_entity_rendering.name"))
                        .setTooltip(Component.translatable("reggadium.options.optimize_entity_rendering.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.OPTIMIZE_ENTITY_RENDERING.set(val); Config.optimizeEntityRenderingEnabled = val; }, () -> Config.optimizeEntityRenderingEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.MEDIUM));
        page.addOptionGroup(pipelineGroup);

        return page;
    }

    private static OptionPageBuilder createMemoryPage(ConfigBuilder builder) {
        OptionPageBuilder page = builder.createOptionPage()
                .setName(Component.translatable("reggadium.options.page.memory"));

        OptionGroupBuilder masterGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.memory_master"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "fix_memory_leaks"))
                        .setName(Component.translatable("reggadium.options.fix_memory_leaks.name"))
                        .setTooltip(Component.translatable("reggadium.options.fix_memory_leaks.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.FIX_MEMORY_LEAKS.set(val); Config.fixMemoryLeaksEnabled = val; }, () -> Config.fixMemoryLeaksEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH));
        page.addOptionGroup(masterGroup);

        // Three mitigation toggles, all defaulting to true. Impacts are HIGH for the client level
        // and fake player options and LOW for the debug subscription option.
        OptionGroupBuilder mitigationsGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.memory_leaks"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "fix_client_level_leak"))
                        .setName(Component.translatable("reggadium.options.fix_client_level_leak.name"))
                        .setTooltip(Component.translatable("reggadium.options.fix_client_level_leak.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.FIX_CLIENT_LEVEL_LEAK.set(val); Config.fixClientLevelLeakEnabled = val; }, () -> Config.fixClientLevelLeakEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "fix_fake_player_leak"))
                        .setName(Component.translatable("reggadium.options.fix_fake_player_leak.name"))
                        .setTooltip(Component.translatable("reggadium.options.fix_fake_player_leak.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.FIX_FAKE_PLAYER_LEAK.set(val); Config.fixFakePlayerLeakEnabled = val; }, () -> Config.fixFakePlayerLeakEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "fix_debug_subscription_leak"))
                        .setName(Component.translatable("reggadium.options.fix_debug_subscription_leak.name"))
                        .setTooltip(Component.translatable("reggadium.options.fix_debug_subscription_leak.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.FIX_DEBUG_SUBSCRIPTION_LEAK.set(val); Config.fixDebugSubscriptionLeakEnabled = val; }, () -> Config.fixDebugSubscriptionLeakEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.LOW));
        page.addOptionGroup(mitigationsGroup);

        return page;
    }

    /**
     * The Extra page holds the HUD settings plus the global enable_optimizations switch. It is
     * built from five groups added in this order: HUD master, metrics, layout, colours, system.
     * Unlike the earlier pages, almost every setter here writes three places: the Config spec
     * entry, Config's cached field, and the matching ExtraSettings field. The getters still read
     * only Config, so Config's cached field is what the screen reflects.
     */
    private static OptionPageBuilder createExtraPage(ConfigBuilder builder) {
        OptionPageBuilder page = builder.createOptionPage()
                .setName(Component.translatable("reggadium.options.page.extra"));

        // The master HUD toggle sits alone in its group. It defaults to true with LOW impact, and
        // its setter is the only multi-line lambda in this class.
        OptionGroupBuilder masterGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.extra_hud"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "enable_extra_hud"))
                        .setName(Component.translatable("reggadium.extra.enable_extra_hud.name"))
                        .setTooltip(Component.translatable("reggadium.extra.enable_extra_hud.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> {
                            // As in every setter here, the spec entry is written first.
                            Config.ENABLE_EXTRA_HUD.set(val);
                            // This cached field is what the getter just below returns.
                            Config.extraHudEnabled = val;
                            // Mirrors the value into ExtraSettings. Without this line, Config and
                            // the screen would hold the new value while ExtraSettings.enabled kept
                            // the old one.
                            ExtraSettings.enabled = val;
                        }, () -> Config.extraHudEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.LOW));
        page.addOptionGroup(masterGroup);

        // Ten metric toggles, all LOW impact. Only show_fps defaults to true; the other nine
        // default to false, so a reset leaves a single metric enabled. Each setter writes all
        // three places: for example, show_ping set to true sets SHOW_PING, showPingEnabled and
        // ExtraSettings.showPing to true.
        OptionGroupBuilder metricsGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.extra_hud_metrics"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_fps"))
                        .setName(Component.translatable("reggadium.extra.show_fps.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_fps.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_FPS.set(val); Config.showFpsEnabled = val; ExtraSettings.showFps = val; }, () -> Config.showFpsEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_fps_extended"))
                        .setName(Component.translatable("reggadium.extra.show_fps_extended.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_fps_extended.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_FPS_EXTENDED.set(val); Config.showFpsExtendedEnabled = val; ExtraSettings.showFpsExtended = val; }, () -> Config.showFpsExtendedEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_coords"))
                        .setName(Component.translatable("reggadium.extra.show_coords.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_coords.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_COORDS.set(val); Config.showCoordsEnabled = val; ExtraSettings.showCoords = val; }, () -> Config.showCoordsEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_facing"))
                        .setName(Component.translatable("reggadium.extra.show_facing.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_facing.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_FACING.set(val); Config.showFacingEnabled = val; ExtraSettings.showFacing = val; }, () -> Config.showFacingEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_biome"))
                        .setName(Component.translatable("reggadium.extra.show_biome.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_biome.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_BIOME.set(val); Config.showBiomeEnabled = val; ExtraSettings.showBiome = val; }, () -> Config.showBiomeEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_memory"))
                        .setName(Component.translatable("reggadium.extra.show_memory.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_memory.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_MEMORY.set(val); Config.showMemoryEnabled = val; ExtraSettings.showMemory = val; }, () -> Config.showMemoryEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_cpu"))
                        .setName(Component.translatable("reggadium.extra.show_cpu.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_cpu.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_CPU.set(val); Config.showCpuEnabled = val; ExtraSettings.showCpu = val; }, () -> Config.showCpuEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_gpu"))
                        .setName(Component.translatable("reggadium.extra.show_gpu.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_gpu.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_GPU.set(val); Config.showGpuEnabled = val; ExtraSettings.showGpu = val; }, () -> Config.showGpuEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_gametime"))
                        .setName(Component.translatable("reggadium.extra.show_gametime.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_gametime.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_GAME_TIME.set(val); Config.showGameTimeEnabled = val; ExtraSettings.showGameTime = val; }, () -> Config.showGameTimeEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "show_ping"))
                        .setName(Component.translatable("reggadium.extra.show_ping.name"))
                        .setTooltip(Component.translatable("reggadium.extra.show_ping.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.SHOW_PING.set(val); Config.showPingEnabled = val; ExtraSettings.showPing = val; }, () -> Config.showPingEnabled)
                        .setDefaultValue(false).setImpact(OptionImpact.LOW));
        page.addOptionGroup(metricsGroup);

        // Five layout options: four enums and one integer. Each enum option receives its enum
        // class and a getDisplayName reference that supplies the label for each constant.
        // hud_scale uses setRange(50, 200, 5), which gives 31 values ((200 − 50) / 5 + 1). Its
        // formatter appends a percent sign, so 125 shows as "125%", and its default of 100 lies on
        // that step grid. The remaining defaults are TOP_LEFT, SHADOW, MEDIUM and TWO_DECIMALS.
        OptionGroupBuilder layoutGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.extra_hud_layout"))
                .addOption(builder.createEnumOption(ResourceLocation.fromNamespaceAndPath("reggadium", "overlay_corner"), OverlayCorner.class)
                        .setName(Component.translatable("reggadium.extra.overlay_corner.name"))
                        .setTooltip(Component.translatable("reggadium.extra.overlay_corner.tooltip"))
                        .setElementNameProvider(OverlayCorner::getDisplayName)
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.OVERLAY_CORNER.set(val); Config.overlayCorner = val; ExtraSettings.overlayCorner = val; }, () -> Config.overlayCorner)
                        .setDefaultValue(OverlayCorner.TOP_LEFT).setImpact(OptionImpact.LOW))
                .addOption(builder.createIntegerOption(ResourceLocation.fromNamespaceAndPath("reggadium", "hud_scale"))
                        .setName(Component.translatable("reggadium.extra.hud_scale.name"))
                        .setTooltip(Component.translatable("reggadium.extra.hud_scale.tooltip"))
                        .setRange(50, 200, 5)
                        .setValueFormatter(val -> Component.literal(val + "%"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.HUD_SCALE.set(val); Config.hudScale = val; ExtraSettings.hudScale = val; }, () -> Config.hudScale)
                        .setDefaultValue(100).setImpact(OptionImpact.LOW))
                .addOption(builder.createEnumOption(ResourceLocation.fromNamespaceAndPath("reggadium", "text_contrast"), TextContrast.class)
                        .setName(Component.translatable("reggadium.extra.text_contrast.name"))
                        .setTooltip(Component.translatable("reggadium.extra.text_contrast.tooltip"))
                        .setElementNameProvider(TextContrast::getDisplayName)
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.TEXT_CONTRAST.set(val); Config.textContrast = val; ExtraSettings.textContrast = val; }, () -> Config.textContrast)
                        .setDefaultValue(TextContrast.SHADOW).setImpact(OptionImpact.LOW))
                .addOption(builder.createEnumOption(ResourceLocation.fromNamespaceAndPath("reggadium", "background_opacity"), BackgroundOpacity.class)
                        .setName(Component.translatable("reggadium.extra.background_opacity.name"))
                        .setTooltip(Component.translatable("reggadium.extra.background_opacity.tooltip"))
                        .setElementNameProvider(BackgroundOpacity::getDisplayName)
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.BACKGROUND_OPACITY.set(val); Config.backgroundOpacity = val; ExtraSettings.backgroundOpacity = val; }, () -> Config.backgroundOpacity)
                        .setDefaultValue(BackgroundOpacity.MEDIUM).setImpact(OptionImpact.LOW))
                .addOption(builder.createEnumOption(ResourceLocation.fromNamespaceAndPath("reggadium", "coord_precision"), CoordPrecision.class)
                        .setName(Component.translatable("reggadium.extra.coord_precision.name"))
                        .setTooltip(Component.translatable("reggadium.extra.coord_precision.tooltip"))
                        .setElementNameProvider(CoordPrecision::getDisplayName)
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.COORD_PRECISION.set(val); Config.coordPrecision = val; ExtraSettings.coordPrecision = val; }, () -> Config.coordPrecision)
                        .setDefaultValue(CoordPrecision.TWO_DECIMALS).setImpact(OptionImpact.LOW));
        page.addOptionGroup(layoutGroup);

        // Nine colour options, each built through createColorOption, so a call supplies only an
        // id, two translation keys, a setter, a getter and a default. Fps, memory, cpu, gpu and
        // ping default to DYNAMIC. The rest get fixed colours: coords WHITE, facing GRAY, biome
        // CYAN, time GOLD. Every setter still writes the Config spec entry, the Config cached
        // field and the ExtraSettings field.
        OptionGroupBuilder colorsGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.extra_hud_colors"))
                .addOption(createColorOption(builder, "fps_color", "reggadium.extra.color.fps.name", "reggadium.extra.color.fps.tooltip",
                        val -> { Config.FPS_COLOR.set(val); Config.fpsColor = val; ExtraSettings.fpsColor = val; }, () -> Config.fpsColor, HudColor.DYNAMIC))
                .addOption(createColorOption(builder, "coords_color", "reggadium.extra.color.coords.name", "reggadium.extra.color.coords.tooltip",
                        val -> { Config.COORDS_COLOR.set(val); Config.coordsColor = val; ExtraSettings.coordsColor = val; }, () -> Config.coordsColor, HudColor.WHITE))
                .addOption(createColorOption(builder, "facing_color", "reggadium.extra.color.facing.name", "reggadium.extra.color.facing.tooltip",
                        val -> { Config.FACING_COLOR.set(val); Config.facingColor = val; ExtraSettings.facingColor = val; }, () -> Config.facingColor, HudColor.GRAY))
                .addOption(createColorOption(builder, "biome_color", "reggadium.extra.color.biome.name", "reggadium.extra.color.biome.tooltip",
                        val -> { Config.BIOME_COLOR.set(val); Config.biomeColor = val; ExtraSettings.biomeColor = val; }, () -> Config.biomeColor, HudColor.CYAN))
                .addOption(createColorOption(builder, "memory_color", "reggadium.extra.color.memory.name", "reggadium.extra.color.memory.tooltip",
                        val -> { Config.MEMORY_COLOR.set(val); Config.memoryColor = val; ExtraSettings.memoryColor = val; }, () -> Config.memoryColor, HudColor.DYNAMIC))
                .addOption(createColorOption(builder, "cpu_color", "reggadium.extra.color.cpu.name", "reggadium.extra.color.cpu.tooltip",
                        val -> { Config.CPU_COLOR.set(val); Config.cpuColor = val; ExtraSettings.cpuColor = val; }, () -> Config.cpuColor, HudColor.DYNAMIC))
                .addOption(createColorOption(builder, "gpu_color", "reggadium.extra.color.gpu.name", "reggadium.extra.color.gpu.tooltip",
                        val -> { Config.GPU_COLOR.set(val); Config.gpuColor = val; ExtraSettings.gpuColor = val; }, () -> Config.gpuColor, HudColor.DYNAMIC))
                .addOption(createColorOption(builder, "time_color", "reggadium.extra.color.time.name", "reggadium.extra.color.time.tooltip",
                        val -> { Config.TIME_COLOR.set(val); Config.timeColor = val; ExtraSettings.timeColor = val; }, () -> Config.timeColor, HudColor.GOLD))
                .addOption(createColorOption(builder, "ping_color", "reggadium.extra.color.ping.name", "reggadium.extra.color.ping.tooltip",
                        val -> { Config.PING_COLOR.set(val); Config.pingColor = val; ExtraSettings.pingColor = val; }, () -> Config.pingColor, HudColor.DYNAMIC));
        page.addOptionGroup(colorsGroup);

        // enable_optimizations sits on the Extra page, but its setter writes only
        // ENABLE_OPTIMIZATIONS and optimizationsEnabled, with no ExtraSettings field involved. It
        // defaults to true with HIGH impact.
        OptionGroupBuilder systemGroup = builder.createOptionGroup()
                .setName(Component.translatable("reggadium.options.group.system"))
                .addOption(builder.createBooleanOption(ResourceLocation.fromNamespaceAndPath("reggadium", "enable_optimizations"))
                        .setName(Component.translatable("reggadium.options.enable_optimizations.name"))
                        .setTooltip(Component.translatable("reggadium.options.enable_optimizations.tooltip"))
                        .setStorageHandler(Config::save)
                        .setBinding(val -> { Config.ENABLE_OPTIMIZATIONS.set(val); Config.optimizationsEnabled = val; }, () -> Config.optimizationsEnabled)
                        .setDefaultValue(true).setImpact(OptionImpact.HIGH));
        page.addOptionGroup(systemGroup);

        return page;
    }

    /**
     * Holds the chain shared by every HUD colour option. The id becomes the path of a reggadium
     * ResourceLocation, and the two keys are used as given for name and tooltip. Impact is fixed
     * at LOW. The caller's Consumer and Supplier are passed as method references, which adapts
     * them to the functional types setBinding takes. The builder comes back unattached; the caller
     * adds it to a group.
     */
    private static EnumOptionBuilder<HudColor> createColorOption(ConfigBuilder builder, String id, String nameKey, String tooltipKey,
                                                                  Consumer<HudColor> setter, Supplier<HudColor> getter,
                                                                  HudColor defaultValue) {
        // Each constant's label comes from HudColor::getDisplayName, and Config::save is the
        // storage handler, as for every other option in this class.
        return builder.createEnumOption(ResourceLocation.fromNamespaceAndPath("reggadium", id), HudColor.class)
                .setName(Component.translatable(nameKey))
                .setTooltip(Component.translatable(tooltipKey))
                .setElementNameProvider(HudColor::getDisplayName)
                .setStorageHandler(Config::save)
                .setBinding(setter::accept, getter::get)
                .setDefaultValue(defaultValue).setImpact(OptionImpact.LOW);
    }

}
