/*
 * Builds a client options screen that shows the mod's on/off settings on four pages, chosen from a
 * row of tab buttons. init lays out the tab bar, then the widgets of the page named by currentTab,
 * then a Done button. A tab click or a memory-page bulk button clears every widget and runs init
 * again, so the page is rebuilt from the current Config values. Each toggle writes its new value
 * to an upper-case Config entry and to the matching lower-case static field, then calls
 * Config.save. Done and onClose both save and hand control back to the screen that opened this
 * one.
 */
package com.garlatia.mods.reggadium.gui;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.extra.ExtraSettings;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ReggadiumOptionsScreen extends Screen {
    /**
     * The screen passed in by the caller; both exit paths hand it to setScreen, so whatever was
     * open before this screen comes back on close.
     */
    private final Screen lastScreen;
    /**
     * Kept as a field so it survives clearWidgets and init; each new screen starts on KINETICS
     * because the field initializer names it.
     */
    private Tab currentTab = Tab.KINETICS;

    public ReggadiumOptionsScreen(Screen lastScreen) {
        // The title is a translation key; render draws it centred at y 8, above the tab bar at y
        // 22.
        super(Component.translatable("reggadium.options.screen.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        // All positions are derived from the current width and height, so init can be run again
        // after a tab switch or resize and lay out the same pattern.
        int centerX = this.width / 2;
        int tabWidth = 84;
        int tabHeight = 20;
        int tabSpacing = 4;
        // Four tabs and three gaps: 84 * 4 + 4 * 3 = 348 pixels. The four is fixed here and in the
        // multipliers below, not taken from the Tab enum.
        int totalTabsWidth = tabWidth * 4 + tabSpacing * 3;
        // Centres the bar: with width 640, centerX is 320 and tabStartX is 320 - 174 = 146, so the
        // tabs start at 146, 234, 322 and 410 and the last ends at 494.
        int tabStartX = centerX - totalTabsWidth / 2;
        int tabY = 22;

        // The active tab's label is wrapped in brackets
        this.addRenderableWidget(Button.builder(Component.literal((currentTab == Tab.KINETICS ? "[ " : "") + Component.translatable("reggadium.options.page.kinetics").getString() + (currentTab == Tab.KINETICS ? " ]" : "")), b -> switchTab(Tab.KINETICS))
                .bounds(tabStartX, tabY, tabWidth, tabHeight)
                .build());
        // Each label is resolved to a plain string when init runs, so the brackets only move
        // because switchTab rebuilds every button. Tab n sits at tabStartX + 88 * n, where 88 is
        // the width plus one gap.
        this.addRenderableWidget(Button.builder(Component.literal((currentTab == Tab.CULLING ? "[ " : "") + Component.translatable("reggadium.options.page.culling").getString() + (currentTab == Tab.CULLING ? " ]" : "")), b -> switchTab(Tab.CULLING))
                .bounds(tabStartX + (tabWidth + tabSpacing), tabY, tabWidth, tabHeight)
                .build());
        this.addRenderableWidget(Button.builder(Component.literal((currentTab == Tab.MEMORY ? "[ " : "") + Component.translatable("reggadium.options.page.memory").getString() + (currentTab == Tab.MEMORY ? " ]" : "")), b -> switchTab(Tab.MEMORY))
                .bounds(tabStartX + (tabWidth + tabSpacing) * 2, tabY, tabWidth, tabHeight)
                .build());
        this.addRenderableWidget(Button.builder(Component.literal((currentTab == Tab.EXTRA ? "[ " : "") + Component.translatable("reggadium.options.page.extra").getString() + (currentTab == Tab.EXTRA ? " ]" : "")), b -> switchTab(Tab.EXTRA))
                .bounds(tabStartX + (tabWidth + tabSpacing) * 3, tabY, tabWidth, tabHeight)
                .build());

        // Page rows start at y 48, just below the tab bar (22 + 20), and each row sits 22 pixels
        // below the one before it, leaving a 2-pixel gap between 20-pixel buttons.
        int startY = 48;
        int spacing = 22;
        int buttonWidth = 155;
        int buttonHeight = 20;
        // Two 155-pixel columns with a 10-pixel gap, centred: with centerX 320 the left column
        // spans 160 to 315 and the right spans 325 to 480.
        int leftColX = centerX - buttonWidth - 5;
        int rightColX = centerX + 5;

        // Only the page for the current tab is built. The memory page gets a single column as wide
        // as both columns plus the gap, 155 * 2 + 10 = 320, so its edges line up with the
        // two-column pages.
        switch (currentTab) {
            case KINETICS -> initKineticsTab(leftColX, rightColX, startY, spacing, buttonWidth, buttonHeight);
            case CULLING -> initCullingTab(leftColX, rightColX, startY, spacing, buttonWidth, buttonHeight);
            case MEMORY -> initMemoryTab(centerX, startY, spacing, buttonWidth * 2 + 10, buttonHeight);
            case EXTRA -> initExtraTab(leftColX, rightColX, startY, spacing, buttonWidth, buttonHeight);
        }

        // The Done button is added last, after the page widgets, on every rebuild, so each page
        // has one.
        this.addRenderableWidget(
                Button.builder(CommonComponents.GUI_DONE, button -> {
                            // Saving before setScreen means the last toggle state is saved even if
                            // no toggle callback ran since the last change.
                            Config.save();
                            // The minecraft field is null until the screen has been set up by the
                            // client; the guard skips the screen change in that case instead of
                            // throwing.
                            if (this.minecraft != null) {
                                this.minecraft.setScreen(this.lastScreen);
                            }
                        })
                        .bounds(centerX - 100, Math.max(startY + spacing * 9 + 4, this.height - 26), 200, 20)
                        .build()
        );
    }

    /**
     * Changing the page means changing which widgets exist. The tab bar must also be redrawn to
     * move the brackets.
     */
    private void switchTab(Tab tab) {
        this.currentTab = tab;
        // Clearing first is required: init only adds widgets, so without this the old tab bar,
        // page and Done button would stay underneath the new ones.
        this.clearWidgets();
        this.init();
    }

    /**
     * Ten toggles, five rows per column: the left column holds rows 0 to 4 and the right column
     * holds rows 0 to 4 again. Each callback writes the value twice, then saves.
     */
    private void initKineticsTab(int leftColX, int rightColX, int startY, int spacing, int buttonWidth, int buttonHeight) {
        // The starting state comes from the lower-case static field, not the upper-case entry. If
        // a callback skipped updating the field, the next rebuild would show the old value. The
        // tooltip ignores the value, so it reads the same whether the toggle is on or off.
        this.addRenderableWidget(CycleButton.onOffBuilder(Config.optimizationsEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.enable_optimizations.tooltip")))
                .create(leftColX, startY, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.enable_optimizations.name"),
                        (button, value) -> {
                            // The order in each callback is upper-case entry, then cached field,
                            // then Config.save. The save comes after both writes, so it sees the
                            // new value.
                            Config.ENABLE_OPTIMIZATIONS.set(value);
                            Config.optimizationsEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.fastSbbEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.fast_sbb.tooltip")))
                .create(leftColX, startY + spacing, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.fast_sbb.name"),
                        (button, value) -> {
                            Config.FAST_SUPER_BYTE_BUFFER.set(value);
                            Config.fastSbbEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.backfaceCullingEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.backface_culling.tooltip")))
                .create(leftColX, startY + spacing * 2, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.backface_culling.name"),
                        (button, value) -> {
                            Config.BACKFACE_CULLING.set(value);
                            Config.backfaceCullingEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.fastLightCacheEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.fast_light_cache.tooltip")))
                .create(leftColX, startY + spacing * 3, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.fast_light_cache.name"),
                        (button, value) -> {
                            Config.FAST_LIGHT_CACHE.set(value);
                            Config.fastLightCacheEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.skipStationaryKineticsEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.skip_stationary_kinetics.tooltip")))
                .create(leftColX, startY + spacing * 4, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.skip_stationary_kinetics.name"),
                        (button, value) -> {
                            Config.SKIP_STATIONARY_KINETICS.set(value);
                            Config.skipStationaryKineticsEnabled = value;
                            Config.save();
                        }));

        // The right column restarts at startY, so its rows sit level with the left column's rows.
        this.addRenderableWidget(CycleButton.onOffBuilder(Config.kineticAudioThrottlingEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.kinetic_audio_throttling.tooltip")))
                .create(rightColX, startY, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.kinetic_audio_throttling.name"),
                        (button, value) -> {
                            Config.KINETIC_AUDIO_THROTTLING.set(value);
                            Config.kineticAudioThrottlingEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.kineticLodEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.kinetic_lod.tooltip")))
                .create(rightColX, startY + spacing, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.kinetic_lod.name"),
                        (button, value) -> {
                            Config.KINETIC_LOD.set(value);
                            Config.kineticLodEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.reduceBlockEntityLagEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.reduce_block_entity_lag.tooltip")))
                .create(rightColX, startY + spacing * 2, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.reduce_block_entity_lag.name"),
                        (button, value) -> {
                            Config.REDUCE_BLOCK_ENTITY_LAG.set(value);
                            Config.reduceBlockEntityLagEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.createFxCullEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.create_fx_cull.tooltip")))
                .create(rightColX, startY + spacing * 3, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.create_fx_cull.name"),
                        (button, value) -> {
                            Config.CREATE_FX_CULL.set(value);
                            Config.createFxCullEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.aggressiveTickSleepEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.aggressive_tick_sleep.tooltip")))
                .create(rightColX, startY + spacing * 4, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.aggressive_tick_sleep.name"),
                        (button, value) -> {
                            Config.AGGRESSIVE_TICK_SLEEP.set(value);
                            Config.aggressiveTickSleepEnabled = value;
                            Config.save();
                        }));
    }

    /**
     * Eight toggles laid out like the Kinetics page, four rows per column, so rows 0 to 3 are used
     * in each column and row 4 stays empty.
     */
    private void initCullingTab(int leftColX, int rightColX, int startY, int spacing, int buttonWidth, int buttonHeight) {
        this.addRenderableWidget(CycleButton.onOffBuilder(Config.cullBeltsEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.cull_belts.tooltip")))
                .create(leftColX, startY, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.cull_belts.name"),
                        (button, value) -> {
                            // Same three steps as the other toggles: the upper-case entry, the
                            // cached field read as the next starting value, then a save.
                            Config.CULL_BELTS.set(value);
                            Config.cullBeltsEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.kineticCullingEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.kinetic_culling.tooltip")))
                .create(leftColX, startY + spacing, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.kinetic_culling.name"),
                        (button, value) -> {
                            Config.KINETIC_CULLING.set(value);
                            Config.kineticCullingEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.cullBlockEntitiesEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.cull_block_entities.tooltip")))
                .create(leftColX, startY + spacing * 2, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.cull_block_entities.name"),
                        (button, value) -> {
                            Config.CULL_BLOCK_ENTITIES.set(value);
                            Config.cullBlockEntitiesEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.cullParticlesEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.cull_particles.tooltip")))
                .create(leftColX, startY + spacing * 3, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.cull_particles.name"),
                        (button, value) -> {
                            Config.CULL_PARTICLES.set(value);
                            Config.cullParticlesEnabled = value;
                            Config.save();
                        }));

        // First toggle of the right column, level with the first toggle on the left.
        this.addRenderableWidget(CycleButton.onOffBuilder(Config.cullEntitiesEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.cull_entities.tooltip")))
                .create(rightColX, startY, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.cull_entities.name"),
                        (button, value) -> {
                            Config.CULL_ENTITIES.set(value);
                            Config.cullEntitiesEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.cullShadowsEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.cull_shadows.tooltip")))
                .create(rightColX, startY + spacing, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.cull_shadows.name"),
                        (button, value) -> {
                            Config.CULL_SHADOWS.set(value);
                            Config.cullShadowsEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.optimizeContraptionsEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.optimize_contraptions.tooltip")))
                .create(rightColX, startY + spacing * 2, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.optimize_contraptions.name"),
                        (button, value) -> {
                            Config.OPTIMIZE_CONTRAPTIONS.set(value);
                            Config.optimizeContraptionsEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.optimizeEntityRenderingEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.optimize_entity_rendering.tooltip")))
                .create(rightColX, startY + spacing * 3, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.options.optimize_entity_rendering.name"),
                        (button, value) -> {
                            Config.OPTIMIZE_ENTITY_RENDERING.set(value);
                            Config.optimizeEntityRenderingEnabled = value;
                            Config.save();
                        }));
    }

    /**
     * Four full-width toggles stacked in one column, then a row of two half-width buttons that set
     * all four at once. colX centres the column: with centerX 320 and fullWidth 320, colX is 160.
     */
    private void initMemoryTab(int centerX, int startY, int spacing, int fullWidth, int buttonHeight) {
        int colX = centerX - fullWidth / 2;
        // Each toggle keeps the same pairing as the other pages: the starting state comes from the
        // cached field, and the callback writes the entry, then the field, then saves.
        this.addRenderableWidget(CycleButton.onOffBuilder(Config.fixMemoryLeaksEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.fix_memory_leaks.tooltip")))
                .create(colX, startY, fullWidth, buttonHeight,
                        Component.translatable("reggadium.options.fix_memory_leaks.name"),
                        (button, value) -> {
                            Config.FIX_MEMORY_LEAKS.set(value);
                            Config.fixMemoryLeaksEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.fixClientLevelLeakEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.fix_client_level_leak.tooltip")))
                .create(colX, startY + spacing, fullWidth, buttonHeight,
                        Component.translatable("reggadium.options.fix_client_level_leak.name"),
                        (button, value) -> {
                            Config.FIX_CLIENT_LEVEL_LEAK.set(value);
                            Config.fixClientLevelLeakEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.fixFakePlayerLeakEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.fix_fake_player_leak.tooltip")))
                .create(colX, startY + spacing * 2, fullWidth, buttonHeight,
                        Component.translatable("reggadium.options.fix_fake_player_leak.name"),
                        (button, value) -> {
                            Config.FIX_FAKE_PLAYER_LEAK.set(value);
                            Config.fixFakePlayerLeakEnabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.fixDebugSubscriptionLeakEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.options.fix_debug_subscription_leak.tooltip")))
                .create(colX, startY + spacing * 3, fullWidth, buttonHeight,
                        Component.translatable("reggadium.options.fix_debug_subscription_leak.name"),
                        (button, value) -> {
                            Config.FIX_DEBUG_SUBSCRIPTION_LEAK.set(value);
                            Config.fixDebugSubscriptionLeakEnabled = value;
                            Config.save();
                        }));

        // Two buttons share the full width with a 6-pixel gap: (320 - 6) / 2 = 157, so the second
        // starts at colX + 163 and ends at colX + 320. Integer division drops one pixel when
        // fullWidth - 6 is odd.
        int halfWidth = (fullWidth - 6) / 2;
        // The button sits in row 4 plus 6 extra pixels, y = 48 + 88 + 6 = 142, to set it apart
        // from the toggles above. It writes all four entries and fields to true and saves once.
        this.addRenderableWidget(Button.builder(Component.translatable("reggadium.options.memory.enable_all"), b -> {
            Config.FIX_MEMORY_LEAKS.set(true);
            Config.fixMemoryLeaksEnabled = true;
            Config.FIX_CLIENT_LEVEL_LEAK.set(true);
            Config.fixClientLevelLeakEnabled = true;
            Config.FIX_FAKE_PLAYER_LEAK.set(true);
            Config.fixFakePlayerLeakEnabled = true;
            Config.FIX_DEBUG_SUBSCRIPTION_LEAK.set(true);
            Config.fixDebugSubscriptionLeakEnabled = true;
            Config.save();
            // Each CycleButton holds its own displayed value, so the four toggles above would
            // still show their old states. Clearing and running init again rebuilds them from the
            // updated fields; currentTab is unchanged, so the memory page comes back.
            this.clearWidgets();
            this.init();
        }).bounds(colX, startY + spacing * 4 + 6, halfWidth, buttonHeight).build());

        // Mirrors the enable-all button with false, in the right half of the same row, and also
        // ends with a full rebuild so the toggles show the new states.
        this.addRenderableWidget(Button.builder(Component.translatable("reggadium.options.memory.disable_all"), b -> {
            Config.FIX_MEMORY_LEAKS.set(false);
            Config.fixMemoryLeaksEnabled = false;
            Config.FIX_CLIENT_LEVEL_LEAK.set(false);
            Config.fixClientLevelLeakEnabled = false;
            Config.FIX_FAKE_PLAYER_LEAK.set(false);
            Config.fixFakePlayerLeakEnabled = false;
            Config.FIX_DEBUG_SUBSCRIPTION_LEAK.set(false);
            Config.fixDebugSubscriptionLeakEnabled = false;
            Config.save();
            this.clearWidgets();
            this.init();
        }).bounds(colX + halfWidth + 6, startY + spacing * 4 + 6, halfWidth, buttonHeight).build());
    }

    /**
     * Ten toggles in the same two five-row columns as the Kinetics page. Each callback keeps three
     * copies in step: the upper-case Config entry, the cached Config field used as the next
     * starting value, and the matching ExtraSettings field. Then it saves.
     */
    private void initExtraTab(int leftColX, int rightColX, int startY, int spacing, int buttonWidth, int buttonHeight) {
        this.addRenderableWidget(CycleButton.onOffBuilder(Config.extraHudEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.enable_extra_hud.tooltip")))
                .create(leftColX, startY, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.enable_extra_hud.name"),
                        (button, value) -> {
                            Config.ENABLE_EXTRA_HUD.set(value);
                            Config.extraHudEnabled = value;
                            // This third write updates the ExtraSettings copy when the toggle
                            // changes; the cached Config field alone would not change it.
                            ExtraSettings.enabled = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showFpsEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_fps.tooltip")))
                .create(leftColX, startY + spacing, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_fps.name"),
                        (button, value) -> {
                            Config.SHOW_FPS.set(value);
                            Config.showFpsEnabled = value;
                            ExtraSettings.showFps = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showFpsExtendedEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_fps_extended.tooltip")))
                .create(leftColX, startY + spacing * 2, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_fps_extended.name"),
                        (button, value) -> {
                            Config.SHOW_FPS_EXTENDED.set(value);
                            Config.showFpsExtendedEnabled = value;
                            ExtraSettings.showFpsExtended = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showCoordsEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_coords.tooltip")))
                .create(leftColX, startY + spacing * 3, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_coords.name"),
                        (button, value) -> {
                            Config.SHOW_COORDS.set(value);
                            Config.showCoordsEnabled = value;
                            ExtraSettings.showCoords = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showFacingEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_facing.tooltip")))
                .create(leftColX, startY + spacing * 4, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_facing.name"),
                        (button, value) -> {
                            Config.SHOW_FACING.set(value);
                            Config.showFacingEnabled = value;
                            ExtraSettings.showFacing = value;
                            Config.save();
                        }));

        // First toggle of the right column, level with the first toggle on the left.
        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showBiomeEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_biome.tooltip")))
                .create(rightColX, startY, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_biome.name"),
                        (button, value) -> {
                            Config.SHOW_BIOME.set(value);
                            Config.showBiomeEnabled = value;
                            ExtraSettings.showBiome = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showMemoryEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_memory.tooltip")))
                .create(rightColX, startY + spacing, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_memory.name"),
                        (button, value) -> {
                            Config.SHOW_MEMORY.set(value);
                            Config.showMemoryEnabled = value;
                            ExtraSettings.showMemory = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showCpuEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_cpu.tooltip")))
                .create(rightColX, startY + spacing * 2, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_cpu.name"),
                        (button, value) -> {
                            Config.SHOW_CPU.set(value);
                            Config.showCpuEnabled = value;
                            ExtraSettings.showCpu = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showGpuEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_gpu.tooltip")))
                .create(rightColX, startY + spacing * 3, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_gpu.name"),
                        (button, value) -> {
                            Config.SHOW_GPU.set(value);
                            Config.showGpuEnabled = value;
                            ExtraSettings.showGpu = value;
                            Config.save();
                        }));

        this.addRenderableWidget(CycleButton.onOffBuilder(Config.showPingEnabled)
                .withTooltip(value -> Tooltip.create(Component.translatable("reggadium.extra.show_ping.tooltip")))
                .create(rightColX, startY + spacing * 4, buttonWidth, buttonHeight,
                        Component.translatable("reggadium.extra.show_ping.name"),
                        (button, value) -> {
                            Config.SHOW_PING.set(value);
                            Config.showPingEnabled = value;
                            ExtraSettings.showPing = value;
                            Config.save();
                        }));
    }

    /**
     * Draws the widgets through the parent first, then draws the title, so the title is painted on
     * top. 0xFFFFFF gives white text at y 8, centred on the screen.
     */
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 8, 0xFFFFFF);
    }

    /**
     * Closing by means other than the Done button, such as the Escape key, goes through here. Like
     * Done, it saves and then returns to lastScreen, with the same null guard on minecraft.
     */
    @Override
    public void onClose() {
        Config.save();
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.lastScreen);
        }
    }

    /**
     * Nothing relies on the declaration order: the field initializer names the first page. Tab
     * bar positions come from the fixed multipliers in init.
     */
    public enum Tab {
        /**
         * Each constant needs a tab button and a case in the init switch. The tab bar's width and
         * positions assume exactly four tabs.
         */
        KINETICS, CULLING, MEMORY, EXTRA
    }
}
