/*
 * Adds Reggadium's settings to Embeddium's options screen: init registers a listener on
 * OptionGUIConstructionEvent, and each time that event fires the listener adds five pages built
 * from scratch. Page factories assemble groups, group factories assemble options, and option
 * factories build Void-typed OptionImpl objects that all share the one ReggadiumOptionsStorage
 * instance, so no option carries its own data object. Every binding works on static state: its
 * setter writes a Config entry, mirrors the value into a Config static field, for HUD options also
 * copies it into ExtraSettings, then calls Config.save(); its getter reads the Config static field
 * back.
 */
package com.garlatia.mods.reggadium.compat;

import com.google.common.collect.ImmutableList;
import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.extra.BackgroundOpacity;
import com.garlatia.mods.reggadium.extra.CoordPrecision;
import com.garlatia.mods.reggadium.extra.ExtraSettings;
import com.garlatia.mods.reggadium.extra.HudColor;
import com.garlatia.mods.reggadium.extra.OverlayCorner;
import com.garlatia.mods.reggadium.extra.TextContrast;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.embeddedt.embeddium.api.OptionGUIConstructionEvent;
import org.embeddedt.embeddium.api.options.OptionIdentifier;
import org.embeddedt.embeddium.api.options.control.ControlValueFormatter;
import org.embeddedt.embeddium.api.options.control.CyclingControl;
import org.embeddedt.embeddium.api.options.control.SliderControl;
import org.embeddedt.embeddium.api.options.control.TickBoxControl;
import org.embeddedt.embeddium.api.options.structure.OptionGroup;
import org.embeddedt.embeddium.api.options.structure.OptionImpact;
import org.embeddedt.embeddium.api.options.structure.OptionImpl;
import org.embeddedt.embeddium.api.options.structure.OptionPage;
import org.embeddedt.embeddium.api.options.structure.OptionStorage;

/**
 * Embeddium provides the Options GUI.
 * This class listens for Embeddium's OptionGUIConstructionEvent and adds Reggadium's pages.
 *
 * Registration is guarded so Reggadium keeps booting if it fails.
 */
public class ReggadiumEmbeddiumCompat {

    /**
     * Storage for every option in this class. With Void as its data type there is no object to
     * load or edit; the bindings below read and write Config and ExtraSettings statics directly,
     * and this class only supplies a save hook.
     */
    public static class ReggadiumOptionsStorage implements OptionStorage<Void> {
        /**
         * One shared instance is handed to every option builder here, so all Reggadium options
         * report the same storage object.
         */
        public static final ReggadiumOptionsStorage INSTANCE = new ReggadiumOptionsStorage();
        /**
         * Null is the only value a Void can hold; bindings receive it as their opts argument and
         * none of them reads it.
         */
        @Override public Void getData() { return null; }
        /**
         * Delegates to Config.save(). Each binding's setter also calls Config.save() itself, so a
         * changed value is saved at the moment it is set whether or not Embeddium later calls this
         * method.
         */
        @Override public void save() { Config.save(); }
    }

    /**
     * Registers the GUI listener at startup. Events posted before registration are not delivered
     * to the listener, so this has to run before Embeddium first builds its options screen for the
     * Reggadium pages to appear there.
     */
    public static void init() {
        try {
            // Catching Throwable rather than Exception also covers linkage errors such as
            // NoClassDefFoundError, which Java raises when a referenced class cannot be loaded at
            // the point it is first used.
            OptionGUIConstructionEvent.BUS.addListener(ReggadiumEmbeddiumCompat::onOptionGuiConstruction);
        } catch (Throwable ignored) {
            // Reggadium must still boot if the Embeddium event cannot be registered.
        }
    }

    /**
     * Runs on every options GUI construction and builds all pages anew, so each screen gets fresh
     * OptionImpl instances rather than ones from an earlier build. Unlike init, nothing here is
     * wrapped in a try, so an exception from any factory propagates to whatever posted the event.
     */
    private static void onOptionGuiConstruction(OptionGUIConstructionEvent event) {
        // Pages are added in this order: kinetics, culling, pipeline, memory, diagnostics;
        // reordering these calls changes the order in which they are handed to the event.
        event.addPage(createKineticsPage());
        event.addPage(createCullingPage());
        event.addPage(createPipelinePage());
        event.addPage(createMemoryPage());
        event.addPage(createDiagnosticsPage());
    }

