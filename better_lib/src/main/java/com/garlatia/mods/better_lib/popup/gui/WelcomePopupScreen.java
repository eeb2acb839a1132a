/*
 * Builds and draws a paused welcome screen for the enabled popup plugins, one plugin at a time.
 * The plugin list is copied once in the constructor, and selectedPluginIndex picks which plugin's
 * data, theme and accent are shown. setupPopupWidgets rebuilds every clickable widget from the
 * current selection, scroll offset and theme, and it runs again after each change. render and the
 * mouse handlers each work out the same card geometry again, so the drawn panel, the checkbox hit
 * area and the widgets only line up while those formulas match. Closing goes through markSeen,
 * which stores the checkbox for the mod shown: ticked dismisses its popup, unticked clears that.
 */
package com.garlatia.mods.better_lib.popup.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.garlatia.mods.better_lib.popup.api.PopupTheme;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupButton;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupData;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupHighlight;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugin;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugins;
import com.garlatia.mods.better_lib.popup.config.WelcomePopupStorage;
import com.garlatia.mods.better_lib.popup.gui.widget.ModEntryButton;
import com.garlatia.mods.better_lib.popup.gui.widget.ModernButton;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.Nullable;

/**
 * Welcome popup screen showing the registered mod popups, with a theme switcher, an optional mod
 * sidebar, wrapped description text, a highlight box and action buttons.
 */
public class WelcomePopupScreen extends Screen {
    /**
     * Screen that onClose switches back to; it may be null.
     */
    private final Screen parentScreen;
    /**
     * Snapshot of the enabled plugins taken at construction, so indices stay stable while the
     * screen is open.
     */
    private final java.util.List<WelcomePopupPlugin> plugins;
    private int selectedPluginIndex = 0;
    /**
     * Index of the first plugin shown in the sidebar; setupPopupWidgets clamps it to
     * 0..maxModListScroll.
     */
    private int modListScrollOffset = 0;
    /**
     * Set by setupPopupWidgets and read by mouseScrolled, so scrolling does nothing until the
     * first layout has run.
     */
    private int maxModListScroll = 0;
    
    /**
     * Checkbox state for the selected mod; it is written to storage through markSeen when the
     * screen closes through markSeenAndClose or another mod is selected.
     */
    private boolean dontShowAgain = false;

    /**
     * Both lists are emptied and refilled on every layout pass, so they only ever hold the widgets
     * currently mounted.
     */
    private final java.util.List<ModEntryButton> modButtons = new java.util.ArrayList<>();
    private final java.util.List<ModernButton> actionButtons = new java.util.ArrayList<>();
    private ModernButton copyCodeButton;
    private ModernButton continueButton;
    private ModernButton themeSwitchButton;
    
    /**
     * Countdown in client ticks for the "Copied" label on the copy button; 0 means the normal
     * label is shown.
     */
    private int copiedFeedbackTicks = 0;

    public WelcomePopupScreen() {
        this(null, null);
    }

    public WelcomePopupScreen(@Nullable Screen parentScreen) {
        this(parentScreen, null);
    }

    /**
     * When initialModId is given, the plugin with that mod id is preselected (case-insensitive);
     * otherwise the first plugin that is not dismissed is chosen.
     */
    public WelcomePopupScreen(@Nullable Screen parentScreen, @Nullable String initialModId) {
        super(Component.translatableWithFallback("better_lib.popup.title", "Welcome"));
        this.parentScreen = parentScreen;
        this.plugins = new java.util.ArrayList<>(WelcomePopupPlugins.getEnabledPlugins());

        // If no mod id matches, the index stays at 0 and the first plugin is shown.
        if (initialModId != null) {
            for (int i = 0; i < plugins.size(); i++) {
                if (plugins.get(i).getModId().equalsIgnoreCase(initialModId)) {
                    this.selectedPluginIndex = i;
                    break;
                }
            }
        } else {
            // Select the first plugin that has NOT been dismissed yet
            for (int i = 0; i < plugins.size(); i++) {
                // If every plugin is dismissed, the loop finds none and the index stays at 0.
                if (!WelcomePopupStorage.isModDismissed(plugins.get(i).getModId())) {
                    this.selectedPluginIndex = i;
                    break;
                }
            }
        }

        WelcomePopupPlugin current = getSelectedPlugin();
        // The checkbox starts ticked when the shown mod is already dismissed, so reopening the
        // screen keeps that choice visible.
        this.dontShowAgain = current != null && WelcomePopupStorage.isModDismissed(current.getModId());
    }

