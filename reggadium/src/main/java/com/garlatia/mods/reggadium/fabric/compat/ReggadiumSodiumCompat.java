/*
 * Builds the mod's Sodium option pages. registerPages appends four OptionPage objects. Each page
 * is made of OptionGroups, and the groups hold OptionImpl tick boxes, cycling enum pickers and one
 * slider. Every option is bound to the single ReggadiumOptionsStorage, whose data is null, so the
 * bindings ignore their first argument and work on static state instead. A setter writes the
 * Config entry and the matching Config cached field, and for HUD options the ExtraSettings field
 * too, then calls Config.save(); each getter reads only the Config cached field.
 */
package com.garlatia.mods.reggadium.fabric.compat;

import com.google.common.collect.ImmutableList;
import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.extra.BackgroundOpacity;
import com.garlatia.mods.reggadium.extra.CoordPrecision;
import com.garlatia.mods.reggadium.extra.ExtraSettings;
import com.garlatia.mods.reggadium.extra.HudColor;
import com.garlatia.mods.reggadium.extra.OverlayCorner;
import com.garlatia.mods.reggadium.extra.TextContrast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.jellysquid.mods.sodium.client.gui.options.OptionGroup;
import me.jellysquid.mods.sodium.client.gui.options.OptionImpact;
import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import me.jellysquid.mods.sodium.client.gui.options.control.ControlValueFormatter;
import me.jellysquid.mods.sodium.client.gui.options.control.CyclingControl;
import me.jellysquid.mods.sodium.client.gui.options.control.SliderControl;
import me.jellysquid.mods.sodium.client.gui.options.control.TickBoxControl;
import me.jellysquid.mods.sodium.client.gui.options.storage.OptionStorage;

import net.minecraft.class_2561;

/**
 * Holds only static factories and the storage type, with no instance state, so the factories can
 * be called in any order and as often as needed; each call builds new option objects.
 */
public class ReggadiumSodiumCompat {

    /**
     * Storage adapter that OptionImpl builders require. It carries no data of its own, because
     * every binding in this class reads and writes static fields on Config and ExtraSettings.
     */
    public static class ReggadiumOptionsStorage implements OptionStorage<Void> {
        /**
         * Every option built in this class is created against this one instance, so they all
         * report to the same storage object.
         */
        public static final ReggadiumOptionsStorage INSTANCE = new ReggadiumOptionsStorage();
        /**
         * Returns null because the type argument is Void. This null is what each binding lambda
         * receives as its opts parameter, and none of them dereference it.
         */
        @Override public Void getData() { return null; }
        /**
         * Sodium's option framework calls this when it applies changes. The bindings also call
         * Config.save() themselves, so a change is saved as soon as its setter runs, even before
         * this is reached.
         */
        @Override public void save() { Config.save(); }
    }

    /**
     * Appends to the caller's list in place, so the four pages land after whatever the list
     * already holds, in the order kinetics, culling, memory, diagnostics. A null list throws at
     * the first add.
     */
    public static void registerPages(List<OptionPage> pages) {
        pages.add(createKineticsPage());
        pages.add(createCullingPage());
        pages.add(createMemoryPage());
        // Diagnostics goes last; it is the only page that holds the HUD options and the global
        // optimization switch.
        pages.add(createDiagnosticsPage());
    }