    // Options
    public static OptionImpl<Void, Boolean> createEnableOptimizationsOption() {
        // Builds the reggadium:enable_optimizations tick box, tagged HIGH impact. Its setter
        // updates only Config, never ExtraSettings; its getter reads Config.optimizationsEnabled
        // rather than the ENABLE_OPTIMIZATIONS entry, which is why the setter has to write both.
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "enable_optimizations"))
                .setName(Component.translatable("reggadium.options.enable_optimizations.name"))
                .setTooltip(Component.translatable("reggadium.options.enable_optimizations.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            // The entry write comes first, then the static field, then the save;
                            // every non-HUD boolean option below follows this same three-step
                            // order.
                            Config.ENABLE_OPTIMIZATIONS.set(val);
                            Config.optimizationsEnabled = val;
                            // Saving runs only after both holders carry the new value.
                            Config.save();
                        },
                        opts -> Config.optimizationsEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:enable_extra_hud tick box at LOW impact. Its setter writes the
     * ENABLE_EXTRA_HUD entry, Config.extraHudEnabled and ExtraSettings.enabled before saving; the
     * getter reads only Config.extraHudEnabled, so ExtraSettings.enabled never feeds back into the
     * tick box state.
     */
    public static OptionImpl<Void, Boolean> createEnableExtraHudOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "enable_extra_hud"))
                .setName(Component.translatable("reggadium.extra.enable_extra_hud.name"))
                .setTooltip(Component.translatable("reggadium.extra.enable_extra_hud.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.ENABLE_EXTRA_HUD.set(val);
                            Config.extraHudEnabled = val;
                            // Only the master flag is copied here; the per-metric show flags are
                            // left as they are, so switching the HUD off and on again keeps each
                            // metric's own setting.
                            ExtraSettings.enabled = val;
                            Config.save();
                        },
                        opts -> Config.extraHudEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_fps tick box. Like the other HUD metric toggles below, it writes
     * the SHOW_FPS entry, Config.showFpsEnabled and ExtraSettings.showFps before saving, and its
     * getter answers from Config.showFpsEnabled.
     */
    public static OptionImpl<Void, Boolean> createShowFpsOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_fps"))
                .setName(Component.translatable("reggadium.extra.show_fps.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_fps.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_FPS.set(val);
                            Config.showFpsEnabled = val;
                            // ExtraSettings.showFps receives the same value as the Config field;
                            // dropping either assignment would leave the two copies disagreeing
                            // until the next write.
                            ExtraSettings.showFps = val;
                            Config.save();
                        },
                        opts -> Config.showFpsEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_fps_extended tick box. Its binding neither reads nor changes the
     * show_fps value, so both toggles can be on or off in any combination.
     */
    public static OptionImpl<Void, Boolean> createShowFpsExtendedOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_fps_extended"))
                .setName(Component.translatable("reggadium.extra.show_fps_extended.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_fps_extended.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_FPS_EXTENDED.set(val);
                            Config.showFpsExtendedEnabled = val;
                            ExtraSettings.showFpsExtended = val;
                            Config.save();
                        },
                        opts -> Config.showFpsExtendedEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_coords tick box; coordinate precision is a separate option,
     * reggadium:coord_precision, in the layout group, and neither binding reads the other's value.
     */
    public static OptionImpl<Void, Boolean> createShowCoordsOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_coords"))
                .setName(Component.translatable("reggadium.extra.show_coords.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_coords.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_COORDS.set(val);
                            Config.showCoordsEnabled = val;
                            ExtraSettings.showCoords = val;
                            Config.save();
                        },
                        opts -> Config.showCoordsEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_facing tick box, writing SHOW_FACING, Config.showFacingEnabled and
     * ExtraSettings.showFacing; its colour is chosen separately through reggadium:facing_color.
     */
    public static OptionImpl<Void, Boolean> createShowFacingOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_facing"))
                .setName(Component.translatable("reggadium.extra.show_facing.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_facing.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_FACING.set(val);
                            Config.showFacingEnabled = val;
                            ExtraSettings.showFacing = val;
                            Config.save();
                        },
                        opts -> Config.showFacingEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_biome tick box; the getter reads Config.showBiomeEnabled, so a
     * value written only into ExtraSettings.showBiome would not show up in this control.
     */
    public static OptionImpl<Void, Boolean> createShowBiomeOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_biome"))
                .setName(Component.translatable("reggadium.extra.show_biome.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_biome.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_BIOME.set(val);
                            Config.showBiomeEnabled = val;
                            ExtraSettings.showBiome = val;
                            Config.save();
                        },
                        opts -> Config.showBiomeEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_memory tick box at LOW impact, with the same entry, Config field,
     * ExtraSettings field and save sequence as the other metric toggles.
     */
    public static OptionImpl<Void, Boolean> createShowMemoryOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_memory"))
                .setName(Component.translatable("reggadium.extra.show_memory.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_memory.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_MEMORY.set(val);
                            Config.showMemoryEnabled = val;
                            ExtraSettings.showMemory = val;
                            Config.save();
                        },
                        opts -> Config.showMemoryEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_cpu tick box; its matching colour option is reggadium:cpu_color.
     */
    public static OptionImpl<Void, Boolean> createShowCpuOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_cpu"))
                .setName(Component.translatable("reggadium.extra.show_cpu.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_cpu.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_CPU.set(val);
                            Config.showCpuEnabled = val;
                            ExtraSettings.showCpu = val;
                            Config.save();
                        },
                        opts -> Config.showCpuEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_gpu tick box; its matching colour option is reggadium:gpu_color.
     */
    public static OptionImpl<Void, Boolean> createShowGpuOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_gpu"))
                .setName(Component.translatable("reggadium.extra.show_gpu.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_gpu.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_GPU.set(val);
                            Config.showGpuEnabled = val;
                            ExtraSettings.showGpu = val;
                            Config.save();
                        },
                        opts -> Config.showGpuEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the tick box whose id is spelled show_gametime while its Config entry is
     * SHOW_GAME_TIME, so a search for one spelling will not find the other. Its colour option is
     * reggadium:time_color.
     */
    public static OptionImpl<Void, Boolean> createShowGameTimeOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_gametime"))
                .setName(Component.translatable("reggadium.extra.show_gametime.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_gametime.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_GAME_TIME.set(val);
                            Config.showGameTimeEnabled = val;
                            ExtraSettings.showGameTime = val;
                            Config.save();
                        },
                        opts -> Config.showGameTimeEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:show_ping tick box, the last of the ten toggles added to the metrics
     * group.
     */
    public static OptionImpl<Void, Boolean> createShowPingOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "show_ping"))
                .setName(Component.translatable("reggadium.extra.show_ping.name"))
                .setTooltip(Component.translatable("reggadium.extra.show_ping.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SHOW_PING.set(val);
                            Config.showPingEnabled = val;
                            ExtraSettings.showPing = val;
                            Config.save();
                        },
                        opts -> Config.showPingEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    public static OptionImpl<Void, OverlayCorner> createOverlayCornerOption() {
        // One label per OverlayCorner constant, taken in values() order, so the label at index i
        // is the display name of the constant at index i. The array is built once per call and
        // captured by the control lambda below.
        Component[] names = Arrays.stream(OverlayCorner.values())
                .map(OverlayCorner::getDisplayName)
                .toArray(Component[]::new);

        // Builds the reggadium:overlay_corner cycling option. Adding a constant to OverlayCorner
        // also adds its label here, since both the enum class and the label array come from the
        // enum at call time.
        return OptionImpl
                .createBuilder(OverlayCorner.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "overlay_corner"))
                .setName(Component.translatable("reggadium.extra.overlay_corner.name"))
                .setTooltip(Component.translatable("reggadium.extra.overlay_corner.tooltip"))
                .setControl(opt -> new CyclingControl<>(opt, OverlayCorner.class, names))
                .setBinding(
                        (opts, val) -> {
                            // Enum values go through the same entry, Config field, ExtraSettings
                            // field and save order as the boolean HUD options.
                            Config.OVERLAY_CORNER.set(val);
                            Config.overlayCorner = val;
                            ExtraSettings.overlayCorner = val;
                            Config.save();
                        },
                        opts -> Config.overlayCorner
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:hud_scale slider, whose value is a whole-number percentage.
     */
    public static OptionImpl<Void, Integer> createHudScaleOption() {
        // The slider runs from 50 to 200 in steps of 5, giving 31 positions (50, 55, and so on up
        // to 200), and ControlValueFormatter.percentage() shows each value as a percent, so 150
        // reads as 150%.
        return OptionImpl
                .createBuilder(Integer.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "hud_scale"))
                .setName(Component.translatable("reggadium.extra.hud_scale.name"))
                .setTooltip(Component.translatable("reggadium.extra.hud_scale.tooltip"))
                .setControl(opt -> new SliderControl(opt, 50, 200, 5, ControlValueFormatter.percentage()))
                .setBinding(
                        (opts, val) -> {
                            // The integer is stored unchanged in all three holders; nothing here
                            // converts it to a fraction, so 150 stays 150.
                            Config.HUD_SCALE.set(val);
                            Config.hudScale = val;
                            ExtraSettings.hudScale = val;
                            Config.save();
                        },
                        opts -> Config.hudScale
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    public static OptionImpl<Void, TextContrast> createTextContrastOption() {
        // Labels for TextContrast come from values() in declaration order, one per constant,
        // matching the index order of the enum.
        Component[] names = Arrays.stream(TextContrast.values())
                .map(TextContrast::getDisplayName)
                .toArray(Component[]::new);

        // Builds the reggadium:text_contrast cycling option; the getter reads Config.textContrast,
        // the field the setter updates right after the TEXT_CONTRAST entry.
        return OptionImpl
                .createBuilder(TextContrast.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "text_contrast"))
                .setName(Component.translatable("reggadium.extra.text_contrast.name"))
                .setTooltip(Component.translatable("reggadium.extra.text_contrast.tooltip"))
                .setControl(opt -> new CyclingControl<>(opt, TextContrast.class, names))
                .setBinding(
                        (opts, val) -> {
                            Config.TEXT_CONTRAST.set(val);
                            Config.textContrast = val;
                            ExtraSettings.textContrast = val;
                            Config.save();
                        },
                        opts -> Config.textContrast
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    public static OptionImpl<Void, BackgroundOpacity> createBackgroundOpacityOption() {
        // The label array is rebuilt on every call from BackgroundOpacity.values(), so it has
        // exactly as many entries as the enum has constants.
        Component[] names = Arrays.stream(BackgroundOpacity.values())
                .map(BackgroundOpacity::getDisplayName)
                .toArray(Component[]::new);

        // Builds the reggadium:background_opacity cycling option, writing BACKGROUND_OPACITY,
        // Config.backgroundOpacity and ExtraSettings.backgroundOpacity before saving.
        return OptionImpl
                .createBuilder(BackgroundOpacity.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "background_opacity"))
                .setName(Component.translatable("reggadium.extra.background_opacity.name"))
                .setTooltip(Component.translatable("reggadium.extra.background_opacity.tooltip"))
                .setControl(opt -> new CyclingControl<>(opt, BackgroundOpacity.class, names))
                .setBinding(
                        (opts, val) -> {
                            Config.BACKGROUND_OPACITY.set(val);
                            Config.backgroundOpacity = val;
                            ExtraSettings.backgroundOpacity = val;
                            Config.save();
                        },
                        opts -> Config.backgroundOpacity
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    public static OptionImpl<Void, CoordPrecision> createCoordPrecisionOption() {
        // Labels for CoordPrecision, one per constant in values() order.
        Component[] names = Arrays.stream(CoordPrecision.values())
                .map(CoordPrecision::getDisplayName)
                .toArray(Component[]::new);

        // Builds the reggadium:coord_precision cycling option at LOW impact; the getter reads
        // Config.coordPrecision, the field the setter assigns after COORD_PRECISION.
        return OptionImpl
                .createBuilder(CoordPrecision.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "coord_precision"))
                .setName(Component.translatable("reggadium.extra.coord_precision.name"))
                .setTooltip(Component.translatable("reggadium.extra.coord_precision.tooltip"))
                .setControl(opt -> new CyclingControl<>(opt, CoordPrecision.class, names))
                .setBinding(
                        (opts, val) -> {
                            Config.COORD_PRECISION.set(val);
                            Config.coordPrecision = val;
                            ExtraSettings.coordPrecision = val;
                            Config.save();
                        },
                        opts -> Config.coordPrecision
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    // Per-field color options (cycling color presets)

    private static OptionImpl<Void, HudColor> createColorOption(
            String id,
            String nameKey,
            String tooltipKey,
            Consumer<HudColor> setter,
            Supplier<HudColor> getter
    ) {
        // Shared helper for the nine colour options. The labels cover every HudColor constant in
        // values() order, so all colour options cycle through the same presets in the same order.
        Component[] names = Arrays.stream(HudColor.values())
                .map(HudColor::getDisplayName)
                .toArray(Component[]::new);

        // The id string becomes the path under the reggadium namespace, for example fps_color
        // gives reggadium:fps_color. The setter runs the caller's consumer and then Config.save(),
        // so callers put only the field writes in their consumer; the getter just calls the
        // supplier.
        return OptionImpl
                .createBuilder(HudColor.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", id))
                .setName(Component.translatable(nameKey))
                .setTooltip(Component.translatable(tooltipKey))
                .setControl(opt -> new CyclingControl<>(opt, HudColor.class, names))
                .setBinding(
                        (opts, val) -> { setter.accept(val); Config.save(); },
                        opts -> getter.get()
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds reggadium:fps_color through createColorOption; the consumer writes FPS_COLOR,
     * Config.fpsColor and ExtraSettings.fpsColor, and the save is left to the helper's setter.
     */
    public static OptionImpl<Void, HudColor> createFpsColorOption() {
        return createColorOption("fps_color",
                "reggadium.extra.color.fps.name",
                "reggadium.extra.color.fps.tooltip",
                val -> { Config.FPS_COLOR.set(val); Config.fpsColor = val; ExtraSettings.fpsColor = val; },
                () -> Config.fpsColor);
    }

    /**
     * Builds reggadium:coords_color; its supplier reads Config.coordsColor, the field the consumer
     * assigns second.
     */
    public static OptionImpl<Void, HudColor> createCoordsColorOption() {
        return createColorOption("coords_color",
                "reggadium.extra.color.coords.name",
                "reggadium.extra.color.coords.tooltip",
                val -> { Config.COORDS_COLOR.set(val); Config.coordsColor = val; ExtraSettings.coordsColor = val; },
                () -> Config.coordsColor);
    }

    /**
     * Builds reggadium:facing_color; the consumer's three writes happen before the helper saves,
     * in the order entry, Config field, ExtraSettings field.
     */
    public static OptionImpl<Void, HudColor> createFacingColorOption() {
        return createColorOption("facing_color",
                "reggadium.extra.color.facing.name",
                "reggadium.extra.color.facing.tooltip",
                val -> { Config.FACING_COLOR.set(val); Config.facingColor = val; ExtraSettings.facingColor = val; },
                () -> Config.facingColor);
    }

    /**
     * Builds reggadium:biome_color, passing the name and tooltip keys under
     * reggadium.extra.color.biome.
     */
    public static OptionImpl<Void, HudColor> createBiomeColorOption() {
        return createColorOption("biome_color",
                "reggadium.extra.color.biome.name",
                "reggadium.extra.color.biome.tooltip",
                val -> { Config.BIOME_COLOR.set(val); Config.biomeColor = val; ExtraSettings.biomeColor = val; },
                () -> Config.biomeColor);
    }

    /**
     * Builds reggadium:memory_color; it shares the HudColor presets with the other eight colour
     * options through createColorOption.
     */
    public static OptionImpl<Void, HudColor> createMemoryColorOption() {
        return createColorOption("memory_color",
                "reggadium.extra.color.memory.name",
                "reggadium.extra.color.memory.tooltip",
                val -> { Config.MEMORY_COLOR.set(val); Config.memoryColor = val; ExtraSettings.memoryColor = val; },
                () -> Config.memoryColor);
    }

    /**
     * Builds reggadium:cpu_color, reading back Config.cpuColor and never ExtraSettings.cpuColor.
     */
    public static OptionImpl<Void, HudColor> createCpuColorOption() {
        return createColorOption("cpu_color",
                "reggadium.extra.color.cpu.name",
                "reggadium.extra.color.cpu.tooltip",
                val -> { Config.CPU_COLOR.set(val); Config.cpuColor = val; ExtraSettings.cpuColor = val; },
                () -> Config.cpuColor);
    }

    /**
     * Builds reggadium:gpu_color, mirroring GPU_COLOR into Config.gpuColor and
     * ExtraSettings.gpuColor.
     */
    public static OptionImpl<Void, HudColor> createGpuColorOption() {
        return createColorOption("gpu_color",
                "reggadium.extra.color.gpu.name",
                "reggadium.extra.color.gpu.tooltip",
                val -> { Config.GPU_COLOR.set(val); Config.gpuColor = val; ExtraSettings.gpuColor = val; },
                () -> Config.gpuColor);
    }

    /**
     * Builds reggadium:time_color; its entry is TIME_COLOR and its keys use the segment time, not
     * gametime as in the matching show toggle.
     */
    public static OptionImpl<Void, HudColor> createTimeColorOption() {
        return createColorOption("time_color",
                "reggadium.extra.color.time.name",
                "reggadium.extra.color.time.tooltip",
                val -> { Config.TIME_COLOR.set(val); Config.timeColor = val; ExtraSettings.timeColor = val; },
                () -> Config.timeColor);
    }

    /**
     * Builds reggadium:ping_color, the last option added to the colours group.
     */
    public static OptionImpl<Void, HudColor> createPingColorOption() {
        return createColorOption("ping_color",
                "reggadium.extra.color.ping.name",
                "reggadium.extra.color.ping.tooltip",
                val -> { Config.PING_COLOR.set(val); Config.pingColor = val; ExtraSettings.pingColor = val; },
                () -> Config.pingColor);
    }

    /**
     * Builds the reggadium:fast_sbb tick box at HIGH impact; the setter writes the
     * FAST_SUPER_BYTE_BUFFER entry and Config.fastSbbEnabled and copies nothing to ExtraSettings.
     * The id, entry and field names differ, so a rename has to touch all three.
     */
    public static OptionImpl<Void, Boolean> createFastSbbOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "fast_sbb"))
                .setName(Component.translatable("reggadium.options.fast_sbb.name"))
                .setTooltip(Component.translatable("reggadium.options.fast_sbb.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.FAST_SUPER_BYTE_BUFFER.set(val);
                            Config.fastSbbEnabled = val;
                            Config.save();
                        },
                        opts -> Config.fastSbbEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:backface_culling tick box, tagged MEDIUM impact; getter and setter
     * share Config.backfaceCullingEnabled.
     */
    public static OptionImpl<Void, Boolean> createBackfaceCullingOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "backface_culling"))
                .setName(Component.translatable("reggadium.options.backface_culling.name"))
                .setTooltip(Component.translatable("reggadium.options.backface_culling.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.BACKFACE_CULLING.set(val);
                            Config.backfaceCullingEnabled = val;
                            Config.save();
                        },
                        opts -> Config.backfaceCullingEnabled
                )
                .setImpact(OptionImpact.MEDIUM)
                .build();
    }

    /**
     * Builds the reggadium:fast_light_cache tick box at MEDIUM impact, the third member of the
     * kinetic streaming group.
     */
    public static OptionImpl<Void, Boolean> createFastLightCacheOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "fast_light_cache"))
                .setName(Component.translatable("reggadium.options.fast_light_cache.name"))
                .setTooltip(Component.translatable("reggadium.options.fast_light_cache.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.FAST_LIGHT_CACHE.set(val);
                            Config.fastLightCacheEnabled = val;
                            Config.save();
                        },
                        opts -> Config.fastLightCacheEnabled
                )
                .setImpact(OptionImpact.MEDIUM)
                .build();
    }

    /**
     * Builds the reggadium:cull_belts tick box at HIGH impact; it sits in the factory culling
     * group, not the frustum culling group.
     */
    public static OptionImpl<Void, Boolean> createCullBeltsOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_belts"))
                .setName(Component.translatable("reggadium.options.cull_belts.name"))
                .setTooltip(Component.translatable("reggadium.options.cull_belts.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.CULL_BELTS.set(val);
                            Config.cullBeltsEnabled = val;
                            Config.save();
                        },
                        opts -> Config.cullBeltsEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:kinetic_culling tick box at HIGH impact, stored in KINETIC_CULLING and
     * Config.kineticCullingEnabled.
     */
    public static OptionImpl<Void, Boolean> createKineticCullingOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "kinetic_culling"))
                .setName(Component.translatable("reggadium.options.kinetic_culling.name"))
                .setTooltip(Component.translatable("reggadium.options.kinetic_culling.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.KINETIC_CULLING.set(val);
                            Config.kineticCullingEnabled = val;
                            Config.save();
                        },
                        opts -> Config.kineticCullingEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:skip_stationary_kinetics tick box, the only MEDIUM impact option in the
     * factory culling group.
     */
    public static OptionImpl<Void, Boolean> createSkipStationaryKineticsOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "skip_stationary_kinetics"))
                .setName(Component.translatable("reggadium.options.skip_stationary_kinetics.name"))
                .setTooltip(Component.translatable("reggadium.options.skip_stationary_kinetics.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.SKIP_STATIONARY_KINETICS.set(val);
                            Config.skipStationaryKineticsEnabled = val;
                            Config.save();
                        },
                        opts -> Config.skipStationaryKineticsEnabled
                )
                .setImpact(OptionImpact.MEDIUM)
                .build();
    }

    /**
     * Builds the reggadium:kinetic_audio_throttling tick box at HIGH impact; like the other
     * non-HUD toggles it writes no ExtraSettings field.
     */
    public static OptionImpl<Void, Boolean> createKineticAudioThrottlingOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "kinetic_audio_throttling"))
                .setName(Component.translatable("reggadium.options.kinetic_audio_throttling.name"))
                .setTooltip(Component.translatable("reggadium.options.kinetic_audio_throttling.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.KINETIC_AUDIO_THROTTLING.set(val);
                            Config.kineticAudioThrottlingEnabled = val;
                            Config.save();
                        },
                        opts -> Config.kineticAudioThrottlingEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:kinetic_lod tick box at HIGH impact. It is grouped with factory
     * culling, while reggadium:optimize_contraptions sits alone in the contraption LOD group on
     * the culling page.
     */
    public static OptionImpl<Void, Boolean> createKineticLodOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "kinetic_lod"))
                .setName(Component.translatable("reggadium.options.kinetic_lod.name"))
                .setTooltip(Component.translatable("reggadium.options.kinetic_lod.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.KINETIC_LOD.set(val);
                            Config.kineticLodEnabled = val;
                            Config.save();
                        },
                        opts -> Config.kineticLodEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:reduce_block_entity_lag tick box, the only LOW impact option in the
     * factory culling group.
     */
    public static OptionImpl<Void, Boolean> createReduceBlockEntityLagOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "reduce_block_entity_lag"))
                .setName(Component.translatable("reggadium.options.reduce_block_entity_lag.name"))
                .setTooltip(Component.translatable("reggadium.options.reduce_block_entity_lag.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.REDUCE_BLOCK_ENTITY_LAG.set(val);
                            Config.reduceBlockEntityLagEnabled = val;
                            Config.save();
                        },
                        opts -> Config.reduceBlockEntityLagEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    /**
     * Builds the reggadium:cull_block_entities tick box at HIGH impact, added first to the frustum
     * culling group.
     */
    public static OptionImpl<Void, Boolean> createCullBlockEntitiesOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_block_entities"))
                .setName(Component.translatable("reggadium.options.cull_block_entities.name"))
                .setTooltip(Component.translatable("reggadium.options.cull_block_entities.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.CULL_BLOCK_ENTITIES.set(val);
                            Config.cullBlockEntitiesEnabled = val;
                            Config.save();
                        },
                        opts -> Config.cullBlockEntitiesEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:cull_entities tick box at HIGH impact; the getter reads
     * Config.cullEntitiesEnabled.
     */
    public static OptionImpl<Void, Boolean> createCullEntitiesOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_entities"))
                .setName(Component.translatable("reggadium.options.cull_entities.name"))
                .setTooltip(Component.translatable("reggadium.options.cull_entities.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.CULL_ENTITIES.set(val);
                            Config.cullEntitiesEnabled = val;
                            Config.save();
                        },
                        opts -> Config.cullEntitiesEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:cull_shadows tick box, the only MEDIUM impact option in the frustum
     * culling group.
     */
    public static OptionImpl<Void, Boolean> createCullShadowsOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_shadows"))
                .setName(Component.translatable("reggadium.options.cull_shadows.name"))
                .setTooltip(Component.translatable("reggadium.options.cull_shadows.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.CULL_SHADOWS.set(val);
                            Config.cullShadowsEnabled = val;
                            Config.save();
                        },
                        opts -> Config.cullShadowsEnabled
                )
                .setImpact(OptionImpact.MEDIUM)
                .build();
    }

    /**
     * Builds the tick box with id create_fx_cull and entry CREATE_FX_CULL at HIGH impact; the
     * factory name repeats the word create as it stands in the id.
     */
    public static OptionImpl<Void, Boolean> createCreateFxCullOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "create_fx_cull"))
                .setName(Component.translatable("reggadium.options.create_fx_cull.name"))
                .setTooltip(Component.translatable("reggadium.options.create_fx_cull.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.CREATE_FX_CULL.set(val);
                            Config.createFxCullEnabled = val;
                            Config.save();
                        },
                        opts -> Config.createFxCullEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:aggressive_tick_sleep tick box at HIGH impact, added last to the
     * factory culling group.
     */
    public static OptionImpl<Void, Boolean> createAggressiveTickSleepOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "aggressive_tick_sleep"))
                .setName(Component.translatable("reggadium.options.aggressive_tick_sleep.name"))
                .setTooltip(Component.translatable("reggadium.options.aggressive_tick_sleep.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.AGGRESSIVE_TICK_SLEEP.set(val);
                            Config.aggressiveTickSleepEnabled = val;
                            Config.save();
                        },
                        opts -> Config.aggressiveTickSleepEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:cull_particles tick box at HIGH impact; although its factory is
     * declared after cull_entities, the frustum group adds it before that option.
     */
    public static OptionImpl<Void, Boolean> createCullParticlesOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "cull_particles"))
                .setName(Component.translatable("reggadium.options.cull_particles.name"))
                .setTooltip(Component.translatable("reggadium.options.cull_particles.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.CULL_PARTICLES.set(val);
                            Config.cullParticlesEnabled = val;
                            Config.save();
                        },
                        opts -> Config.cullParticlesEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the reggadium:optimize_contraptions tick box at MEDIUM impact, the only member of the
     * contraption LOD group.
     */
    public static OptionImpl<Void, Boolean> createOptimizeContraptionsOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "optimize_contraptions"))
                .setName(Component.translatable("reggadium.options.optimize_contraptions.name"))
                .setTooltip(Component.translatable("reggadium.options.optimize_contraptions.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.OPTIMIZE_CONTRAPTIONS.set(val);
                            Config.optimizeContraptionsEnabled = val;
                            Config.save();
                        },
                        opts -> Config.optimizeContraptionsEnabled
                )
                .setImpact(OptionImpact.MEDIUM)
                .build();
    }

    /**
     * Builds the reggadium:optimize_entity_rendering tick box at MEDIUM impact, the only option on
     * the pipeline page.
     */
    public static OptionImpl<Void, Boolean> createOptimizeEntityRenderingOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "optimize_entity_rendering"))
                .setName(Component.translatable("reggadium.options.optimize_entity_rendering.name"))
                .setTooltip(Component.translatable("reggadium.options.optimize_entity_rendering.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.OPTIMIZE_ENTITY_RENDERING.set(val);
                            Config.optimizeEntityRenderingEnabled = val;
                            Config.save();
                        },
                        opts -> Config.optimizeEntityRenderingEnabled
                )
                .setImpact(OptionImpact.MEDIUM)
                .build();
    }

    /**
     * Builds the memory page's master tick box at HIGH impact. Its binding neither reads nor
     * writes the three mitigation options, so they keep their own values whichever way this one is
     * set.
     */
    public static OptionImpl<Void, Boolean> createFixMemoryLeaksOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "fix_memory_leaks"))
                .setName(Component.translatable("reggadium.options.fix_memory_leaks.name"))
                .setTooltip(Component.translatable("reggadium.options.fix_memory_leaks.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.FIX_MEMORY_LEAKS.set(val);
                            Config.fixMemoryLeaksEnabled = val;
                            Config.save();
                        },
                        opts -> Config.fixMemoryLeaksEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the first memory mitigation tick box at HIGH impact, read back from
     * Config.fixClientLevelLeakEnabled.
     */
    public static OptionImpl<Void, Boolean> createFixClientLevelLeakOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "fix_client_level_leak"))
                .setName(Component.translatable("reggadium.options.fix_client_level_leak.name"))
                .setTooltip(Component.translatable("reggadium.options.fix_client_level_leak.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.FIX_CLIENT_LEVEL_LEAK.set(val);
                            Config.fixClientLevelLeakEnabled = val;
                            Config.save();
                        },
                        opts -> Config.fixClientLevelLeakEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the second memory mitigation tick box at HIGH impact; the getter reads
     * Config.fixFakePlayerLeakEnabled.
     */
    public static OptionImpl<Void, Boolean> createFixFakePlayerLeakOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "fix_fake_player_leak"))
                .setName(Component.translatable("reggadium.options.fix_fake_player_leak.name"))
                .setTooltip(Component.translatable("reggadium.options.fix_fake_player_leak.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.FIX_FAKE_PLAYER_LEAK.set(val);
                            Config.fixFakePlayerLeakEnabled = val;
                            Config.save();
                        },
                        opts -> Config.fixFakePlayerLeakEnabled
                )
                .setImpact(OptionImpact.HIGH)
                .build();
    }

    /**
     * Builds the third memory mitigation tick box, the only one of the four memory options tagged
     * LOW impact.
     */
    public static OptionImpl<Void, Boolean> createFixDebugSubscriptionLeakOption() {
        return OptionImpl
                .createBuilder(Boolean.class, ReggadiumOptionsStorage.INSTANCE)
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "fix_debug_subscription_leak"))
                .setName(Component.translatable("reggadium.options.fix_debug_subscription_leak.name"))
                .setTooltip(Component.translatable("reggadium.options.fix_debug_subscription_leak.tooltip"))
                .setControl(TickBoxControl::new)
                .setBinding(
                        (opts, val) -> {
                            Config.FIX_DEBUG_SUBSCRIPTION_LEAK.set(val);
                            Config.fixDebugSubscriptionLeakEnabled = val;
                            Config.save();
                        },
                        opts -> Config.fixDebugSubscriptionLeakEnabled
                )
                .setImpact(OptionImpact.LOW)
                .build();
    }

    // Groups
    public static OptionGroup createKineticStreamingGroup() {
        // Three options in the order fast_sbb, backface_culling, fast_light_cache; group ids share
        // the reggadium namespace with option ids but end in _group.
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "kinetic_streaming_group"))
                .add(createFastSbbOption())
                .add(createBackfaceCullingOption())
                .add(createFastLightCacheOption())
                .build();
    }

    /**
     * Eight options, added in this order; the group mixes HIGH, MEDIUM and LOW impact tags.
     */
    public static OptionGroup createFactoryCullingGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "factory_culling_group"))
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
     * Four culling toggles; particles are added between block entities and entities, which differs
     * from the declaration order of their factories.
     */
    public static OptionGroup createFrustumCullingGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "frustum_culling_group"))
                .add(createCullBlockEntitiesOption())
                .add(createCullParticlesOption())
                .add(createCullEntitiesOption())
                .add(createCullShadowsOption())
                .build();
    }

    /**
     * Holds a single option, yet still gets its own group id like the larger groups.
     */
    public static OptionGroup createContraptionLodGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "contraption_lod_group"))
                .add(createOptimizeContraptionsOption())
                .build();
    }

    /**
     * Single-option group for reggadium:optimize_entity_rendering.
     */
    public static OptionGroup createVertexPipelineGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "vertex_pipeline_group"))
                .add(createOptimizeEntityRenderingOption())
                .build();
    }

    /**
     * Master memory toggle in its own group, placed before the mitigations on the memory page.
     */
    public static OptionGroup createMemoryMasterGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "memory_master_group"))
                .add(createFixMemoryLeaksOption())
                .build();
    }

    /**
     * The three mitigation toggles, added in the order client level, fake player, debug
     * subscription.
     */
    public static OptionGroup createMemoryMitigationsGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "memory_mitigations_group"))
                .add(createFixClientLevelLeakOption())
                .add(createFixFakePlayerLeakOption())
                .add(createFixDebugSubscriptionLeakOption())
                .build();
    }

    /**
     * The HUD master switch alone, so it forms its own group ahead of the metric toggles.
     */
    public static OptionGroup createExtraHudMasterGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "extra_hud_master_group"))
                .add(createEnableExtraHudOption())
                .build();
    }

    /**
     * Ten metric toggles; each of these factories is called from this group only, so each option
     * id appears once across all pages.
     */
    public static OptionGroup createExtraHudMetricsGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "extra_hud_metrics_group"))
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
     * Layout settings: corner, scale, contrast, background opacity and coordinate precision, each
     * writing into ExtraSettings as well as Config.
     */
    public static OptionGroup createExtraHudLayoutGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "extra_hud_layout_group"))
                .add(createOverlayCornerOption())
                .add(createHudScaleOption())
                .add(createTextContrastOption())
                .add(createBackgroundOpacityOption())
                .add(createCoordPrecisionOption())
                .build();
    }

    /**
     * Nine colour options, one for every metric toggle except show_fps_extended, all built through
     * createColorOption.
     */
    public static OptionGroup createExtraHudColorsGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "extra_hud_colors_group"))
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
     * Holds only reggadium:enable_optimizations; it is added last on the diagnostics page, after
     * the four HUD groups.
     */
    public static OptionGroup createSystemGroup() {
        return OptionGroup.createBuilder()
                .setId(ResourceLocation.fromNamespaceAndPath("reggadium", "system_group"))
                .add(createEnableOptimizationsOption())
                .build();
    }

    // Pages
    public static OptionPage createKineticsPage() {
        // Page ids are OptionIdentifier values typed Void, matching the Void storage type of the
        // options, made from a reggadium ResourceLocation.
        OptionIdentifier<Void> pageId = OptionIdentifier.create(ResourceLocation.fromNamespaceAndPath("reggadium", "kinetics"));
        // The title is a translation key resolved through the game's language files, not literal
        // text.
        Component pageTitle = Component.translatable("reggadium.options.page.kinetics");

        // ImmutableList fixes the group order on the page: kinetic streaming first, then factory
        // culling.
        return new OptionPage(pageId, pageTitle, ImmutableList.of(
                createKineticStreamingGroup(),
                createFactoryCullingGroup()
        ));
    }

    public static OptionPage createCullingPage() {
        OptionIdentifier<Void> pageId = OptionIdentifier.create(ResourceLocation.fromNamespaceAndPath("reggadium", "culling"));
        Component pageTitle = Component.translatable("reggadium.options.page.culling");

        // Frustum culling comes before the single-option contraption LOD group.
        return new OptionPage(pageId, pageTitle, ImmutableList.of(
                createFrustumCullingGroup(),
                createContraptionLodGroup()
        ));
    }

    public static OptionPage createPipelinePage() {
        OptionIdentifier<Void> pageId = OptionIdentifier.create(ResourceLocation.fromNamespaceAndPath("reggadium", "pipeline"));
        Component pageTitle = Component.translatable("reggadium.options.page.pipeline");

        // A page with a single group; ImmutableList.of takes the one element the same way it takes
        // several.
        return new OptionPage(pageId, pageTitle, ImmutableList.of(
                createVertexPipelineGroup()
        ));
    }

    public static OptionPage createMemoryPage() {
        OptionIdentifier<Void> pageId = OptionIdentifier.create(ResourceLocation.fromNamespaceAndPath("reggadium", "memory"));
        Component pageTitle = Component.translatable("reggadium.options.page.memory");

        // Master toggle group first, then the three mitigations.
        return new OptionPage(pageId, pageTitle, ImmutableList.of(
                createMemoryMasterGroup(),
                createMemoryMitigationsGroup()
        ));
    }

    public static OptionPage createDiagnosticsPage() {
        OptionIdentifier<Void> pageId = OptionIdentifier.create(ResourceLocation.fromNamespaceAndPath("reggadium", "diagnostics"));
        Component pageTitle = Component.translatable("reggadium.options.page.diagnostics");

        // Five groups: HUD master, metrics, layout, colours, and finally the system group with the
        // global optimization toggle, so this page carries both HUD and non-HUD settings.
        return new OptionPage(pageId, pageTitle, ImmutableList.of(
                createExtraHudMasterGroup(),
                createExtraHudMetricsGroup(),
                createExtraHudLayoutGroup(),
                createExtraHudColorsGroup(),
                createSystemGroup()
        ));
    }
}