    /**
     * Returning true pauses a single-player game while the popup is open.
     */
    @Override
    public boolean isPauseScreen() { return true; }

    // --- Core Helpers ---

    private WelcomePopupPlugin getSelectedPlugin() {
        if (plugins.isEmpty()) return null;
        // The clamp keeps an out-of-range index from throwing; with 3 plugins, an index of 5
        // resolves to plugin 2.
        int idx = Mth.clamp(selectedPluginIndex, 0, plugins.size() - 1);
        return plugins.get(idx);
    }

    private WelcomePopupData getSelectedData() {
        WelcomePopupPlugin plugin = getSelectedPlugin();
        if (plugin == null) return null;
        WelcomePopupData data = plugin.getPopupData();
        if (data != null) return data;
        // A plugin without popup data still gets a minimal data object, titled with its mod name
        // and using its accent colour.
        return WelcomePopupData.builder().title(plugin.getModName()).accentColor(plugin.getAccentColor()).build();
    }

    /**
     * Precedence is the stored user choice, then the popup data's theme, then the plugin's theme,
     * then MODERN.
     */
    public PopupTheme getActiveTheme() {
        String userChoice = WelcomePopupStorage.getUserTheme();
        if (userChoice != null) {
            return PopupTheme.fromString(userChoice);
        }
        WelcomePopupData data = getSelectedData();
        if (data != null && data.getTheme() != null) {
            return data.getTheme();
        }
        WelcomePopupPlugin plugin = getSelectedPlugin();
        if (plugin != null) {
            return plugin.getTheme();
        }
        return PopupTheme.MODERN;
    }

    private void cycleTheme() {
        PopupTheme current = getActiveTheme();
        PopupTheme next = current.next();
        // Storing the choice makes it win over every plugin's own theme from now on; the rebuild
        // is needed because every widget receives the theme and the switcher's label when it is
        // created.
        WelcomePopupStorage.setUserTheme(next.name());
        setupPopupWidgets();
    }

    // --- Build Mounted Components ---

    @Override
    protected void init() {
        super.init();
        setupPopupWidgets();
    }