    /**
     * Global switch, the sole entry of the system group. Its setter writes
     * Config.ENABLE_OPTIMIZATIONS and the cached Config.optimizationsEnabled but, unlike the HUD
     * options, no ExtraSettings field. The getter reads the cached field, so both writes are
     * needed for the tick box to show what was stored.
     */
    public static OptionImpl<Void, Boolean> createEnableOptimizationsOption() {
        // Builder chain used by each tick box below: name and tooltip from key strings, a
        // TickBoxControl, a binding given as setter then getter, and an impact level. This one is
        // rated HIGH.
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.enable_optimizations.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.enable_optimizations.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.ENABLE_OPTIMIZATIONS.set(val); Config.optimizationsEnabled = val; Config.save(); }, opts -> Config.optimizationsEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Master HUD switch, the only member of the HUD master group. Its setter writes three places
     * (the Config entry, Config.extraHudEnabled and ExtraSettings.enabled) before saving, so the
     * Config and ExtraSettings copies match after each change.
     */
    public static OptionImpl<Void, Boolean> createEnableExtraHudOption() {
        // Rated LOW, like every HUD option in this class.
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.enable_extra_hud.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.enable_extra_hud.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.ENABLE_EXTRA_HUD.set(val); Config.extraHudEnabled = val; ExtraSettings.enabled = val; Config.save(); }, opts -> Config.extraHudEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * FPS metric tick box. Example: unticking it sets Config.SHOW_FPS, Config.showFpsEnabled and
     * ExtraSettings.showFps to false, and only then runs Config.save().
     */
    public static OptionImpl<Void, Boolean> createShowFpsOption() {
        // The getter reads Config.showFpsEnabled rather than the Config.SHOW_FPS entry, so the
        // cached field is what the tick box shows when the page is built.
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_fps.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_fps.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_FPS.set(val); Config.showFpsEnabled = val; ExtraSettings.showFps = val; Config.save(); }, opts -> Config.showFpsEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Extended FPS tick box, stored apart from the plain FPS one; neither setter touches the
     * other's fields. Unlike most metric toggles here, it has no color option of its own.
     */
    public static OptionImpl<Void, Boolean> createShowFpsExtendedOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_fps_extended.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_fps_extended.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_FPS_EXTENDED.set(val); Config.showFpsExtendedEnabled = val; ExtraSettings.showFpsExtended = val; Config.save(); }, opts -> Config.showFpsExtendedEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Coordinates tick box. Its number format comes from createCoordPrecisionOption and its color
     * from createCoordsColorOption, both of which are stored separately.
     */
    public static OptionImpl<Void, Boolean> createShowCoordsOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_coords.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_coords.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_COORDS.set(val); Config.showCoordsEnabled = val; ExtraSettings.showCoords = val; Config.save(); }, opts -> Config.showCoordsEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Facing tick box, with the same three-way write (Config entry, Config.showFacingEnabled,
     * ExtraSettings.showFacing) followed by Config.save().
     */
    public static OptionImpl<Void, Boolean> createShowFacingOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_facing.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_facing.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_FACING.set(val); Config.showFacingEnabled = val; ExtraSettings.showFacing = val; Config.save(); }, opts -> Config.showFacingEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Biome tick box, paired with createBiomeColorOption in the colors group.
     */
    public static OptionImpl<Void, Boolean> createShowBiomeOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_biome.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_biome.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_BIOME.set(val); Config.showBiomeEnabled = val; ExtraSettings.showBiome = val; Config.save(); }, opts -> Config.showBiomeEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Memory metric tick box on the diagnostics page. It is separate from the leak options on the
     * memory page and shares no fields with them.
     */
    public static OptionImpl<Void, Boolean> createShowMemoryOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_memory.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_memory.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_MEMORY.set(val); Config.showMemoryEnabled = val; ExtraSettings.showMemory = val; Config.save(); }, opts -> Config.showMemoryEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * CPU metric tick box; writes Config.SHOW_CPU, Config.showCpuEnabled and
     * ExtraSettings.showCpu.
     */
    public static OptionImpl<Void, Boolean> createShowCpuOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_cpu.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_cpu.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_CPU.set(val); Config.showCpuEnabled = val; ExtraSettings.showCpu = val; Config.save(); }, opts -> Config.showCpuEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * GPU metric tick box, mirroring the CPU option field for field.
     */
    public static OptionImpl<Void, Boolean> createShowGpuOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_gpu.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_gpu.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_GPU.set(val); Config.showGpuEnabled = val; ExtraSettings.showGpu = val; Config.save(); }, opts -> Config.showGpuEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Game time tick box. Its key segment is show_gametime, its Config entry is SHOW_GAME_TIME and
     * its color option is createTimeColorOption, so a search for one spelling misses the others.
     */
    public static OptionImpl<Void, Boolean> createShowGameTimeOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_gametime.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_gametime.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_GAME_TIME.set(val); Config.showGameTimeEnabled = val; ExtraSettings.showGameTime = val; Config.save(); }, opts -> Config.showGameTimeEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Ping tick box, the last entry of the metrics group.
     */
    public static OptionImpl<Void, Boolean> createShowPingOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.show_ping.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.show_ping.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SHOW_PING.set(val); Config.showPingEnabled = val; ExtraSettings.showPing = val; Config.save(); }, opts -> Config.showPingEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Cycling picker over the OverlayCorner constants, written to Config.OVERLAY_CORNER,
     * Config.overlayCorner and ExtraSettings.overlayCorner.
     */
    public static OptionImpl<Void, OverlayCorner> createOverlayCornerOption() {
        // Labels are built from values() in declaration order, and CyclingControl pairs names[i]
        // with the i-th constant. Deriving the array this way keeps labels aligned when constants
        // are added or reordered.
        class_2561[] names = Arrays.stream(OverlayCorner.values()).map(OverlayCorner::getDisplayName).toArray(class_2561[]::new);
        // The label array is captured by the control lambda, so every control made for this option
        // instance reuses the same labels.
        return OptionImpl.createBuilder(OverlayCorner.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.overlay_corner.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.overlay_corner.tooltip"))
                .setControl(opt -> new CyclingControl<>(opt, OverlayCorner.class, names))
                .setBinding((opts, val) -> { Config.OVERLAY_CORNER.set(val); Config.overlayCorner = val; ExtraSettings.overlayCorner = val; Config.save(); }, opts -> Config.overlayCorner)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Slider from 50 to 200 in steps of 5: (200 − 50) / 5 = 30 steps, which gives 31 positions.
     * For example, 125 is displayed as 125% by the percentage formatter.
     */
    public static OptionImpl<Void, Integer> createHudScaleOption() {
        // Typed Integer so the slider's int value reaches Config.HUD_SCALE, Config.hudScale and
        // ExtraSettings.hudScale without conversion.
        return OptionImpl.createBuilder(Integer.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.hud_scale.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.hud_scale.tooltip"))
                .setControl(opt -> new SliderControl(opt, 50, 200, 5, ControlValueFormatter.percentage()))
                .setBinding((opts, val) -> { Config.HUD_SCALE.set(val); Config.hudScale = val; ExtraSettings.hudScale = val; Config.save(); }, opts -> Config.hudScale)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Cycling picker over the TextContrast constants, using the same label-array scheme as the
     * corner picker.
     */
    public static OptionImpl<Void, TextContrast> createTextContrastOption() {
        // One label per TextContrast constant, in values() order, to match CyclingControl's
        // indexing.
        class_2561[] names = Arrays.stream(TextContrast.values()).map(TextContrast::getDisplayName).toArray(class_2561[]::new);
        return OptionImpl.createBuilder(TextContrast.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.text_contrast.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.text_contrast.tooltip"))
                .setControl(opt -> new CyclingControl<>(opt, TextContrast.class, names))
                .setBinding((opts, val) -> { Config.TEXT_CONTRAST.set(val); Config.textContrast = val; ExtraSettings.textContrast = val; Config.save(); }, opts -> Config.textContrast)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Cycling picker over the BackgroundOpacity constants, written to Config.BACKGROUND_OPACITY,
     * Config.backgroundOpacity and ExtraSettings.backgroundOpacity.
     */
    public static OptionImpl<Void, BackgroundOpacity> createBackgroundOpacityOption() {
        // Labels follow values() order so each index matches its constant.
        class_2561[] names = Arrays.stream(BackgroundOpacity.values()).map(BackgroundOpacity::getDisplayName).toArray(class_2561[]::new);
        return OptionImpl.createBuilder(BackgroundOpacity.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.background_opacity.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.background_opacity.tooltip"))
                .setControl(opt -> new CyclingControl<>(opt, BackgroundOpacity.class, names))
                .setBinding((opts, val) -> { Config.BACKGROUND_OPACITY.set(val); Config.backgroundOpacity = val; ExtraSettings.backgroundOpacity = val; Config.save(); }, opts -> Config.backgroundOpacity)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Cycling picker for coordinate precision. It is stored apart from the coordinates tick box,
     * so changing it has no effect on whether coordinates are shown.
     */
    public static OptionImpl<Void, CoordPrecision> createCoordPrecisionOption() {
        // Labels follow values() order so each index matches its constant.
        class_2561[] names = Arrays.stream(CoordPrecision.values()).map(CoordPrecision::getDisplayName).toArray(class_2561[]::new);
        return OptionImpl.createBuilder(CoordPrecision.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.extra.coord_precision.name"))
                .setTooltip(class_2561.method_43471("reggadium.extra.coord_precision.tooltip"))
                .setControl(opt -> new CyclingControl<>(opt, CoordPrecision.class, names))
                .setBinding((opts, val) -> { Config.COORD_PRECISION.set(val); Config.coordPrecision = val; ExtraSettings.coordPrecision = val; Config.save(); }, opts -> Config.coordPrecision)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Shared builder for the nine color pickers. The caller's setter does the three field writes,
     * and the binding runs Config.save() after it, so callers leave saving to this method. The
     * getter supplier is what the option reads its current value from.
     */
    private static OptionImpl<Void, HudColor> createColorOption(String nameKey, String tooltipKey, Consumer<HudColor> setter, Supplier<HudColor> getter) {
        // Labels for every HudColor constant, rebuilt on each call, so each color option holds its
        // own array.
        class_2561[] names = Arrays.stream(HudColor.values()).map(HudColor::getDisplayName).toArray(class_2561[]::new);
        // The control, storage and LOW impact are the same for each color option; only the keys
        // and the setter/getter pair differ.
        return OptionImpl.createBuilder(HudColor.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471(nameKey))
                .setTooltip(class_2561.method_43471(tooltipKey))
                .setControl(opt -> new CyclingControl<>(opt, HudColor.class, names))
                .setBinding((opts, val) -> { setter.accept(val); Config.save(); }, opts -> getter.get())
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * FPS text color; the setter writes Config.FPS_COLOR, Config.fpsColor and
     * ExtraSettings.fpsColor, and the getter reads Config.fpsColor.
     */
    public static OptionImpl<Void, HudColor> createFpsColorOption() {
        return createColorOption("reggadium.extra.color.fps.name", "reggadium.extra.color.fps.tooltip", val -> { Config.FPS_COLOR.set(val); Config.fpsColor = val; ExtraSettings.fpsColor = val; }, () -> Config.fpsColor);
    }

    /**
     * Coordinates text color, backed by Config.COORDS_COLOR, Config.coordsColor and
     * ExtraSettings.coordsColor.
     */
    public static OptionImpl<Void, HudColor> createCoordsColorOption() {
        return createColorOption("reggadium.extra.color.coords.name", "reggadium.extra.color.coords.tooltip", val -> { Config.COORDS_COLOR.set(val); Config.coordsColor = val; ExtraSettings.coordsColor = val; }, () -> Config.coordsColor);
    }

    /**
     * Facing text color, backed by Config.FACING_COLOR, Config.facingColor and
     * ExtraSettings.facingColor.
     */
    public static OptionImpl<Void, HudColor> createFacingColorOption() {
        return createColorOption("reggadium.extra.color.facing.name", "reggadium.extra.color.facing.tooltip", val -> { Config.FACING_COLOR.set(val); Config.facingColor = val; ExtraSettings.facingColor = val; }, () -> Config.facingColor);
    }

    /**
     * Biome text color, backed by Config.BIOME_COLOR, Config.biomeColor and
     * ExtraSettings.biomeColor.
     */
    public static OptionImpl<Void, HudColor> createBiomeColorOption() {
        return createColorOption("reggadium.extra.color.biome.name", "reggadium.extra.color.biome.tooltip", val -> { Config.BIOME_COLOR.set(val); Config.biomeColor = val; ExtraSettings.biomeColor = val; }, () -> Config.biomeColor);
    }

    /**
     * Memory text color, backed by Config.MEMORY_COLOR, Config.memoryColor and
     * ExtraSettings.memoryColor.
     */
    public static OptionImpl<Void, HudColor> createMemoryColorOption() {
        return createColorOption("reggadium.extra.color.memory.name", "reggadium.extra.color.memory.tooltip", val -> { Config.MEMORY_COLOR.set(val); Config.memoryColor = val; ExtraSettings.memoryColor = val; }, () -> Config.memoryColor);
    }

    /**
     * CPU text color, backed by Config.CPU_COLOR, Config.cpuColor and ExtraSettings.cpuColor.
     */
    public static OptionImpl<Void, HudColor> createCpuColorOption() {
        return createColorOption("reggadium.extra.color.cpu.name", "reggadium.extra.color.cpu.tooltip", val -> { Config.CPU_COLOR.set(val); Config.cpuColor = val; ExtraSettings.cpuColor = val; }, () -> Config.cpuColor);
    }

    /**
     * GPU text color, backed by Config.GPU_COLOR, Config.gpuColor and ExtraSettings.gpuColor.
     */
    public static OptionImpl<Void, HudColor> createGpuColorOption() {
        return createColorOption("reggadium.extra.color.gpu.name", "reggadium.extra.color.gpu.tooltip", val -> { Config.GPU_COLOR.set(val); Config.gpuColor = val; ExtraSettings.gpuColor = val; }, () -> Config.gpuColor);
    }

    /**
     * Time text color, backed by Config.TIME_COLOR, Config.timeColor and ExtraSettings.timeColor;
     * it sits alongside the game time tick box.
     */
    public static OptionImpl<Void, HudColor> createTimeColorOption() {
        return createColorOption("reggadium.extra.color.time.name", "reggadium.extra.color.time.tooltip", val -> { Config.TIME_COLOR.set(val); Config.timeColor = val; ExtraSettings.timeColor = val; }, () -> Config.timeColor);
    }

    /**
     * Ping text color, backed by Config.PING_COLOR, Config.pingColor and ExtraSettings.pingColor;
     * it is the last entry of the colors group.
     */
    public static OptionImpl<Void, HudColor> createPingColorOption() {
        return createColorOption("reggadium.extra.color.ping.name", "reggadium.extra.color.ping.tooltip", val -> { Config.PING_COLOR.set(val); Config.pingColor = val; ExtraSettings.pingColor = val; }, () -> Config.pingColor);
    }

    /**
     * First toggle of the kinetic streaming group, rated HIGH and stored in
     * Config.FAST_SUPER_BYTE_BUFFER and Config.fastSbbEnabled. Like each optimization toggle from
     * here on, it writes only Config (entry, then cached field) and never ExtraSettings.
     */
    public static OptionImpl<Void, Boolean> createFastSbbOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.fast_sbb.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.fast_sbb.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.FAST_SUPER_BYTE_BUFFER.set(val); Config.fastSbbEnabled = val; Config.save(); }, opts -> Config.fastSbbEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Backface culling toggle, rated MEDIUM; the second entry of the kinetic streaming group.
     */
    public static OptionImpl<Void, Boolean> createBackfaceCullingOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.backface_culling.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.backface_culling.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.BACKFACE_CULLING.set(val); Config.backfaceCullingEnabled = val; Config.save(); }, opts -> Config.backfaceCullingEnabled)
                .setImpact(OptionImpact.MEDIUM).build();
    }

    /**
     * Light cache toggle, rated MEDIUM; it closes the kinetic streaming group.
     */
    public static OptionImpl<Void, Boolean> createFastLightCacheOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.fast_light_cache.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.fast_light_cache.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.FAST_LIGHT_CACHE.set(val); Config.fastLightCacheEnabled = val; Config.save(); }, opts -> Config.fastLightCacheEnabled)
                .setImpact(OptionImpact.MEDIUM).build();
    }

    /**
     * Belt culling toggle, rated HIGH; the first entry of the factory culling group on the
     * kinetics page.
     */
    public static OptionImpl<Void, Boolean> createCullBeltsOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.cull_belts.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.cull_belts.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.CULL_BELTS.set(val); Config.cullBeltsEnabled = val; Config.save(); }, opts -> Config.cullBeltsEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Kinetic culling toggle, rated HIGH, stored in Config.KINETIC_CULLING and
     * Config.kineticCullingEnabled.
     */
    public static OptionImpl<Void, Boolean> createKineticCullingOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.kinetic_culling.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.kinetic_culling.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.KINETIC_CULLING.set(val); Config.kineticCullingEnabled = val; Config.save(); }, opts -> Config.kineticCullingEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Stationary-kinetics skip toggle, rated MEDIUM, stored in Config.SKIP_STATIONARY_KINETICS and
     * its cached field.
     */
    public static OptionImpl<Void, Boolean> createSkipStationaryKineticsOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.skip_stationary_kinetics.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.skip_stationary_kinetics.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.SKIP_STATIONARY_KINETICS.set(val); Config.skipStationaryKineticsEnabled = val; Config.save(); }, opts -> Config.skipStationaryKineticsEnabled)
                .setImpact(OptionImpact.MEDIUM).build();
    }

    /**
     * Kinetic audio throttling toggle, rated HIGH, in the factory culling group.
     */
    public static OptionImpl<Void, Boolean> createKineticAudioThrottlingOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.kinetic_audio_throttling.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.kinetic_audio_throttling.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.KINETIC_AUDIO_THROTTLING.set(val); Config.kineticAudioThrottlingEnabled = val; Config.save(); }, opts -> Config.kineticAudioThrottlingEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Kinetic LOD toggle, rated HIGH; it sits in the factory culling group rather than the
     * contraption LOD group.
     */
    public static OptionImpl<Void, Boolean> createKineticLodOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.kinetic_lod.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.kinetic_lod.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.KINETIC_LOD.set(val); Config.kineticLodEnabled = val; Config.save(); }, opts -> Config.kineticLodEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * The only LOW-rated toggle in the factory culling group, stored in
     * Config.REDUCE_BLOCK_ENTITY_LAG and Config.reduceBlockEntityLagEnabled.
     */
    public static OptionImpl<Void, Boolean> createReduceBlockEntityLagOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.reduce_block_entity_lag.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.reduce_block_entity_lag.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.REDUCE_BLOCK_ENTITY_LAG.set(val); Config.reduceBlockEntityLagEnabled = val; Config.save(); }, opts -> Config.reduceBlockEntityLagEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Block entity culling toggle, rated HIGH; the first entry of the frustum culling group on the
     * culling page.
     */
    public static OptionImpl<Void, Boolean> createCullBlockEntitiesOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.cull_block_entities.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.cull_block_entities.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.CULL_BLOCK_ENTITIES.set(val); Config.cullBlockEntitiesEnabled = val; Config.save(); }, opts -> Config.cullBlockEntitiesEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Entity culling toggle, rated HIGH; the third entry of the frustum group, placed after
     * particle culling.
     */
    public static OptionImpl<Void, Boolean> createCullEntitiesOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.cull_entities.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.cull_entities.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.CULL_ENTITIES.set(val); Config.cullEntitiesEnabled = val; Config.save(); }, opts -> Config.cullEntitiesEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Shadow culling toggle, rated MEDIUM; the last entry of the frustum group.
     */
    public static OptionImpl<Void, Boolean> createCullShadowsOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.cull_shadows.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.cull_shadows.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.CULL_SHADOWS.set(val); Config.cullShadowsEnabled = val; Config.save(); }, opts -> Config.cullShadowsEnabled)
                .setImpact(OptionImpact.MEDIUM).build();
    }

    /**
     * Effects culling toggle, rated HIGH and stored in Config.CREATE_FX_CULL; it belongs to the
     * factory culling group on the kinetics page.
     */
    public static OptionImpl<Void, Boolean> createCreateFxCullOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.create_fx_cull.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.create_fx_cull.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.CREATE_FX_CULL.set(val); Config.createFxCullEnabled = val; Config.save(); }, opts -> Config.createFxCullEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Tick sleep toggle, rated HIGH; the last entry of the factory culling group.
     */
    public static OptionImpl<Void, Boolean> createAggressiveTickSleepOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.aggressive_tick_sleep.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.aggressive_tick_sleep.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.AGGRESSIVE_TICK_SLEEP.set(val); Config.aggressiveTickSleepEnabled = val; Config.save(); }, opts -> Config.aggressiveTickSleepEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Particle culling toggle, rated HIGH. Although it is defined after the kinetics toggles, it
     * is placed second in the frustum culling group.
     */
    public static OptionImpl<Void, Boolean> createCullParticlesOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.cull_particles.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.cull_particles.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.CULL_PARTICLES.set(val); Config.cullParticlesEnabled = val; Config.save(); }, opts -> Config.cullParticlesEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Contraption optimization toggle, rated MEDIUM; the first of the two entries in the
     * contraption LOD group.
     */
    public static OptionImpl<Void, Boolean> createOptimizeContraptionsOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.optimize_contraptions.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.optimize_contraptions.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.OPTIMIZE_CONTRAPTIONS.set(val); Config.optimizeContraptionsEnabled = val; Config.save(); }, opts -> Config.optimizeContraptionsEnabled)
                .setImpact(OptionImpact.MEDIUM).build();
    }

    /**
     * Entity rendering toggle, rated MEDIUM; the second entry of the contraption LOD group.
     */
    public static OptionImpl<Void, Boolean> createOptimizeEntityRenderingOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.optimize_entity_rendering.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.optimize_entity_rendering.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.OPTIMIZE_ENTITY_RENDERING.set(val); Config.optimizeEntityRenderingEnabled = val; Config.save(); }, opts -> Config.optimizeEntityRenderingEnabled)
                .setImpact(OptionImpact.MEDIUM).build();
    }

    public static OptionImpl<Void, Boolean> createFixMemoryLeaksOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.fix_memory_leaks.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.fix_memory_leaks.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.FIX_MEMORY_LEAKS.set(val); Config.fixMemoryLeaksEnabled = val; Config.save(); }, opts -> Config.fixMemoryLeaksEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Client level leak mitigation, rated HIGH; the first entry of the mitigations group.
     */
    public static OptionImpl<Void, Boolean> createFixClientLevelLeakOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.fix_client_level_leak.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.fix_client_level_leak.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.FIX_CLIENT_LEVEL_LEAK.set(val); Config.fixClientLevelLeakEnabled = val; Config.save(); }, opts -> Config.fixClientLevelLeakEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Fake player leak mitigation, rated HIGH, stored in Config.FIX_FAKE_PLAYER_LEAK and its
     * cached field.
     */
    public static OptionImpl<Void, Boolean> createFixFakePlayerLeakOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.fix_fake_player_leak.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.fix_fake_player_leak.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.FIX_FAKE_PLAYER_LEAK.set(val); Config.fixFakePlayerLeakEnabled = val; Config.save(); }, opts -> Config.fixFakePlayerLeakEnabled)
                .setImpact(OptionImpact.HIGH).build();
    }

    /**
     * Debug subscription leak mitigation, the only LOW-rated entry on the memory page.
     */
    public static OptionImpl<Void, Boolean> createFixDebugSubscriptionLeakOption() {
        return OptionImpl.createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setName(class_2561.method_43471("reggadium.options.fix_debug_subscription_leak.name"))
                .setTooltip(class_2561.method_43471("reggadium.options.fix_debug_subscription_leak.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding((opts, val) -> { Config.FIX_DEBUG_SUBSCRIPTION_LEAK.set(val); Config.fixDebugSubscriptionLeakEnabled = val; Config.save(); }, opts -> Config.fixDebugSubscriptionLeakEnabled)
                .setImpact(OptionImpact.LOW).build();
    }

    /**
     * Groups list their entries in add order, so rearranging these calls rearranges the rows. Each
     * call builds new option objects that read current Config values.
     */
    public static OptionGroup createKineticStreamingGroup() {
        return OptionGroup.createBuilder()
                .add(createFastSbbOption())
                .add(createBackfaceCullingOption())
                .add(createFastLightCacheOption())
                .build();
    }

    /**
     * Eight kinetics-related toggles in this order: belts, kinetic culling, stationary skip,
     * audio, LOD, block entity lag, effects, tick sleep.
     */
    public static OptionGroup createFactoryCullingGroup() {
        return OptionGroup.createBuilder()
                .add(createCullBeltsOption())
                .add(createKineticCullingOption())
                .add(createSkipStationaryKineticsOption())
                .add(createKineticAudioThrottlingOption())
                .add(createKineticLodOption())
                .add(createReduceBlockEntityLagOption())
                .add(createCreateFxCullOption())
                .add(createAggressiveTickSleepOption())
                .build();
    }

    /**
     * Frustum culling rows; particles are added second here even though their factory appears
     * later in the class.
     */
    public static OptionGroup createFrustumCullingGroup() {
        return OptionGroup.createBuilder()
                .add(createCullBlockEntitiesOption())
                .add(createCullParticlesOption())
                .add(createCullEntitiesOption())
                .add(createCullShadowsOption())
                .build();
    }

    /**
     * Two MEDIUM-rated rendering toggles shown together on the culling page.
     */
    public static OptionGroup createContraptionLodGroup() {
        return OptionGroup.createBuilder()
                .add(createOptimizeContraptionsOption())
                .add(createOptimizeEntityRenderingOption())
                .build();
    }

    /**
     * Kept in a group of its own so the master switch is set apart from the mitigations below it.
     */
    public static OptionGroup createMemoryMasterGroup() {
        return OptionGroup.createBuilder()
                .add(createFixMemoryLeaksOption())
                .build();
    }

    /**
     * The three specific leak mitigations, each backed by its own Config entry.
     */
    public static OptionGroup createMemoryMitigationsGroup() {
        return OptionGroup.createBuilder()
                .add(createFixClientLevelLeakOption())
                .add(createFixFakePlayerLeakOption())
                .add(createFixDebugSubscriptionLeakOption())
                .build();
    }

    /**
     * Single-entry group so the HUD master switch stands apart from the metric toggles.
     */
    public static OptionGroup createExtraHudMasterGroup() {
        return OptionGroup.createBuilder()
                .add(createEnableExtraHudOption())
                .build();
    }

    /**
     * Ten metric tick boxes; their order here is the order in which they appear on the page.
     */
    public static OptionGroup createExtraHudMetricsGroup() {
        return OptionGroup.createBuilder()
                .add(createShowFpsOption())
                .add(createShowFpsExtendedOption())
                .add(createShowCoordsOption())
                .add(createShowFacingOption())
                .add(createShowBiomeOption())
                .add(createShowMemoryOption())
                .add(createShowCpuOption())
                .add(createShowGpuOption())
                .add(createShowGameTimeOption())
                .add(createShowPingOption())
                .build();
    }

    /**
     * Layout settings: corner, scale slider, contrast, background opacity and coordinate
     * precision.
     */
    public static OptionGroup createExtraHudLayoutGroup() {
        return OptionGroup.createBuilder()
                .add(createOverlayCornerOption())
                .add(createHudScaleOption())
                .add(createTextContrastOption())
                .add(createBackgroundOpacityOption())
                .add(createCoordPrecisionOption())
                .build();
    }

    /**
     * Nine color pickers, each built through createColorOption.
     */
    public static OptionGroup createExtraHudColorsGroup() {
        return OptionGroup.createBuilder()
                .add(createFpsColorOption())
                .add(createCoordsColorOption())
                .add(createFacingColorOption())
                .add(createBiomeColorOption())
                .add(createMemoryColorOption())
                .add(createCpuColorOption())
                .add(createGpuColorOption())
                .add(createTimeColorOption())
                .add(createPingColorOption())
                .build();
    }

    /**
     * Holds only the global optimization switch, which is placed first on the diagnostics page.
     */
    public static OptionGroup createSystemGroup() {
        return OptionGroup.createBuilder()
                .add(createEnableOptimizationsOption())
                .build();
    }

    /**
     * Kinetics page: the streaming group above the factory culling group; ImmutableList fixes the
     * group order.
     */
    public static OptionPage createKineticsPage() {
        return new OptionPage(class_2561.method_43471("reggadium.options.page.kinetics"), ImmutableList.of(
                createKineticStreamingGroup(),
                createFactoryCullingGroup()
        ));
    }

    /**
     * Culling page: frustum culling followed by contraption LOD.
     */
    public static OptionPage createCullingPage() {
        return new OptionPage(class_2561.method_43471("reggadium.options.page.culling"), ImmutableList.of(
                createFrustumCullingGroup(),
                createContraptionLodGroup()
        ));
    }

    /**
     * Memory page: the master switch group above the mitigations group.
     */
    public static OptionPage createMemoryPage() {
        return new OptionPage(class_2561.method_43471("reggadium.options.page.memory"), ImmutableList.of(
                createMemoryMasterGroup(),
                createMemoryMitigationsGroup()
        ));
    }

    /**
     * Diagnostics page with five groups: system switch, HUD master, metrics, layout and colors, in
     * that order.
     */
    public static OptionPage createDiagnosticsPage() {
        return new OptionPage(class_2561.method_43471("reggadium.options.page.diagnostics"), ImmutableList.of(
                createSystemGroup(),
                createExtraHudMasterGroup(),
                createExtraHudMetricsGroup(),
                createExtraHudLayoutGroup(),
                createExtraHudColorsGroup()
        ));
    }
}
