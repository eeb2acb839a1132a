/*
 * Shows a scrollable, searchable list of the loaded mods and lets the player open each mod's
 * configuration screen. On init the mod list is fetched from the platform service and filtered.
 * The search box responder and the filter toggle both reset scrolling and rebuild the filtered
 * list. Each frame, render lays out the top bar (which also moves or hides the search box), the
 * content panel and the visible mod cards, and it stores maxScroll for the scroll and click
 * handlers to reuse. mouseClicked repeats the same layout arithmetic to hit-test buttons, so any
 * layout number must be changed in both places.
 */
package com.garlatia.mods.better_lib.configs.ui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.garlatia.mods.better_lib.configs.BetterLibConfigApi;
import com.garlatia.mods.better_lib.configs.demo.BetterLibConfigScreen;
import com.garlatia.mods.better_lib.platform.ModPlatformHelper;
import com.garlatia.mods.better_lib.platform.Services;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class OtherModConfigsScreen extends Screen {
    /**
     * Screen that onClose returns to, whether closing is triggered by Back, X or key 256.
     */
    protected final Screen parent;
    /**
     * Uses the same background texture as BaseConfigScreen.
     */
    protected final ResourceLocation backgroundTexture = BaseConfigScreen.DEFAULT_BG_TEXTURE;

    /**
     * Whatever list the platform service returns; it falls back to an empty list if that call
     * throws, so it is never null after init.
     */
    protected List<ModPlatformHelper.ModEntry> allMods = new ArrayList<>();
    /**
     * Always rebuilt as a new list by updateFilter. Rendering, hit-testing and scroll bounds are
     * all based on this list, not on allMods.
     */
    protected List<ModPlatformHelper.ModEntry> filteredMods = new ArrayList<>();
    
    protected EditBox searchBox;
    /**
     * Kept across init calls so a resize re-creates the search box with the text already typed.
     */
    protected String searchQuery = "";
    protected boolean showOnlyConfigurable = false;

    // Scrolling
    protected double scrollOffset = 0.0;
    /**
     * Written by renderModList every frame. mouseScrolled and mouseClicked read the value from the
     * last drawn frame.
     */
    protected double maxScroll = 0.0;

    public OtherModConfigsScreen(Screen parent) {
        super(Component.literal("Other Mod Configurations"));
        this.parent = parent;
    }

    protected void renderBlurredBackground(float partialTick) {
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Only the transparent overlay is drawn here. The textured backdrop is drawn later in
        // render.
        this.renderTransparentBackground(graphics);
    }

    @Override
    protected void init() {
        super.init();
        // Reloads and refilters on every init, including resizes, so the list reflects the current
        // query and toggle.
        loadModList();

        int winX = getWindowX();
        int winY = getWindowY();
        int winW = getWindowWidth();

        // Search Box
        int closeW = 20;
        int closeX = winX + winW - closeW - 8;
        // Initial size only. With winW 720, 720 - 320 = 400 is clamped to 140. renderTopBar then
        // repositions and resizes the box each frame.
        int searchW = Math.min(140, Math.max(70, winW - 320));
        int searchX = closeX - searchW - 8;

        this.searchBox = new EditBox(this.font, searchX + 18, winY + 9, searchW - 22, 16, Component.literal("Search"));
        this.searchBox.setBordered(false);
        this.searchBox.setMaxLength(40);
        this.searchBox.setHint(Component.literal("Search mods..."));
        // Setting the value here may fire the responder, which only refilters and resets
        // scrolling, so this is harmless.
        this.searchBox.setValue(searchQuery);
        this.searchBox.setResponder(text -> {
            this.searchQuery = text;
            // The filtered list can shrink, so scrolling restarts at the top rather than keeping
            // an offset past the new end.
            this.scrollOffset = 0.0;
            updateFilter();
        });
        this.searchBox.setTextColor(0xFFFFFFFF);
        addRenderableWidget(this.searchBox);
    }

    private void loadModList() {
        try {
            allMods = Services.MODS.getLoadedMods();
        } catch (Exception e) {
            allMods = new ArrayList<>();
        }
        updateFilter();
    }

    private void updateFilter() {
        filteredMods = new ArrayList<>();
        // The query is trimmed and lower-cased with the root locale, so matching does not depend
        // on the system locale. A blank query keeps every mod.
        String q = searchQuery.trim().toLowerCase(Locale.ROOT);
        for (ModPlatformHelper.ModEntry mod : allMods) {
            // If configurable toggling applies, only display mods with configurations
            if (showOnlyConfigurable && !mod.hasConfig() && !BetterLibConfigApi.hasConfigs(mod.id()) && !"better_lib".equalsIgnoreCase(mod.id())) {
                continue;
            }

            if (!q.isEmpty()) {
                // Case-insensitive substring match against either the display name or the id.
                if (!mod.name().toLowerCase(Locale.ROOT).contains(q) && !mod.id().toLowerCase(Locale.ROOT).contains(q)) {
                    continue;
                }
            }
            filteredMods.add(mod);
        }
    }

    protected int getWindowX() {
        // Centers a window at most 720 wide, keeping a margin of at least 16. For example, width
        // 1000 gives (1000 - 720) / 2 = 140, while width 600 gives max(16, -60) = 16.
        return Math.max(16, (this.width - 720) / 2);
    }

    protected int getWindowY() {
        return 12;
    }

    protected int getWindowWidth() {
        // Symmetric margins: width 1000 gives 1000 - 280 = 720, and width 600 gives 568.
        return this.width - getWindowX() * 2;
    }

    protected int getWindowHeight() {
        // Leaves 12 px above and 14 px below the window.
        return this.height - getWindowY() - 14;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.renderBackground(graphics, mouseX, mouseY, partialTicks);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Stretches the whole texture region across the full screen, then tints it with a
        // translucent fill.
        graphics.blit(this.backgroundTexture, 0, 0, this.width, this.height, 0.0F, 0.0F, 1672, 941, 1672, 941);
        graphics.fill(0, 0, this.width, this.height, 0x44090D16);

        int winX = getWindowX();
        int winY = getWindowY();
        int winW = getWindowWidth();
        int winH = getWindowHeight();

        // Draw top bar
        renderTopBar(graphics, winX, winY, winW, mouseX, mouseY);

        // Draw content panel
        int contentY = winY + 38;
        // The panel starts 38 px below the window top for the top bar. mouseClicked recomputes
        // these same offsets.
        int contentHeight = winH - 42;
        BaseConfigScreen.fillRoundedRect(graphics, winX, contentY, winW, contentHeight, 6, 0xEE0F172A, 0xFF334155);

        // Draw mod items
        renderModList(graphics, winX + 6, contentY + 6, winW - 12, contentHeight - 12, mouseX, mouseY);

        // Draws the registered widgets, which here is only the search box, on top of the custom
        // drawing; super.render would paint the overlay again over the whole frame.
        for (GuiEventListener child : this.children()) {
            if (child instanceof Renderable renderable) {
                renderable.render(graphics, mouseX, mouseY, partialTicks);
            }
        }
    }

    private void renderTopBar(GuiGraphics graphics, int x, int y, int width, int mouseX, int mouseY) {
        // BACK button
        int backW = 48;
        int backX = x + 8;
        int backY = y + 8;
        boolean backHovered = mouseX >= backX && mouseX <= backX + backW && mouseY >= backY && mouseY <= backY + 20;
        BaseConfigScreen.fillRoundedRect(graphics, backX, backY, backW, 20, 4, backHovered ? 0xFF334155 : 0xFF1E293B, backHovered ? 0xFF38BDF8 : 0xFF475569);
        graphics.drawCenteredString(this.font, "< Back", backX + backW / 2, backY + 6, backHovered ? 0xFF38BDF8 : 0xFFE2E8F0);

        // CLOSE (X) button
        int closeW = 20;
        int closeX = x + width - closeW - 8;
        int closeY = y + 8;
        boolean closeHovered = mouseX >= closeX && mouseX <= closeX + closeW && mouseY >= closeY && mouseY <= closeY + closeW;
        BaseConfigScreen.fillRoundedRect(graphics, closeX, closeY, closeW, closeW, 4, closeHovered ? 0xFF334155 : 0xFF1E293B, closeHovered ? 0xFF94A3B8 : 0xFF475569);
        graphics.drawCenteredString(this.font, "X", closeX + closeW / 2, closeY + 6, closeHovered ? 0xFFFFFFFF : 0xFFE2E8F0);

        // Show All toggle button
        int filterW = width >= 540 ? 110 : 36;
        int filterX = closeX - filterW - 6;
        boolean filterHovered = mouseX >= filterX && mouseX <= filterX + filterW && mouseY >= closeY && mouseY <= closeY + closeW;
        BaseConfigScreen.fillRoundedRect(graphics, filterX, closeY, filterW, closeW, 4, showOnlyConfigurable ? 0xEE0284C7 : filterHovered ? 0xFF334155 : 0xFF1E293B, showOnlyConfigurable ? 0xFF38BDF8 : 0xFF475569);
        if (width >= 540) {
            String filterLabel = showOnlyConfigurable ? "Config Only" : "All Mods";
            graphics.drawCenteredString(this.font, filterLabel, filterX + filterW / 2, closeY + 6, showOnlyConfigurable ? 0xFFFFFFFF : (filterHovered ? 0xFF38BDF8 : 0xFFCBD5E1));
        } else {
            graphics.drawCenteredString(this.font, showOnlyConfigurable ? "Cfg" : "All", filterX + filterW / 2, closeY + 6, 0xFFFFFFFF);
        }

        // Search Box background
        int searchW = Math.min(140, Math.max(70, width - 360));
        int searchX = filterX - searchW - 6;
        // The box is hidden rather than drawn over the title when the bar gets too narrow.
        if (this.searchBox != null && searchW >= 50 && searchX > x + 180) {
            boolean searchFocused = this.searchBox.isFocused();
            BaseConfigScreen.fillRoundedRect(graphics, searchX, y + 8, searchW, closeW, 4, 0xFF0F172A, searchFocused ? 0xFF38BDF8 : 0xFF475569);
            graphics.drawString(this.font, ">", searchX + 6, y + 14, 0xFF94A3B8, false);
            this.searchBox.setX(searchX + 18);
            this.searchBox.setY(y + 9);
            this.searchBox.setWidth(searchW - 22);
            this.searchBox.visible = true;
        } else if (this.searchBox != null) {
            this.searchBox.visible = false;
        }

        // Draw Header Title
        int titleStartX = backX + backW + 10;
        // The title is clipped to the space between Back and the search area, with a 50 px
        // minimum.
        int availableTitleW = Math.max(50, searchX - titleStartX - 10);
        graphics.enableScissor(titleStartX, y + 2, titleStartX + availableTitleW, y + 36);
        graphics.drawString(this.font, "MOD CONFIGURATIONS", titleStartX, y + 7, 0xFFFFFFFF, true);
        int headW = this.font.width("MOD CONFIGURATIONS");
        graphics.drawString(this.font, " > OTHER MODS", titleStartX + headW, y + 7, 0xFF38BDF8, true);
        String sub = "View installed mods and access their configuration settings";
        // Cuts the subtitle to the width that fits, without adding an ellipsis.
        String subTrimmed = this.font.substrByWidth(Component.literal(sub), availableTitleW).getString();
        graphics.drawString(this.font, subTrimmed, titleStartX, y + 19, 0xFFCBD5E1, true);
        graphics.disableScissor();
    }

    private void renderModList(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
        // With nothing to list, maxScroll is not updated here and keeps its last value.
        if (filteredMods.isEmpty()) {
            int centerX = x + width / 2;
            int centerY = y + height / 2;
            graphics.renderFakeItem(new ItemStack(Items.BARRIER), centerX - 8, centerY - 24);
            graphics.drawCenteredString(this.font, "No Matching Mods Found", centerX, centerY - 4, 0xFFFFFFFF);
            graphics.drawCenteredString(this.font, "Try clearing the search filter.", centerX, centerY + 10, 0xFF94A3B8);
            return;
        }

        int entryHeight = 36;
        int entryGap = 4;
        int totalHeight = filteredMods.size() * (entryHeight + entryGap);
        // For example, 20 mods give 20 × 40 = 800 px of content. With a 300 px list that leaves
        // maxScroll = 500, and the offset is clamped into 0..500.
        this.maxScroll = Math.max(0, totalHeight - height);
        this.scrollOffset = Mth.clamp(this.scrollOffset, 0.0, this.maxScroll);

        graphics.enableScissor(x, y, x + width, y + height);

        int itemY = y - (int) this.scrollOffset;
        for (int i = 0; i < filteredMods.size(); i++) {
            ModPlatformHelper.ModEntry mod = filteredMods.get(i);
            // Only cards that overlap the visible band are drawn. The scissor set just before
            // clips the partly visible ones.
            if (itemY + entryHeight >= y && itemY <= y + height) {
                // Cards are narrowed by 8 px when scrolling is possible, to leave room for the
                // scrollbar.
                renderModCard(graphics, x, itemY, width - (this.maxScroll > 0 ? 8 : 0), entryHeight, mod, mouseX, mouseY);
            }
            itemY += entryHeight + entryGap;
        }

        graphics.disableScissor();

        // Scrollbar track and thumb
        if (this.maxScroll > 0) {
            int scrollbarX = x + width - 5;
            // The thumb is proportional to the visible fraction, with a 16 px minimum: 300 / 800 ×
            // 300 = 112.
            int scrollbarH = Math.max(16, (int) ((float) height / totalHeight * height));
            // At offset 250 of 500, the thumb sits halfway along the 188 px of free track, 94 px
            // down.
            int scrollbarY = y + (int) ((float) this.scrollOffset / this.maxScroll * (height - scrollbarH));
            
            BaseConfigScreen.fillRoundedRect(graphics, scrollbarX, y, 4, height, 2, 0x441E293B, 0x00000000);
            BaseConfigScreen.fillRoundedRect(graphics, scrollbarX, scrollbarY, 4, scrollbarH, 2, 0xFF38BDF8, 0xFF7DD3FC);
        }
    }

    private void renderModCard(GuiGraphics graphics, int x, int y, int width, int height, ModPlatformHelper.ModEntry mod, int mouseX, int mouseY) {
        boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
        
        BaseConfigScreen.fillRoundedRect(graphics, x, y, width, height, 5, isHovered ? 0xD01E293B : 0x900F172A, isHovered ? 0xFF38BDF8 : 0x70334155);

        // Draw Mod Icon Placeholder
        ItemStack icon = resolveModIcon(mod.id());
        graphics.renderFakeItem(icon, x + 8, y + 10);

        // Decides only how the button is drawn. A click on the button still goes to openConfigFor
        // either way.
        boolean canConfigure = mod.hasConfig() || BetterLibConfigApi.hasConfigs(mod.id()) || "better_lib".equalsIgnoreCase(mod.id());
        
        // Draw "Configure >" button
        int btnW = 86;
        int btnH = 20;
        int btnX = x + width - btnW - 8;
        int btnY = y + 8;
        boolean btnHover = mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH;

        if (canConfigure) {
            BaseConfigScreen.fillRoundedRect(graphics, btnX, btnY, btnW, btnH, 4, btnHover ? 0xFF0284C7 : 0xFF1E293B, btnHover ? 0xFF38BDF8 : 0xFF475569);
            graphics.drawCenteredString(this.font, "Configure >", btnX + btnW / 2, btnY + 6, btnHover ? 0xFFFFFFFF : 0xFF38BDF8);
        } else {
            BaseConfigScreen.fillRoundedRect(graphics, btnX, btnY, btnW, btnH, 4, 0x441E293B, 0x44334155);
            graphics.drawCenteredString(this.font, "No Menu", btnX + btnW / 2, btnY + 6, 0xFF64748B);
        }

        // Draw Mod Names
        int maxTextW = btnX - (x + 32) - 8;
        String nameText = this.font.substrByWidth(Component.literal(mod.name()), maxTextW).getString();
        graphics.drawString(this.font, nameText, x + 32, y + 7, 0xFFFFFFFF, true);
        
        // The version suffix is omitted when the version string is empty.
        String idVer = mod.id() + (mod.version().isEmpty() ? "" : " v" + mod.version());
        String idVerTrimmed = this.font.substrByWidth(Component.literal(idVer), maxTextW).getString();
        graphics.drawString(this.font, idVerTrimmed, x + 32, y + 19, 0xFF94A3B8, true);
    }

    private ItemStack resolveModIcon(String modId) {
        // Fallback icons chosen by mod id
        if ("minecraft".equalsIgnoreCase(modId)) return new ItemStack(Items.GRASS_BLOCK);
        if ("better_lib".equalsIgnoreCase(modId)) return new ItemStack(Items.COMMAND_BLOCK);
        // Substring checks apply to the id as given, case-sensitively, in this order, so the first
        // match wins.
        if (modId.contains("create")) return new ItemStack(Items.COMPASS);
        if (modId.contains("jei") || modId.contains("rei") || modId.contains("emi")) return new ItemStack(Items.BOOK);
        if (modId.contains("cloth") || modId.contains("menu")) return new ItemStack(Items.PAINTING);
        return new ItemStack(Items.IRON_INGOT);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int winX = getWindowX();
        int winY = getWindowY();
        int winW = getWindowWidth();
        int winH = getWindowHeight();

        // Top bar buttons
        int backW = 48;
        int backX = winX + 8;
        int backY = winY + 8;
        // Back and X both return to the parent.
        if (mouseX >= backX && mouseX <= backX + backW && mouseY >= backY && mouseY <= backY + 20) {
            onClose();
            return true;
        }

        int closeW = 20;
        int closeX = winX + winW - closeW - 8;
        int closeY = winY + 8;
        if (mouseX >= closeX && mouseX <= closeX + closeW && mouseY >= closeY && mouseY <= closeY + closeW) {
            onClose();
            return true;
        }

        // Filter toggle
        int filterW = winW >= 540 ? 110 : 36;
        int filterX = closeX - filterW - 6;
        if (mouseX >= filterX && mouseX <= filterX + filterW && mouseY >= closeY && mouseY <= closeY + closeW) {
            // Toggling resets scrolling and rebuilds the filtered list, just as typing in the
            // search box does.
            showOnlyConfigurable = !showOnlyConfigurable;
            this.scrollOffset = 0.0;
            updateFilter();
            return true;
        }

        // Click on Mod entries
        int contentY = winY + 38;
        int contentHeight = winH - 42;
        int listX = winX + 6;
        int listY = contentY + 6;
        int listWidth = winW - 12;
        int listHeight = contentHeight - 12;

        // Mirrors renderModList's geometry. Clicks outside the list band, including the
        // scrolled-off parts of cards, are ignored.
        if (mouseX >= listX && mouseX <= listX + listWidth && mouseY >= listY && mouseY <= listY + listHeight) {
            int entryHeight = 36;
            int entryGap = 4;
            int itemY = listY - (int) this.scrollOffset;

            for (ModPlatformHelper.ModEntry mod : filteredMods) {
                if (mouseY >= itemY && mouseY <= itemY + entryHeight) {
                    int btnW = 86;
                    int btnH = 20;
                    // Uses maxScroll from the last render, so the button position matches the
                    // narrowed cards that were drawn.
                    int cardW = listWidth - (this.maxScroll > 0 ? 8 : 0);
                    int btnX = listX + cardW - btnW - 8;
                    int btnY = itemY + 8;

                    if (mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH) {
                        openConfigFor(mod);
                        return true;
                    }
                }
                itemY += entryHeight + entryGap;
            }
        }

        // Unhandled clicks go to the default handling, which lets the search box take focus.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    private void openConfigFor(ModPlatformHelper.ModEntry mod) {
        // better_lib, and any mod registered through BetterLibConfigApi, opens this library's own
        // config screen with its registered configs directly, without asking the platform service.
        if ("better_lib".equalsIgnoreCase(mod.id()) || BetterLibConfigApi.hasConfigs(mod.id())) {
            Minecraft.getInstance().setScreen(BetterLibConfigScreen.createScreen(this, mod.id()));
            return;
        }
        try {
            // The platform-provided config screen is tried first. If none exists or it returns
            // null, openConfigScreen is tried next.
            if (Services.MODS.hasModConfig(mod.id())) {
                Screen menu = Services.MODS.createModConfigScreen(mod.id(), this);
                if (menu != null) {
                    Minecraft.getInstance().setScreen(menu);
                    return;
                }
            }
            // Fallback compatibility activation
            Screen menu = Services.MODS.openConfigScreen(mod.id(), this);
            if (menu != null) {
                Minecraft.getInstance().setScreen(menu);
            } else {
                // Log a warning
                System.err.println("[BetterLib] No config screen found or created for mod: " + mod.id());
            }
        } catch (Throwable t) {
            System.err.println("[BetterLib] Error opening config screen for mod: " + mod.id());
            t.printStackTrace();
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (this.maxScroll > 0) {
            // Each unit of wheel delta moves 20 px. A positive scrollY scrolls toward the top, and
            // the result is clamped to the range from the last frame.
            this.scrollOffset = Mth.clamp(this.scrollOffset - scrollY * 20.0, 0.0, this.maxScroll);
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (this.searchBox != null && this.searchBox.isFocused()) {
            // While the search box is focused, key 256 only removes focus. A second press closes
            // the screen.
            if (keyCode == 256) {
                this.searchBox.setFocused(false);
                return true;
            }
            // Typing keys go to the focused search box first, so they do not trigger screen key
            // bindings.
            if (this.searchBox.keyPressed(keyCode, scanCode, modifiers)) {
                return true;
            }
        }
        if (keyCode == 256) {
            this.onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(this.parent);
    }
}