    /**
     * Rebuilds all widgets for the current selection, scroll position and theme. With no plugins
     * it mounts nothing, and render shows a notice instead.
     */
    protected void setupPopupWidgets() {
        // Widgets are recreated on each call, so the old ones have to be removed first or they
        // would stack on top of each other.
        this.clearWidgets();
        this.modButtons.clear();
        this.actionButtons.clear();

        if (plugins.isEmpty()) return;

        boolean isMultiMod = plugins.size() > 1;
        // For a 480x270 screen with several plugins: cardW = min(430, 460) = 430, cardH = 250,
        // cardX = 25, cardY = 10, contentX = 25 + 104 = 129, contentW = 430 - 114 = 316.
        int cardW = isMultiMod ? Math.min(430, this.width - 20) : Math.min(360, this.width - 20);
        int cardH = Math.min(250, this.height - 20);
        int cardX = (this.width - cardW) / 2;
        int cardY = (this.height - cardH) / 2;

        int sidebarW = isMultiMod ? 94 : 0;
        int contentX = cardX + (isMultiMod ? sidebarW + 10 : 16);
        int contentW = cardW - (isMultiMod ? sidebarW + 20 : 32);

        WelcomePopupPlugin currentPlugin = getSelectedPlugin();
        WelcomePopupData data = getSelectedData();
        PopupTheme currentTheme = getActiveTheme();
        // A plugin accent equal to 0xFF5CB85C is not used; the theme's default accent replaces it.
        int accent = (currentPlugin != null && currentPlugin.getAccentColor() != 0xFF5CB85C) ? currentPlugin.getAccentColor() : currentTheme.getDefaultAccent();

        // 0. Add Theme switcher floating button in the top right corner of the card
        int themeBtnW = 82;
        int themeBtnH = 15;
        int themeBtnX = cardX + cardW - themeBtnW - 10;
        int themeBtnY = cardY + 7;
        themeSwitchButton = new ModernButton(themeBtnX, themeBtnY, themeBtnW, themeBtnH, 
            Component.literal("🎨 " + currentTheme.getDisplayName()), b -> cycleTheme(), WelcomePopupButton.Style.SECONDARY, accent);
        themeSwitchButton.setTheme(currentTheme);
        this.addRenderableWidget(themeSwitchButton);

        // 1. Setup left sidebar with scrolling support
        if (isMultiMod) {
            int entryH = 18;
            // With cardH 250, (250 - 36) / 21 = 10 rows fit, so 14 plugins give maxModListScroll =
            // 4.
            int visibleEntries = (cardH - 36) / (entryH + 3);
            maxModListScroll = Math.max(0, plugins.size() - visibleEntries);
            // Clamping here keeps the offset valid after a resize shrinks the card or the list.
            modListScrollOffset = Mth.clamp(modListScrollOffset, 0, maxModListScroll);

            int startY = cardY + 4 + 20; // Below "MODS" header making 24 total top padding
            for (int i = 0; i < plugins.size(); i++) {
                int displayIndex = i - modListScrollOffset;
                if (displayIndex < 0 || displayIndex >= visibleEntries) continue; // Skip items scrolled out of view

                final int pluginIndex = i;
                WelcomePopupPlugin plugin = plugins.get(i);
                
                int btnY = startY + displayIndex * (entryH + 3);
                ModEntryButton btn = new ModEntryButton(
                    cardX + 5, btnY, sidebarW - 10, entryH, plugin,
                    pluginIndex == selectedPluginIndex,
                    b -> {
                        // Selecting another mod stores the box for the mod left, cancels any copy
                        // feedback and reloads the checkbox from the new mod's dismissed state
                        // before the layout is rebuilt.
                        markSeen();
                        selectedPluginIndex = pluginIndex;
                        copiedFeedbackTicks = 0;
                        // Update dontShowAgain based on current selection
                        WelcomePopupPlugin sel = getSelectedPlugin();
                        if (sel != null) {
                            dontShowAgain = WelcomePopupStorage.isModDismissed(sel.getModId());
                        }
                        // The rebuild is what moves the selected flag onto the new sidebar entry
                        // and swaps in the new mod's buttons.
                        setupPopupWidgets();
                    }
                );
                btn.setTheme(currentTheme);
                modButtons.add(btn);
                addRenderableWidget(btn);
            }
        }

        // 2. Layout sections
        boolean hasHighlight = data != null && data.getHighlight() != null;
        // A highlight that is not copyable is still drawn by render, but it gets no copy button.
        if (hasHighlight && data.getHighlight().isCopyable()) {
            WelcomePopupHighlight hl = data.getHighlight();
            int vBoxX = contentX;
            int vBoxY = cardY + 95;
            int vBoxW = contentW;
            int vBoxH = 40;

            int copyBtnW = 56;
            int copyBtnH = 20;
            int copyBtnX = vBoxX + vBoxW - copyBtnW - 8;
            // The button is centred vertically in the 40 px highlight box: vBoxY + (40 - 20) / 2 =
            // vBoxY + 10, and 8 px in from its right edge.
            int copyBtnY = vBoxY + (vBoxH - copyBtnH) / 2;
            copyCodeButton = new ModernButton(copyBtnX, copyBtnY, copyBtnW, copyBtnH, 
                Component.translatableWithFallback("better_lib.popup.copy", "Copy"), 
                b -> {
                    if (this.minecraft != null) {
                        this.minecraft.keyboardHandler.setClipboard(hl.getValue());
                        // 50 ticks is the time the "Copied" label stays before tick puts back
                        // "Copy".
                        copiedFeedbackTicks = 50;
                        updateCopyButtonText();
                    }
                }, WelcomePopupButton.Style.ACTION, accent);
            copyCodeButton.setTheme(currentTheme);
            this.addRenderableWidget(copyCodeButton);
        }

        // 3. Action buttons in the center (with bounds-safe clamping)
        int footerY = cardY + cardH - 24;
        // With cardY 10 and cardH 250, footerY = 236, so buttons must end by y = 228.
        int maxBtnBottomY = footerY - 8; // Buttons must end above footer
        if (data != null && !data.getButtons().isEmpty()) {
            java.util.List<WelcomePopupButton> buttons = data.getButtons();
            // Buttons start below the highlight box (95 + 40) when it exists, otherwise just under
            // the description area.
            int btnStartY = hasHighlight ? cardY + 144 : cardY + 96;
            
            if (buttons.size() == 1) {
                ModernButton mb = createActionButton(contentX, btnStartY, contentW, 20, buttons.get(0), accent, currentTheme);
                actionButtons.add(mb);
                this.addRenderableWidget(mb);
            } else if (buttons.size() == 2) {
                // With contentW 316, two buttons are 155 px wide each with a 6 px gap.
                int btnW = (contentW - 6) / 2;
                actionButtons.add(createActionButton(contentX, btnStartY, btnW, 20, buttons.get(0), accent, currentTheme));
                actionButtons.add(createActionButton(contentX + btnW + 6, btnStartY, btnW, 20, buttons.get(1), accent, currentTheme));
                for (ModernButton mb : actionButtons) this.addRenderableWidget(mb);
            } else if (buttons.size() == 3) {
                // With contentW 316, three buttons are 102 px wide with 4 px gaps.
                int btnW = (contentW - 8) / 3;
                for (int i = 0; i < 3; i++) {
                    int bx = contentX + i * (btnW + 4);
                    actionButtons.add(createActionButton(bx, btnStartY, btnW, 20, buttons.get(i), accent, currentTheme));
                }
                for (ModernButton mb : actionButtons) this.addRenderableWidget(mb);
            } else {
                // 4+ buttons: 2-column grid that clamps rows to fit inside card bounds
                int btnW = (contentW - 6) / 2;
                int btnH = 20;
                int gapY = 4;
                for (int i = 0; i < buttons.size(); i++) {
                    int row = i / 2;
                    int col = i % 2;
                    int bx = contentX + col * (btnW + 6);
                    int by = btnStartY + row * (btnH + gapY);
                    // Stop at buttons that would render outside the card's safe area
                    if (by + btnH > maxBtnBottomY) break;
                    actionButtons.add(createActionButton(bx, by, btnW, btnH, buttons.get(i), accent, currentTheme));
                }
                for (ModernButton mb : actionButtons) this.addRenderableWidget(mb);
            }
        }

        // 4. "Continue" button on the bottom right (dismiss on click)
        int footerBtnW = 80;
        int footerBtnH = 20;
        // Right-aligned 14 px from the card edge on the footer row; the checkbox takes the left
        // side of the same row.
        int footerBtnX = cardX + cardW - footerBtnW - 14;
        int footerBtnY = footerY;
        continueButton = new ModernButton(footerBtnX, footerBtnY, footerBtnW, footerBtnH, 
            Component.translatableWithFallback("better_lib.popup.continue", "Continue"),
            b -> markSeenAndClose(), WelcomePopupButton.Style.SECONDARY, accent);
        continueButton.setTheme(currentTheme);
        this.addRenderableWidget(continueButton);
    }

    /**
     * On click, a custom action wins over a URL; a button with neither, or with a blank URL, does
     * nothing.
     */
    private ModernButton createActionButton(int x, int y, int w, int h, WelcomePopupButton button, int accent, PopupTheme theme) {
        ModernButton mb = new ModernButton(x, y, w, h, button.getLabel(), b -> {
            if (button.getCustomAction() != null) {
                button.getCustomAction().run();
            } else if (button.getUrl() != null && !button.getUrl().trim().isEmpty()) {
                try {
                    // A malformed URL makes URI.create throw; the exception is swallowed, so the
                    // click just has no effect.
                    Util.getPlatform().openUri(java.net.URI.create(button.getUrl()));
                } catch (Exception ignored) {}
            }
        }, button.getStyle(), accent);
        mb.setTheme(theme);
        return mb;
    }

    /**
     * Picks the label from copiedFeedbackTicks; it does nothing when no copy button has been
     * built.
     */
    private void updateCopyButtonText() {
        if (copyCodeButton != null) {
            if (copiedFeedbackTicks > 0) {
                copyCodeButton.setMessage(Component.translatableWithFallback("better_lib.popup.copied", "\u2713 Copied!").copy().withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
            } else {
                copyCodeButton.setMessage(Component.translatableWithFallback("better_lib.popup.copy", "Copy"));
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        // The label is reset only on the tick where the count reaches exactly 0, not on every
        // tick.
        if (copiedFeedbackTicks > 0) {
            copiedFeedbackTicks--;
            if (copiedFeedbackTicks == 0) {
                updateCopyButtonText();
            }
        }
    }

    // --- Custom Overlays (Checkbox) ---

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // This geometry repeats setupPopupWidgets and render; if one copy changes, the checkbox
        // hit area drifts away from the drawn box.
        boolean isMultiMod = plugins.size() > 1;
        int cardW = isMultiMod ? Math.min(430, this.width - 20) : Math.min(360, this.width - 20);
        int cardH = Math.min(250, this.height - 20);
        int cardX = (this.width - cardW) / 2;
        int cardY = (this.height - cardH) / 2;
        
        int sidebarW = isMultiMod ? 94 : 0;
        int contentX = cardX + (isMultiMod ? sidebarW + 10 : 16);
        
        int footerY = cardY + cardH - 24;

        int chkX = contentX;
        // The hit area starts 2 px above the drawn box (render uses footerY + 5) and is 16 px
        // tall, and its width of label + 20 runs 4 px past the label, so clicks slightly around
        // the box and label still toggle it.
        int chkY = footerY + 3;
        Component chkLabel = Component.translatableWithFallback("better_lib.popup.dont_show", "Don't show this again");
        int chkW = font.width(chkLabel) + 20;
        int chkH = 16;

        // The checkbox is drawn, not a widget, so it is hit-tested here before widgets get the
        // click.
        if (mouseX >= chkX && mouseX <= chkX + chkW && mouseY >= chkY && mouseY <= chkY + chkH) {
            dontShowAgain = !dontShowAgain;
            return true;
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        boolean isMultiMod = plugins.size() > 1;
        int cardW = isMultiMod ? Math.min(430, this.width - 20) : Math.min(360, this.width - 20);
        int cardX = (this.width - cardW) / 2;
        int sidebarW = isMultiMod ? 94 : 0;
        
        // Only the x range of the sidebar is tested; any height over that strip scrolls the list.
        if (isMultiMod && mouseX >= cardX && mouseX <= cardX + sidebarW) {
            if (scrollY != 0 && maxModListScroll > 0) {
                // Each wheel event moves the list by exactly one entry, whatever its size.
                // Scrolling up (positive scrollY) lowers the offset, and the rebuild mounts the
                // newly visible slice.
                modListScrollOffset = Mth.clamp(modListScrollOffset - (int)Math.signum(scrollY), 0, maxModListScroll);
                setupPopupWidgets();
                return true;
            }
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Handling the key here sends it through markSeen, so the checkbox also takes effect when
        // the screen is closed with the keyboard.
        if (keyCode == 256) { // ESC
            markSeenAndClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private void markSeen() {
        // The box's state is stored for the mod shown: ticked dismisses it, unticked clears an
        // earlier dismissal.
        WelcomePopupPlugin shown = getSelectedPlugin();
        if (shown != null) {
            WelcomePopupStorage.setModDismissed(shown.getModId(), dontShowAgain);
        }
    }

    private void markSeenAndClose() {
        markSeen();
        onClose();
    }

    @Override
    public void onClose() {
        // A null parent passed to setScreen leaves no screen open and returns to the game.
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parentScreen);
        }
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Render vanilla menu background
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        // Dim the background
        graphics.fillGradient(0, 0, this.width, this.height, 0x880A0C0E, 0xAA121517);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing order sets what ends up on top: background, card, accent bar, sidebar, header,
        // description, highlight, checkbox, and finally the widgets.
        renderBackground(graphics, mouseX, mouseY, partialTick);

        if (plugins.isEmpty()) {
            graphics.drawCenteredString(font, Component.literal("No Welcome Popups Registered"), this.width / 2, this.height / 2, 0xFFFFFFFF);
            return;
        }

        boolean isMultiMod = plugins.size() > 1;
        int cardW = isMultiMod ? Math.min(430, this.width - 20) : Math.min(360, this.width - 20);
        int cardH = Math.min(250, this.height - 20);
        int cardX = (this.width - cardW) / 2;
        int cardY = (this.height - cardH) / 2;
        
        int sidebarW = isMultiMod ? 94 : 0;
        int contentX = cardX + (isMultiMod ? sidebarW + 10 : 16);
        int contentW = cardW - (isMultiMod ? sidebarW + 20 : 32);

        WelcomePopupPlugin currentPlugin = getSelectedPlugin();
        WelcomePopupData data = getSelectedData();
        PopupTheme currentTheme = getActiveTheme();
        // Same accent rule as setupPopupWidgets, so drawn parts and widgets share one colour.
        int accent = (currentPlugin != null && currentPlugin.getAccentColor() != 0xFF5CB85C) ? currentPlugin.getAccentColor() : currentTheme.getDefaultAccent();

        // 1. Draw premium themed panel card
        drawCard(graphics, cardX, cardY, cardW, cardH, false, false, accent, 
            currentTheme.getCardBackground(), currentTheme.getCardBorder());

        // Draw top accent bars (Rainbow if the theme asks for it, otherwise standard solid color)
        if (currentTheme.isRainbowBar()) {
            int[] rainbowColors = new int[] {
                0xFFE40303, // Red
                0xFFFF8C00, // Orange
                0xFFFFED00, // Yellow
                0xFF008026, // Green
                0xFF004DFF, // Blue
                0xFF750787  // Purple
            };
            // With cardW 430, each of the six segments is 428 / 6 = 71 px; the last one stretches
            // to the inner right edge to take up the 2 px left over.
            int segW = (cardW - 2) / rainbowColors.length;
            for (int i = 0; i < rainbowColors.length; i++) {
                int sx = cardX + 1 + i * segW;
                int ex = (i == rainbowColors.length - 1) ? (cardX + cardW - 1) : (sx + segW);
                graphics.fill(sx, cardY + 1, ex, cardY + 3, rainbowColors[i]);
            }
        } else {
            graphics.fill(cardX + 1, cardY + 1, cardX + cardW - 1, cardY + 3, accent);
        }

        // 2. Draw left mod selection sidebar
        if (isMultiMod) {
            // Draw sidebar background and border
            graphics.fill(cardX + 2, cardY + 3, cardX + sidebarW, cardY + cardH - 2, currentTheme.getSidebarBackground());
            graphics.fill(cardX + sidebarW, cardY + 3, cardX + sidebarW + 1, cardY + cardH - 2, currentTheme.getSidebarBorder());

            Component sidebarHeader = Component.literal("MODS (" + plugins.size() + ")");
            graphics.drawString(font, sidebarHeader, cardX + 8, cardY + 10, currentTheme.getTextSecondary());
            graphics.fill(cardX + 8, cardY + 20, cardX + sidebarW - 6, cardY + 21, currentTheme.getSidebarBorder()); // separator
        }

        // 3. Draw premium header & icon box
        int logoSize = 22;
        int logoX = contentX;
        int logoY = cardY + 10;
        
        // The icon is looked up even before the null check on the plugin, and a null result falls
        // back to the letter logo.
        ResourceLocation currentIcon = com.garlatia.mods.better_lib.popup.gui.ModIconHelper.getIcon(currentPlugin);
        if (currentPlugin != null && currentIcon != null) {
            // Draw premium accent outlined frame
            graphics.fill(logoX - 1, logoY - 1, logoX + logoSize + 1, logoY + logoSize + 1, currentTheme.getHighlightBackground());
            graphics.renderOutline(logoX - 1, logoY - 1, logoSize + 2, logoSize + 2, accent);
            // Blending lets transparent icon pixels show the frame behind them, and the white
            // shader colour keeps any earlier tint off the icon.
            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            // Draw the icon scaled to the logo size
            graphics.blit(currentIcon, logoX, logoY, 0.0f, 0.0f, logoSize, logoSize, logoSize, logoSize);
            RenderSystem.disableBlend();
        } else {
            // Default logo
            graphics.fill(logoX - 1, logoY - 1, logoX + logoSize + 1, logoY + logoSize + 1, currentTheme.getCardBackground());
            graphics.renderOutline(logoX - 1, logoY - 1, logoSize + 2, logoSize + 2, accent);
            String initial = (currentPlugin != null && !currentPlugin.getModName().isEmpty()) ? 
                currentPlugin.getModName().substring(0, 1).toUpperCase() : "B";
            int initialW = font.width(initial);
            // The letter is centred horizontally by its measured width; vertically (22 - 7) / 2 =
            // 7 px sets it in the middle of the square.
            graphics.drawString(font, initial, logoX + (logoSize - initialW) / 2, logoY + (logoSize - 7) / 2, accent);
        }

        int headerTextX = logoX + logoSize + 8;
        
        // Title — use data-provided title, or fall back to mod name
        String title = (data != null) ? data.getTitle() : (currentPlugin != null ? currentPlugin.getModName() : "Better Mod");
        graphics.drawString(font, Component.literal(title).withStyle(ChatFormatting.BOLD), headerTextX, logoY, currentTheme.getTextPrimary());
        
        // Subtitle
        String subtitle = (data != null && data.getSubtitle() != null) ? data.getSubtitle() : "OFFICIAL MOD INFO & SUPPORT";
        graphics.drawString(font, Component.literal(subtitle), headerTextX, logoY + 12, currentTheme.getTextSecondary());

        // 4. Draw horizontal separator
        graphics.fill(contentX, cardY + 36, contentX + contentW, cardY + 37, currentTheme.getCardBorder());// separator line

        // 5. Draw wrapped description lines
        int descY = cardY + 44;
        if (data != null && !data.getDescriptionLines().isEmpty()) {
            for (Component line : data.getDescriptionLines()) {
                // Lines are 10 px apart starting at cardY + 44, so at most five are drawn (44, 54,
                // 64, 74, 84) before the highlight box at 95; later lines are dropped.
                if (descY > cardY + 86) break; // safe area clipping
                
                // An empty line takes only 3 px instead of a full 10 px line.
                if (line.getString().isEmpty()) {
                    descY += 3; // slim spacer
                    continue;
                }

                // Wrap text to width
                java.util.List<net.minecraft.util.FormattedCharSequence> wrapped = font.split(line, contentW);
                for (net.minecraft.util.FormattedCharSequence wLine : wrapped) {
                    if (descY > cardY + 86) break;
                    graphics.drawString(font, wLine, contentX, descY, currentTheme.getTextSecondary());
                    descY += 10;
                }
            }
        }

        // 6. Draw Custom Highlight Box (Version Banner style) — only if highlight is non-null
        if (data != null && data.getHighlight() != null) {
            WelcomePopupHighlight hl = data.getHighlight();
            int vBoxX = contentX;
            int vBoxY = cardY + 95;
            int vBoxW = contentW;
            int vBoxH = 40;
            graphics.fill(vBoxX, vBoxY, vBoxX + vBoxW, vBoxY + vBoxH, currentTheme.getHighlightBackground());
            graphics.renderOutline(vBoxX, vBoxY, vBoxW, vBoxH, currentTheme.getHighlightBorder());
            
            graphics.drawString(font, Component.literal(hl.getLabel()).withStyle(ChatFormatting.BOLD), vBoxX + 8, vBoxY + 6, accent);
            
            // Value
            Component valComp = Component.literal(hl.getValue()).withStyle(ChatFormatting.BOLD);
            int valW = font.width(valComp);
            graphics.drawString(font, valComp, vBoxX + 8, vBoxY + 20, 0xFFFFD700); // gold
            
            // Badge (e.g. [LATEST] or [NEW])
            if (hl.getBadge() != null && !hl.getBadge().isEmpty()) {
                Component badgeComp = Component.literal(hl.getBadge()).withStyle(ChatFormatting.BOLD);
                int badgeTextW = font.width(badgeComp);
                int badgePad = 4;
                int badgeW = badgeTextW + badgePad * 2;
                int badgeH = 12;
                // The badge sits 8 px after the measured value text, and its width is the text
                // plus 4 px of padding on each side.
                int badgeX = vBoxX + 8 + valW + 8;
                int badgeY = vBoxY + 18;
                
                graphics.fill(badgeX, badgeY, badgeX + badgeW, badgeY + badgeH, 0xFF3E9B3E); // green background
                graphics.renderOutline(badgeX, badgeY, badgeW, badgeH, 0xFF63C963);
                graphics.drawString(font, badgeComp, badgeX + badgePad, badgeY + 2, 0xFFFFFFFF);
            }
        }

        // 7. Draw custom checkbox overlay footer
        int footerY = cardY + cardH - 24;
        int chkX = contentX;
        // The box is drawn 2 px lower than the hit area in mouseClicked starts, so it sits inside
        // that area.
        int chkY = footerY + 5;
        int boxSize = 10;
        
        graphics.fill(chkX, chkY, chkX + boxSize, chkY + boxSize, currentTheme.getButtonInactiveBackground());
        graphics.renderOutline(chkX, chkY, boxSize, boxSize, dontShowAgain ? accent : currentTheme.getCardBorder());
        if (dontShowAgain) {
            graphics.fill(chkX + 2, chkY + 2, chkX + boxSize - 2, chkY + boxSize - 2, accent);
        }
        
        Component chkLabel = Component.translatableWithFallback("better_lib.popup.dont_show", "Don't show this again");
        graphics.drawString(font, chkLabel, chkX + boxSize + 6, chkY + 1, currentTheme.getTextSecondary());

        // 8. Render mounted widgets
        for (net.minecraft.client.gui.components.events.GuiEventListener child : this.children()) {
            if (child instanceof net.minecraft.client.gui.components.Renderable renderable) {
                renderable.render(graphics, mouseX, mouseY, partialTick);
            }
        }
    }

    /**
     * Overload that passes fixed default background and border colours.
     */
    public static void drawCard(GuiGraphics graphics, int x, int y, int width, int height, boolean selected, boolean hovered, int accent) {
        drawCard(graphics, x, y, width, height, selected, hovered, accent, 0xFF16191B, 0xFF2D3236);
    }

    public static void drawCard(GuiGraphics graphics, int x, int y, int width, int height, boolean selected, boolean hovered, int accent, int bg, int border) {
        // Fills the whole rectangle, then draws four 1 px border lines along its edges.
        graphics.fill(x, y, x + width, y + height, bg);
        graphics.fill(x, y, x + width, y + 1, border);
        graphics.fill(x, y + height - 1, x + width, y + height, border);
        graphics.fill(x, y + 1, x + 1, y + height, border);
        graphics.fill(x + width - 1, y, x + width, y + height, border);
        
    }
}
