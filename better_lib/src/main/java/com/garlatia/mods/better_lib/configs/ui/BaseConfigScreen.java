/*
 * Presents mod configuration in two views: a card per scope (client, common, server) and a
 * dashboard with a category sidebar, a searchable list of setting rows and a top bar of buttons.
 * Choosing a scope flattens the matching ConfigBase tree, plus custom categories whose titles
 * classify to that scope, into CategoryData holding one SettingEntry per supported value type.
 * render, init and mouseClicked each derive the same rectangles from the screen width, and render
 * also stores scroll limits and row bounds that the input handlers read afterwards. Rows write
 * edits straight into config values, and onClose saves and reloads every config before reopening
 * the parent screen.
 */
package com.garlatia.mods.better_lib.configs.ui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.garlatia.mods.better_lib.Better_lib;
import com.garlatia.mods.better_lib.configs.ConfigBase;
import com.garlatia.mods.better_lib.configs.adapter.DynamicConfigCategory;
import com.garlatia.mods.better_lib.configs.gui.ScreenOpener;
import com.garlatia.mods.better_lib.configs.utility.Pair;
import com.garlatia.mods.better_lib.platform.Services;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * All view state lives on the screen itself; the nested SettingEntry subclasses draw and edit
 * single values and only receive the calls this screen forwards to them. Subclasses can swap the
 * backdrop with withBackground or override the protected layout getters, which every render and
 * hit-test reads.
 */
public class BaseConfigScreen extends Screen {

    /**
     * Serves both as the full-screen backdrop and, sampled as a strip, as the category banner in
     * the right panel; withBackground replaces it for one instance only.
     */
    public static final ResourceLocation DEFAULT_BG_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("better_lib", "textures/gui/config_background.png");

    /**
     * Height in pixels of the banner at the top of the right panel; mouseClicked subtracts the
     * same value when it locates the setting list, so drawing and hit-testing stay aligned.
     */
    public static final int BANNER_HEADER_HEIGHT = 48;

    /* --- Textures & Assets --- */
    protected ResourceLocation backgroundTexture = DEFAULT_BG_TEXTURE;

    /* --- Modern Constants & State --- */
    protected final Screen parent;
    /**
     * Falls back to "better_lib" when the constructor receives null; shown upper-cased, with
     * underscores turned into spaces, in both the card view and dashboard titles.
     */
    protected String modName;

    /* --- Pluggable Config Tabs --- */
    protected ConfigBase clientConfig;
    /**
     * Any of the three section configs may be null; a null section reports no categories, and its
     * card still opens a dashboard that lists only matching custom categories or the empty-section
     * notice.
     */
    protected ConfigBase commonConfig;
    protected ConfigBase serverConfig;

    /**
     * The three scopes shown as cards and as top-bar tabs. The title doubles as the root path name
     * in extractCategoriesRecursively, so a child path equal to it drops that prefix from
     * sub-category names.
     */
    public enum SectionType {
        CLIENT("Client", "Client-side options, visuals, colors, HUD, and audio.", Items.PAINTING),
        COMMON("Common", "General gameplay rules, performance, and shared features.", Items.COMPASS),
        SERVER("Server", "Multiplayer server rules, permissions, and world options.", Items.COMMAND_BLOCK);

        public final String title;
        public final String description;
        public final ItemStack icon;

        SectionType(String title, String description, Item item) {
            this.title = title;
            this.description = description;
            // The ItemStack is created once per constant and shared by every card and tab that
            // draws this section.
            this.icon = new ItemStack(item);
        }
    }

    /**
     * SELECTION shows the three cards and leaves categories empty; DASHBOARD shows the sidebar and
     * setting list for currentSection.
     */
    public enum CurrentView {
        SELECTION,
        DASHBOARD
    }

    /**
     * Keyed by category title. LinkedHashMap keeps registration order, which is the order matching
     * titles are appended to a section's sidebar; re-registering a title replaces its config but
     * keeps its original position.
     */
    protected final Map<String, ConfigBase> customCategories = new LinkedHashMap<>();
    protected CurrentView currentView = CurrentView.SELECTION;
    protected SectionType currentSection = SectionType.CLIENT;

    /**
     * Rebuilt by loadCategoriesForSection whenever a section is entered or init runs. render,
     * mouseClicked, resetCurrentCategory and saveAll all index into it, and the rebuild resets
     * selectedCategoryIndex to 0 so the index starts inside its bounds.
     */
    protected final List<CategoryData> categories = new ArrayList<>();
    protected int selectedCategoryIndex = 0;
    /**
     * Pixel scroll of the setting list. maxScroll is written by renderRightPanel from the current
     * filtered row count and read by mouseScrolled, so it reflects the last frame drawn rather
     * than the current input.
     */
    protected double scrollOffset = 0;
    protected double maxScroll = 0;
    /**
     * Sidebar counterparts of the list scroll fields, written by renderSidebar and read by
     * mouseScrolled and the sidebar hit-test in mouseClicked.
     */
    protected double sidebarScrollOffset = 0;
    protected double maxSidebarScroll = 0;

    /** The setting entry that owns the in-progress input (slider / text box). */
    protected SettingEntry activeSlider = null;

    /** The setting entry that is currently "focused" — i.e. captures typing. */
    protected SettingEntry activeTypableEntry = null;

    /** Search field in the dashboard top bar. */
    protected EditBox searchBox;
    /**
     * Mirrored from the search box by its responder; init writes it back into a fresh box so a
     * resize keeps the filter, and selectSection clears it.
     */
    protected String searchQuery = "";

    /**
     * The title component and modName share the same null fallback, so a null modID behaves
     * exactly like the one-argument constructor.
     */
    public BaseConfigScreen(Screen parent, String modID) {
        super(Component.literal((modID != null ? modID : "better_lib") + " Configuration"));
        this.parent = parent;
        this.modName = modID != null ? modID : "better_lib";
        
        // Auto-populate configurations if a mod ID is provided and it's not the self-reference
        if (!"better_lib".equalsIgnoreCase(this.modName)) {
            // Runs during construction with this screen passed in, so whatever populateConfigs
            // sets on it happens before any subclass field initialiser or constructor body runs.
            // It is skipped for the library's own id in any letter case.
            Services.MODS.populateConfigs(this.modName, this);
        }
    }

    public BaseConfigScreen(Screen parent) {
        this(parent, "better_lib");
    }

    /**
     * A null texture is ignored so the current backdrop stays in place; returns this for chaining.
     */
    public BaseConfigScreen withBackground(ResourceLocation texture) {
        if (texture != null) this.backgroundTexture = texture;
        return this;
    }

    /**
     * Setting section configs always drops back to the card view, even if an earlier withCategory
     * call had switched to the dashboard.
     */
    public BaseConfigScreen withConfigs(ConfigBase client, ConfigBase common, ConfigBase server) {
        this.clientConfig = client;
        this.commonConfig = common;
        this.serverConfig = server;
        this.currentView = CurrentView.SELECTION;
        return this;
    }

    /**
     * Replaces rather than merges: the previous custom map is cleared, and a null map leaves it
     * empty. The dashboard is entered directly only when no section config is set and at least one
     * custom category exists, so a later withConfigs call resets the view to SELECTION again.
     */
    public BaseConfigScreen withCategories(Map<String, ? extends ConfigBase> categories) {
        this.customCategories.clear();
        if (categories != null) {
            this.customCategories.putAll(categories);
        }
        if (this.clientConfig == null && this.commonConfig == null && this.serverConfig == null && !this.customCategories.isEmpty()) {
            this.currentView = CurrentView.DASHBOARD;
        }
        return this;
    }

    public BaseConfigScreen withCategory(String title, ConfigBase config) {
        // An existing title is overwritten in place. Unlike withCategories, the dashboard switch
        // here does not depend on the map's size, only on all three section configs being null.
        this.customCategories.put(title, config);
        if (this.clientConfig == null && this.commonConfig == null && this.serverConfig == null) {
            this.currentView = CurrentView.DASHBOARD;
        }
        return this;
    }

    public BaseConfigScreen withTitles(String client, String common, String server) {
        return this;
    }

    /**
     * Tests lower-cased substrings in a fixed order and returns the first hit. Client words are
     * tested before server words, so "Server HUD" is CLIENT, "World Gen" is SERVER, and
     * "Machines", which contains neither set, falls to COMMON. Because these are plain substring
     * tests, any name containing "ui", such as "Builds", also counts as CLIENT. A null name is
     * COMMON.
     */
    public static ConfigScreen.ConfigType classifyCategory(String name) {
        if (name == null) return ConfigScreen.ConfigType.COMMON;
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.contains("client") || lower.contains("visual") || lower.contains("color") || lower.contains("audio") || lower.contains("sound") ||
                lower.contains("hud") || lower.contains("gui") || lower.contains("ui") || lower.contains("chat") ||
                lower.contains("graphic") || lower.contains("render") || lower.contains("animat") || lower.contains("theme") || lower.contains("display")) {
            return ConfigScreen.ConfigType.CLIENT;
        }
        if (lower.contains("server") || lower.contains("gameplay") || lower.contains("world") || lower.contains("diffic") ||
                lower.contains("spawn") || lower.contains("rule") || lower.contains("dimension") || lower.contains("mechanic")) {
            return ConfigScreen.ConfigType.SERVER;
        }
        return ConfigScreen.ConfigType.COMMON;
    }

    /**
     * True only when a world is loaded, this client is not hosting the integrated server, and the
     * local player is missing or lacks permission level 2. With no level loaded, or in
     * singleplayer, it is false, so server values stay editable there.
     */
    public static boolean isServerLocked() {
        Minecraft mc = Minecraft.getInstance();
        return mc.level != null && !mc.hasSingleplayerServer() && !(mc.player != null && mc.player.hasPermissions(2));
    }

    protected void renderBlurredBackground(float partialTick) {
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Draws the plain translucent overlay instead of the default background; render calls this
        // first and then paints the full backdrop texture over it.
        this.renderTransparentBackground(graphics);
    }

    @Override
    protected void init() {
        // Screen.init runs when the screen opens and again on every resize, so categories are
        // rebuilt here: the selected category and both scroll offsets return to zero, while the
        // search text survives through searchQuery.
        super.init();
        loadCategories();

        int windowX = getWindowX();
        int windowY = getWindowY();
        int windowWidth = getWindowWidth();

        // Search bar sits in the title bar, to the left of the Other Mods,
        // Reset and Close buttons.
        int closeW = 20;
        // Worked example for a 720-wide screen: windowX 16, windowWidth 688, close at 676, reset
        // width 96 at 574, other-mods width 86 at 482, search width min(130, 482 - 236) = 130 at
        // 346, and the edit box itself at 364 with width 108. renderTopBar and mouseClicked repeat
        // this arithmetic, so a change here needs matching changes there.
        int closeX = windowX + windowWidth - closeW - 8;
        int resetW = windowWidth >= 500 ? 96 : 44;
        int resetX = closeX - resetW - 6;
        int otherW = windowWidth >= 560 ? 86 : 22;
        int otherX = resetX - otherW - 6;
        int searchGapMin = 220;
        int maxSearchW = Math.min(130, Math.max(50, otherX - (windowX + searchGapMin)));
        int searchW = Math.max(50, maxSearchW);
        int searchX = otherX - searchW - 6;
        // The box is inset 18 pixels to leave room for the ">" glyph renderTopBar draws in the
        // frame, plus 4 pixels on the right; renderTopBar rewrites these bounds every dashboard
        // frame.
        searchBox = new EditBox(font, searchX + 18, windowY + 9, searchW - 22, 16, Component.literal("Search"));
        searchBox.setBordered(false);
        searchBox.setMaxLength(40);
        searchBox.setHint(Component.literal("Search..."));
        searchBox.setValue(searchQuery);
        // Every edit updates the shared query and jumps the list back to the top so the first
        // matches come into view; renderRightPanel also clamps the offset on the next frame.
        searchBox.setResponder(text -> {
            searchQuery = text;
            scrollOffset = 0;
        });
        searchBox.setTextColor(0xFFFFFFFF);
        // Initial visibility only: renderTopBar recomputes it on each dashboard frame and
        // returnToSelection hides it again.
        searchBox.visible = currentView == CurrentView.DASHBOARD && searchW >= 50 && searchX > windowX + 160;
        // Registering the box as a renderable widget adds it to the screen's children, which
        // render draws last.
        addRenderableWidget(searchBox);
    }

    private void loadCategories() {
        // In the card view nothing is listed, so the list is emptied and the section trees are not
        // read at all.
        if (currentView == CurrentView.SELECTION) {
            categories.clear();
            return;
        }
        loadCategoriesForSection(currentSection);
    }

    /**
     * Used by both card clicks and top-bar tabs. currentSection must be assigned before loading,
     * because createSettingEntry reads it to lock server values and extractCategoriesRecursively
     * compares paths against its title. The search is cleared so the new section starts
     * unfiltered.
     */
    public void selectSection(SectionType section) {
        this.currentSection = section;
        this.currentView = CurrentView.DASHBOARD;
        this.searchQuery = "";
        if (searchBox != null) {
            searchBox.setValue("");
            searchBox.setFocused(false);
        }
        loadCategoriesForSection(section);
    }

    /**
     * Leaves categories as they are; they are rebuilt on the next selectSection. Unfocusing the
     * typable row lets slider rows commit their pending text through setFocused(false).
     */
    public void returnToSelection() {
        this.currentView = CurrentView.SELECTION;
        if (searchBox != null) {
            searchBox.setFocused(false);
            searchBox.visible = false;
        }
        if (activeTypableEntry != null) {
            activeTypableEntry.setFocused(false);
            activeTypableEntry = null;
        }
    }

    private void loadCategoriesForSection(SectionType section) {
        // Every reload starts at the first category with both lists scrolled to the top.
        categories.clear();
        selectedCategoryIndex = 0;
        scrollOffset = 0;
        sidebarScrollOffset = 0;

        ConfigBase target = switch (section) {
            case CLIENT -> clientConfig;
            case COMMON -> commonConfig;
            case SERVER -> serverConfig;
        };

        // Categories from the section tree come first, followed by matching custom categories in
        // registration order.
        if (target != null) {
            extractFromSection(section.title, target);
        }

        // Filter custom categories and append them to this tab if they match the
        // classification rules.
        for (var entry : customCategories.entrySet()) {
            // Each custom category appears in exactly one section, the one its title classifies
            // to. getCategoryCount and getSettingCount repeat this same test, so the numbers on
            // the cards follow the same rule as the dashboard listing.
            ConfigScreen.ConfigType classified = classifyCategory(entry.getKey());
            boolean match = (section == SectionType.CLIENT && classified == ConfigScreen.ConfigType.CLIENT) ||
                    (section == SectionType.COMMON && classified == ConfigScreen.ConfigType.COMMON) ||
                    (section == SectionType.SERVER && classified == ConfigScreen.ConfigType.SERVER);
            if (match) {
                addCategoryFromConfig(entry.getKey(), entry.getValue());
            }
        }

        if (selectedCategoryIndex >= categories.size()) {
            selectedCategoryIndex = Math.max(0, categories.size() - 1);
        }
    }

    /**
     * Counts the actual "categories" (groups of settings) in a section so the
     * selection screen can show meaningful text. We treat every config that owns
     * non-group values as one category, plus any custom categories matching the
     * section's classification.
     */
    public int getCategoryCount(SectionType section) {
        int count = 0;
        ConfigBase target = switch (section) {
            case CLIENT -> clientConfig;
            case COMMON -> commonConfig;
            case SERVER -> serverConfig;
        };
        if (target != null) {
            // countCategoriesRecursively applies the same has-non-group-values rule that
            // extractCategoriesRecursively uses to decide which configs become sidebar entries.
            count += countCategoriesRecursively(target);
        }
        for (var entry : customCategories.entrySet()) {
            ConfigScreen.ConfigType classified = classifyCategory(entry.getKey());
            boolean match = (section == SectionType.CLIENT && classified == ConfigScreen.ConfigType.CLIENT) ||
                    (section == SectionType.COMMON && classified == ConfigScreen.ConfigType.COMMON) ||
                    (section == SectionType.SERVER && classified == ConfigScreen.ConfigType.SERVER);
            if (match) count++;
        }
        return count;
    }

    /**
     * Example: a root with two plain values and a child holding only ConfigGroup entries counts 1,
     * and the child's own children are still searched.
     */
    private int countCategoriesRecursively(ConfigBase config) {
        if (config == null) return 0;
        int count = 0;
        if (config.getAllValues() != null) {
            boolean hasActualValues = false;
            for (var v : config.getAllValues()) {
                if (!(v instanceof ConfigBase.ConfigGroup)) { hasActualValues = true; break; }
            }
            if (hasActualValues) count++;
        }
        if (config.getChildren() != null) {
            for (ConfigBase child : config.getChildren()) {
                count += countCategoriesRecursively(child);
            }
        }
        return count;
    }

    /**
     * Section trees are counted without ConfigGroup entries, while a matching custom category adds
     * the full size of getAllValues, groups included.
     */
    public int getSettingCount(SectionType section) {
        int count = 0;
        ConfigBase target = switch (section) {
            case CLIENT -> clientConfig;
            case COMMON -> commonConfig;
            case SERVER -> serverConfig;
        };
        if (target != null) count += countSettingsRecursively(target);
        for (var entry : customCategories.entrySet()) {
            ConfigScreen.ConfigType classified = classifyCategory(entry.getKey());
            boolean match = (section == SectionType.CLIENT && classified == ConfigScreen.ConfigType.CLIENT) ||
                    (section == SectionType.COMMON && classified == ConfigScreen.ConfigType.COMMON) ||
                    (section == SectionType.SERVER && classified == ConfigScreen.ConfigType.SERVER);
            if (match && entry.getValue().getAllValues() != null) {
                count += entry.getValue().getAllValues().size();
            }
        }
        return count;
    }

    /**
     * Example: a root with 3 values, one of them a ConfigGroup, and a child with 2 plain values
     * gives 2 + 2 = 4.
     */
    private int countSettingsRecursively(ConfigBase config) {
        if (config == null) return 0;
        int count = 0;
        if (config.getAllValues() != null) {
            for (var v : config.getAllValues()) {
                if (!(v instanceof ConfigBase.ConfigGroup)) count++;
            }
        }
        if (config.getChildren() != null) {
            for (ConfigBase child : config.getChildren()) {
                count += countSettingsRecursively(child);
            }
        }
        return count;
    }

    /**
     * fallbackName is the section title, so root-level values are listed under "Client", "Common"
     * or "Server".
     */
    private void extractFromSection(String fallbackName, ConfigBase config) {
        if (config == null) return;

        // First register categories for the section's own values (the "General" page
        // of that section, conceptually). Then recurse into children which become
        // sub-categories with their full path as the name.
        extractCategoriesRecursively(fallbackName, config);
    }

    /**
     * Depth-first and pre-order: a config's own category is added before any of its children, so
     * the sidebar lists a parent ahead of its sub-categories.
     */
    private void extractCategoriesRecursively(String currentPath, ConfigBase config) {
        if (config == null) return;

        // If this config has actual values, treat it as a (leaf) category for this section.
        if (config.getAllValues() != null && !config.getAllValues().isEmpty()) {
            boolean hasActualValues = false;
            for (var v : config.getAllValues()) {
                if (!(v instanceof ConfigBase.ConfigGroup)) { hasActualValues = true; break; }
            }
            if (hasActualValues) {
                addCategoryFromConfig(currentPath, config);
            }
        }

        if (config.getChildren() != null && !config.getChildren().isEmpty()) {
            for (ConfigBase child : config.getChildren()) {
                String childName = child.getName();
                // Example in the Client section: the root path is "Client", so its child "Render"
                // is named just "Render", and Render's child "Shadows" gets the path "Render /
                // Shadows". The comparison with the section title ignores case.
                String childPath = (currentPath == null || currentPath.isEmpty())
                        ? childName
                        : (currentPath.equalsIgnoreCase(currentSection.title) ? childName : currentPath + " / " + childName);
                extractCategoriesRecursively(childPath, child);
            }
        }
    }

    private void addCategoryFromConfig(String name, ConfigBase config) {
        // The path goes through toHumanReadable before the icon and description lookups, so their
        // keyword matches see the spaced, capitalised form.
        String cleanName = toHumanReadable(name);
        ItemStack icon = resolveCategoryIcon(cleanName);
        String description = resolveCategoryDescription(cleanName);

        List<SettingEntry> entries = new ArrayList<>();
        if (config.getAllValues() != null) {
            for (ConfigBase.CValue<?, ?> val : config.getAllValues()) {
                // Groups never become rows; createSettingEntry returns null for value types it has
                // no widget for, and those are skipped here.
                if (val instanceof ConfigBase.ConfigGroup) continue;
                SettingEntry entry = createSettingEntry(val, config);
                if (entry != null) entries.add(entry);
            }
        }
        // The entry list is built once here and kept by CategoryData; search filtering later works
        // on it without rebuilding rows.
        categories.add(new CategoryData(cleanName, description, icon, config, entries));
    }

    private SettingEntry createSettingEntry(ConfigBase.CValue<?, ?> val, ConfigBase ownerConfig) {
        String label = toHumanReadable(val.getName());
        String desc = cleanDescription(val.getCommentString());
        ItemStack icon = resolveSettingIcon(val.getName());

        // The raw comment lines are parsed for metadata, with a null comments array treated as
        // empty. Below, only the presence of keys and the Dropdown value are consulted.
        Pair<String, Map<String, String>> meta = ConfigHelper.readMetadataFromComment(
                new ArrayList<>(Arrays.asList(val.getComments() != null ? val.getComments() : new String[0])));

        SettingEntry entry = null;
        if (val instanceof ConfigBase.ConfigBool boolVal) {
            entry = new BoolSetting(label, desc, icon, boolVal, ownerConfig);
        } else if (val instanceof ConfigBase.ConfigInt intVal) {
            // A ConfigInt carrying a ColorField key is shown as a colour swatch instead of a
            // slider; the key's value is not read.
            if (meta.getSecond().containsKey("ColorField")) {
                entry = new ColorSetting(label, desc, icon, intVal, ownerConfig);
            } else {
                entry = new IntSliderSetting(label, desc, icon, intVal, ownerConfig);
            }
        } else if (val instanceof ConfigBase.ConfigFloat floatVal) {
            entry = new FloatSliderSetting(label, desc, icon, floatVal, ownerConfig);
        } else if (val instanceof ConfigBase.ConfigEnum<?> enumVal) {
            entry = new EnumSetting<>(label, desc, icon, enumVal, ownerConfig);
        } else if (val instanceof ConfigBase.ConfigString stringVal) {
            if (meta.getSecond().containsKey("Dropdown")) {
                // The option list is the raw comma split with no trimming, so "a, b" yields "a"
                // and " b"; DropdownSetting matches the current value against these strings
                // exactly.
                List<String> options = Arrays.asList(meta.getSecond().get("Dropdown").split(","));
                entry = new DropdownSetting(label, desc, icon, stringVal, options, ownerConfig);
            } else {
                entry = new TextSetting(label, desc, icon, stringVal, ownerConfig);
            }
        }
        // Every row built while the Server section is current becomes read-only when the player
        // lacks operator rights. This is decided once at load, so a change of permission shows
        // only after the section is loaded again.
        if (entry != null && currentSection == SectionType.SERVER && isServerLocked()) {
            entry.editable = false;
        }
        return entry;
    }

    public static String cleanDescription(String raw) {
        if (raw == null) return "";
        String[] lines = raw.split("\n");
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            String trimmed = line.trim();
            if (trimmed.startsWith("[@cui:") || trimmed.startsWith("[in ") || trimmed.isEmpty()) continue;
            if (sb.length() > 0) sb.append(" ");
            sb.append(trimmed);
        }
        return sb.toString();
    }

    // ============================================================
    // Responsive layout helpers
    // ============================================================

    /** Window X anchor — adapts to current screen width. */
    protected int getWindowX() {
        // Centres a 720-pixel window but never comes closer than 16 pixels to the screen edge.
        // Example: width 1000 gives (1000 - 720) / 2 = 140; width 600 gives -60, so 16 is used and
        // the window shrinks.
        return Math.max(16, (width - 720) / 2);
    }

    /** Window Y anchor. */
    protected int getWindowY() {
        return 12;
    }

    protected int getWindowWidth() {
        // Margins are symmetric, so the window is 720 wide (721 for an odd screen width) from a
        // screen width of 752 up, and screen width minus 32 below that; 600 gives 568.
        return width - 2 * getWindowX();
    }

    protected int getWindowHeight() {
        // Leaves 12 pixels above and 14 below the window.
        return height - getWindowY() - 14;
    }

    /** Sidebar adapts when the screen is narrow so the right panel always has room. */
    protected int getSidebarWidth() {
        int w = getWindowWidth();
        // Example: windowWidth 500 gives (int)(500 * 0.28) = 140; 400 gives 112, which is raised
        // to the 120 floor.
        if (w >= 540) return 160;
        return Math.max(120, (int) (w * 0.28f));
    }

    // ============================================================
    // Rendering
    // ============================================================

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Paint order matters: overlay, full-screen texture, darkening tint, then the active view,
        // and last the registered widgets, so the search box lies on top of the frame renderTopBar
        // draws behind it. super.render is not called, as it would paint the overlay again over
        // the whole frame.
        renderBackground(graphics, mouseX, mouseY, partialTicks);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Stretches the whole texture, whose size is given as 1672 by 941, across the screen
        // without keeping its aspect ratio.
        graphics.blit(backgroundTexture, 0, 0, width, height, 0, 0, 1672, 941, 1672, 941);
        graphics.fill(0, 0, width, height, 0x44090D16);

        int windowX = getWindowX();
        int windowY = getWindowY();
        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();

        if (currentView == CurrentView.SELECTION) {
            renderSelectionScreen(graphics, windowX, windowY, windowWidth, windowHeight, mouseX, mouseY);
        } else {
            renderTopBar(graphics, windowX, windowY, windowWidth, mouseX, mouseY);

            // Content starts 36 pixels below the window top, under the top bar; mouseClicked uses
            // the same offsets to find the sidebar and the list.
            int contentY = windowY + 36;
            int contentHeight = windowHeight - 40;

            // Adaptive sidebar shrinks on very narrow windows so the right panel
            // keeps enough horizontal real estate to show all content.
            int sidebarWidth = getSidebarWidth();
            renderSidebar(graphics, windowX, contentY, sidebarWidth, contentHeight, mouseX, mouseY);

            // A 10-pixel gap separates sidebar and panel, and the panel takes all remaining width.
            int panelX = windowX + sidebarWidth + 10;
            int panelWidth = windowWidth - sidebarWidth - 10;
            renderRightPanel(graphics, panelX, contentY, panelWidth, contentHeight, mouseX, mouseY);
        }

        for (GuiEventListener child : children()) {
            if (child instanceof Renderable renderable) {
                renderable.render(graphics, mouseX, mouseY, partialTicks);
            }
        }
    }

    // ---- Selection screen (3 cards) ----

    private void renderSelectionScreen(GuiGraphics graphics, int windowX, int windowY,
                                       int windowWidth, int windowHeight, int mouseX, int mouseY) {
        // The card rectangles drawn here are recomputed in mouseClicked with identical formulas,
        // so hit areas line up with what is drawn.
        graphics.renderFakeItem(new ItemStack(Items.GRASS_BLOCK), windowX + 8, windowY + 8);

        int closeW = 20;
        int closeX = windowX + windowWidth - closeW - 8;
        int closeY = windowY + 8;
        boolean closeHovered = mouseX >= closeX && mouseX <= closeX + closeW && mouseY >= closeY && mouseY <= closeY + closeW;
        fillRoundedRect(graphics, closeX, closeY, closeW, closeW, 4,
                closeHovered ? 0xFF334155 : 0xFF1E293B, closeHovered ? 0xFF94A3B8 : 0xFF475569);
        graphics.drawCenteredString(font, "X", closeX + closeW / 2, closeY + 6,
                closeHovered ? 0xFFFFFFFF : 0xFFE2E8F0);

        // "Other Mods" picker button — adapts if there is not enough space.
        int otherW = windowWidth >= 520 ? 92 : 20;
        int otherX = closeX - otherW - 6;
        boolean otherHovered = mouseX >= otherX && mouseX <= otherX + otherW && mouseY >= closeY && mouseY <= closeY + closeW;
        fillRoundedRect(graphics, otherX, closeY, otherW, closeW, 4,
                otherHovered ? 0xFF334155 : 0xFF1E293B, otherHovered ? 0xFF38BDF8 : 0xFF475569);
        if (windowWidth >= 520) {
            graphics.drawCenteredString(font, "Other Mods", otherX + otherW / 2, closeY + 6,
                    otherHovered ? 0xFF38BDF8 : 0xFFE2E8F0);
        } else {
            graphics.drawCenteredString(font, ">", otherX + otherW / 2, closeY + 6,
                    otherHovered ? 0xFF38BDF8 : 0xFFE2E8F0);
        }

        // Title text — clip so it never overlaps the top-right buttons.
        int titleStartX = windowX + 28;
        // The title area ends 8 pixels before the Other Mods button and is at least 50 wide; the
        // scissor below also clips anything that still spills over.
        int maxTitleW = Math.max(50, otherX - titleStartX - 8);

        graphics.enableScissor(titleStartX, windowY + 2, otherX - 6, windowY + 34);
        String upperMod = modName.replace("_", " ").toUpperCase(Locale.ROOT);
        String fullHeader = upperMod + " CONFIGURATION";
        // When mod name and suffix fit, they are drawn in two colours; otherwise the whole header
        // is cut to the width and drawn in one colour.
        if (font.width(fullHeader) <= maxTitleW) {
            graphics.drawString(font, upperMod, titleStartX, windowY + 7, 0xFFFFFFFF, true);
            int modW = font.width(upperMod);
            graphics.drawString(font, " CONFIGURATION", titleStartX + modW, windowY + 7, 0xFF38BDF8, true);
        } else {
            String trimmedHeader = font.substrByWidth(Component.literal(fullHeader), maxTitleW).getString();
            graphics.drawString(font, trimmedHeader, titleStartX, windowY + 7, 0xFF38BDF8, true);
        }
        String sub = "Select a configuration scope to configure";
        String subTrimmed = font.substrByWidth(Component.literal(sub), maxTitleW).getString();
        graphics.drawString(font, subTrimmed, titleStartX, windowY + 19, 0xFFCBD5E1, true);
        graphics.disableScissor();

        graphics.fill(windowX + 8, windowY + 34, windowX + windowWidth - 8, windowY + 35, 0xFF334155);

        int contentY = windowY + 42;
        int contentHeight = windowHeight - 50;

        SectionType[] sections = {SectionType.CLIENT, SectionType.COMMON, SectionType.SERVER};

        // Adaptive card layout: stacks vertically when the window is too narrow
        // to show three cards side-by-side.
        boolean horizontal = windowWidth >= 480;
        // Example with windowWidth 688: cardW = (688 - 24 - 24) / 3 = 213, cards start at windowX
        // + 12, + 237 and + 462, and each is at most 220 tall, centred vertically in the content
        // area.
        if (horizontal) {
            int padding = 12;
            int totalGap = padding * 2;
            int cardW = (windowWidth - 24 - totalGap) / 3;
            int cardH = Math.min(220, contentHeight - 16);
            int startX = windowX + 12;
            int startY = contentY + ((contentHeight - cardH) / 2);

            for (int i = 0; i < 3; i++) {
                SectionType sec = sections[i];
                int cx = startX + i * (cardW + padding);
                renderSectionCard(graphics, cx, startY, cardW, cardH, sec, mouseX, mouseY);
            }
        } else {
            // Stacked layout: each card gets a third of the content height minus 16, with 4-pixel
            // gaps between cards.
            int cardH = (contentHeight - 16) / 3;
            int cardW = windowWidth - 24;
            int cx = windowX + 12;
            for (int i = 0; i < 3; i++) {
                SectionType sec = sections[i];
                int cy = contentY + i * (cardH + 4);
                renderSectionCardVertical(graphics, cx, cy, cardW, cardH, sec, mouseX, mouseY);
            }
        }
    }

    /**
     * Hover covers the whole card, matching mouseClicked, where a click anywhere on the card, not
     * only on its Configure button, selects the section.
     */
    private void renderSectionCard(GuiGraphics graphics, int x, int y, int width, int height,
                                   SectionType sec, int mouseX, int mouseY) {
        boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

        fillRoundedRect(graphics, x, y, width, height, 6,
                isHovered ? 0xF01E293B : 0xEE111827,
                isHovered ? 0xFF38BDF8 : 0xFF334155);

        fillRoundedRect(graphics, x + 10, y + 10, 32, 32, 5, 0xCC0F172A, isHovered ? 0xFF38BDF8 : 0xFF475569);
        graphics.renderFakeItem(sec.icon, x + 18, y + 18);

        // The tag shows the enum constant name (CLIENT, COMMON, SERVER) rather than the title,
        // padded by 4 pixels on each side.
        int tagW = font.width(sec.name()) + 8;
        fillRoundedRect(graphics, x + 48, y + 10, tagW, 12, 4, 0xEE0369A1, 0xFF38BDF8);
        graphics.drawString(font, sec.name(), x + 52, y + 12, 0xFFE0F2FE, true);

        graphics.drawString(font, sec.title + " Settings", x + 48, y + 25, 0xFFFFFFFF, true);

        graphics.fill(x + 10, y + 48, x + width - 10, y + 49, 0xFF334155);

        List<FormattedCharSequence> descLines = font.split(Component.literal(sec.description), width - 20);
        int textY = y + 56;
        // At most three wrapped description lines fit above the badge; further lines are dropped.
        for (int i = 0; i < Math.min(3, descLines.size()); i++) {
            graphics.drawString(font, descLines.get(i), x + 10, textY, 0xFFCBD5E1, true);
            textY += 11;
        }

        // Counts are recomputed every frame from the live config trees and the custom map.
        // Example: one category with five values reads "1 Category - 5 Options".
        int cats = getCategoryCount(sec);
        int opts = getSettingCount(sec);
        String badgeText = cats > 0
                ? (cats + (cats == 1 ? " Category" : " Categories") + " - " + opts + " Options")
                : "No Categories Configured";
        int badgeColor = cats > 0 ? 0xFF4ADE80 : 0xFF94A3B8;
        // Status precedence for the Server card: outside a world with nothing configured it shows
        // the in-world hint; otherwise a locked server shows the operator notice; only then the
        // counts.
        if (sec == SectionType.SERVER && Minecraft.getInstance().level == null && cats == 0) {
            graphics.drawString(font, "* Available In-World", x + 10, y + height - 38, 0xFF94A3B8, true);
        } else if (sec == SectionType.SERVER && isServerLocked()) {
            graphics.drawString(font, "[OP] Operator Only", x + 10, y + height - 38, 0xFFF87171, true);
        } else {
            graphics.drawString(font, "* " + badgeText, x + 10, y + height - 38, badgeColor, true);
        }

        int btnH = 20;
        int btnY = y + height - btnH - 8;
        int btnW = width - 20;
        fillRoundedRect(graphics, x + 10, btnY, btnW, btnH, 4,
                isHovered ? 0xFF0284C7 : 0xFF1E293B,
                isHovered ? 0xFF38BDF8 : 0xFF475569);
        graphics.drawCenteredString(font, "Configure " + sec.title + " >",
                x + 10 + btnW / 2, btnY + 6, isHovered ? 0xFFFFFFFF : 0xFFE2E8F0);
    }

    private void renderSectionCardVertical(GuiGraphics graphics, int x, int y, int width, int height,
                                           SectionType sec, int mouseX, int mouseY) {
        boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
        fillRoundedRect(graphics, x, y, width, height, 5,
                isHovered ? 0xF01E293B : 0xEE111827,
                isHovered ? 0xFF38BDF8 : 0xFF334155);

        graphics.renderFakeItem(sec.icon, x + 8, y + 8);
        graphics.drawString(font, sec.title + " Settings", x + 30, y + 6, 0xFFFFFFFF, true);
        // 110 pixels are held back for the 70-wide Open button, its margin and the icon indent on
        // the left.
        String descTrimmed = font.substrByWidth(Component.literal(sec.description), width - 110).getString();
        graphics.drawString(font, descTrimmed, x + 30, y + 18, 0xFFCBD5E1, true);

        int btnW = 70;
        int btnX = x + width - btnW - 8;
        int btnY = y + 6;
        fillRoundedRect(graphics, btnX, btnY, btnW, 20, 4,
                isHovered ? 0xFF0284C7 : 0xFF1E293B,
                isHovered ? 0xFF38BDF8 : 0xFF475569);
        graphics.drawCenteredString(font, "Open >", btnX + btnW / 2, btnY + 6, isHovered ? 0xFFFFFFFF : 0xFFE2E8F0);
    }

    // ---- Dashboard top bar ----

    private void renderTopBar(GuiGraphics graphics, int x, int y, int width, int mouseX, int mouseY) {
        // Back sits at the left edge; the right side is laid out leftward from the close button:
        // close, reset, other mods, search, then tabs, each placed 6 pixels before the previous
        // control and the tabs 10.
        int backW = 48;
        int backX = x + 8;
        int backY = y + 8;
        boolean backHovered = mouseX >= backX && mouseX <= backX + backW && mouseY >= backY && mouseY <= backY + 20;
        fillRoundedRect(graphics, backX, backY, backW, 20, 4,
                backHovered ? 0xFF334155 : 0xFF1E293B,
                backHovered ? 0xFF38BDF8 : 0xFF475569);
        graphics.drawCenteredString(font, "< Back", backX + backW / 2, backY + 6,
                backHovered ? 0xFF38BDF8 : 0xFFE2E8F0);

        graphics.renderFakeItem(new ItemStack(Items.GRASS_BLOCK), x + 62, y + 8);

        int closeW = 20;
        int closeX = x + width - closeW - 8;
        int closeY = y + 8;
        boolean closeHovered = mouseX >= closeX && mouseX <= closeX + closeW && mouseY >= closeY && mouseY <= closeY + closeW;
        fillRoundedRect(graphics, closeX, closeY, closeW, closeW, 4,
                closeHovered ? 0xFF334155 : 0xFF1E293B,
                closeHovered ? 0xFF94A3B8 : 0xFF475569);
        graphics.drawCenteredString(font, "X", closeX + closeW / 2, closeY + 6,
                closeHovered ? 0xFFFFFFFF : 0xFFE2E8F0);

        // Reset button — adapts label or shrinks if width is tight.
        int resetW = width >= 500 ? 96 : 44;
        int resetX = closeX - resetW - 6;
        int resetY = y + 8;
        boolean resetHovered = mouseX >= resetX && mouseX <= resetX + resetW && mouseY >= resetY && mouseY <= resetY + closeW;
        fillRoundedRect(graphics, resetX, resetY, resetW, closeW, 4,
                resetHovered ? 0xFF334155 : 0xFF1E293B,
                resetHovered ? 0xFF38BDF8 : 0xFF475569);
        String resetLabel = resetW >= 80 ? "Reset Category" : (resetW >= 36 ? "Reset" : "R");
        graphics.drawCenteredString(font, resetLabel, resetX + resetW / 2, resetY + 6,
                resetHovered ? 0xFF38BDF8 : 0xFFE2E8F0);

        // "Other Mods" picker button (in dashboard)
        int otherW = width >= 560 ? 86 : 22;
        int otherX = resetX - otherW - 6;
        boolean otherHovered = mouseX >= otherX && mouseX <= otherX + otherW && mouseY >= y + 8 && mouseY <= y + 8 + closeW;
        fillRoundedRect(graphics, otherX, y + 8, otherW, closeW, 4,
                otherHovered ? 0xFF334155 : 0xFF1E293B,
                otherHovered ? 0xFF38BDF8 : 0xFF475569);
        if (width >= 560) {
            graphics.drawCenteredString(font, "Other Mods", otherX + otherW / 2, y + 14,
                    otherHovered ? 0xFF38BDF8 : 0xFFE2E8F0);
        } else {
            graphics.drawCenteredString(font, ">", otherX + otherW / 2, y + 14,
                    otherHovered ? 0xFF38BDF8 : 0xFFE2E8F0);
        }

        // Search box — sits between the title/tabs (left) and the
        // Other Mods/Reset/Close buttons (right).
        int searchGapMin = 220;
        // Same computation as init; the widget's bounds are reapplied every frame so the box
        // always follows this frame's layout.
        int maxSearchW = Math.min(130, Math.max(50, otherX - (x + searchGapMin)));
        int searchW = Math.max(50, maxSearchW);
        int searchX = otherX - searchW - 6;
        // The search frame is drawn only when it starts more than 160 pixels right of the window
        // edge; otherwise the widget is hidden so render skips it.
        if (searchW >= 50 && searchX > x + 160) {
            boolean searchFocused = searchBox != null && searchBox.isFocused();
            fillRoundedRect(graphics, searchX, y + 8, searchW, closeW, 4, 0xFF0F172A,
                    searchFocused ? 0xFF38BDF8 : 0xFF475569);
            graphics.drawString(font, ">", searchX + 4, y + 14, 0xFF94A3B8, false);
            if (searchBox != null) {
                searchBox.setX(searchX + 18);
                searchBox.setY(y + 9);
                searchBox.setWidth(searchW - 22);
                searchBox.visible = true;
            }
        } else if (searchBox != null) {
            searchBox.visible = false;
        }

        // "Client / Common / Server" jump tabs — compact so the title keeps more room.
        int tabW = 46;
        int tabH = 18;
        // Three 46-pixel tabs with 3-pixel gaps end 10 pixels left of the search frame; they are
        // drawn only when the window is at least 560 wide and the tabs start more than 240 pixels
        // in, leaving room for the title.
        int tabsTotalW = 3 * (tabW + 3);
        int tabStartX = searchX - tabsTotalW - 10;
        boolean showTabs = width >= 560 && tabStartX > x + 240;
        if (showTabs) {
            SectionType[] tabs = {SectionType.CLIENT, SectionType.COMMON, SectionType.SERVER};
            for (int i = 0; i < 3; i++) {
                SectionType t = tabs[i];
                int tx = tabStartX + i * (tabW + 3);
                boolean isCurrent = t == currentSection;
                boolean tabHovered = mouseX >= tx && mouseX <= tx + tabW && mouseY >= y + 9 && mouseY <= y + 9 + tabH;
                fillRoundedRect(graphics, tx, y + 9, tabW, tabH, 3,
                        isCurrent ? 0xEE0369A1 : (tabHovered ? 0xCC334155 : 0x881E293B),
                        isCurrent ? 0xFF38BDF8 : (tabHovered ? 0xFF94A3B8 : 0xFF475569));
                graphics.drawCenteredString(font, t.title, tx + tabW / 2, y + 14,
                        isCurrent ? 0xFFFFFFFF : 0xFFCBD5E1);
            }
        }

        // Title text — clipped so it can never overlap the tabs / search / buttons.
        int titleStartX = x + 82;
        // The title's right edge is the first control to its right: the tabs, else the search box,
        // whose visibility was set earlier in this call, else the reset button. With 40 pixels or
        // less, title and subtitle are skipped entirely.
        int rightLimit = showTabs ? tabStartX - 8
                : (searchBox != null && searchBox.visible ? searchX - 8 : resetX - 8);
        int availableTitleW = Math.max(0, rightLimit - titleStartX);
        if (availableTitleW > 40) {
            graphics.enableScissor(titleStartX, y + 2, rightLimit, y + 36);
            String upperMod = modName.replace("_", " ").toUpperCase(Locale.ROOT);
            String sectionTitle = currentSection.title.toUpperCase(Locale.ROOT) + " SETTINGS";
            String fullTitle = upperMod + " > " + sectionTitle;
            if (font.width(fullTitle) <= availableTitleW) {
                graphics.drawString(font, upperMod, titleStartX, y + 7, 0xFFFFFFFF, true);
                int modW = font.width(upperMod);
                graphics.drawString(font, " > " + sectionTitle, titleStartX + modW, y + 7, 0xFF38BDF8, true);
            } else {
                String trimmedFull = font.substrByWidth(Component.literal(fullTitle), availableTitleW).getString();
                graphics.drawString(font, trimmedFull, titleStartX, y + 7, 0xFF38BDF8, true);
            }
            // A locked Server section replaces the description with the operator notice; that
            // notice is not trimmed to the width, so it relies on the scissor for clipping.
            String subDesc = (currentSection == SectionType.SERVER && isServerLocked())
                    ? "[OP] Server settings require operator permission (level 2)"
                    : font.substrByWidth(Component.literal(currentSection.description), availableTitleW).getString();
            graphics.drawString(font, subDesc, titleStartX, y + 19,
                    (currentSection == SectionType.SERVER && isServerLocked()) ? 0xFFF87171 : 0xFFCBD5E1, true);
            graphics.disableScissor();
        }
    }

    // ---- Sidebar ----

    private void renderSidebar(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
        fillRoundedRect(graphics, x, y, width, height, 6, 0xEE0F172A, 0xFF334155);

        if (categories.isEmpty()) {
            graphics.drawCenteredString(font, "No Categories", x + width / 2, y + 20, 0xFF94A3B8);
            return;
        }

        int itemHeight = 34;
        int itemGap = 3;

        int totalHeight = categories.size() * (itemHeight + itemGap);
        // The extra 8 pixels cover the 4-pixel top inset plus a matching bottom margin. Example:
        // 10 categories need 10 * 37 = 370 pixels; in a 300-pixel sidebar the limit is 370 - 300 +
        // 8 = 78.
        maxSidebarScroll = Math.max(0, totalHeight - height + 8);
        // Clamping here corrects an offset left too large after the category list shrank or the
        // window grew.
        sidebarScrollOffset = Mth.clamp(sidebarScrollOffset, 0, maxSidebarScroll);

        graphics.enableScissor(x + 2, y + 2, x + width - 2, y + height - 2);
        // Rows start 4 pixels below the top and move up by the scroll offset; mouseClicked inverts
        // this formula to find the clicked row.
        int itemY = y + 4 - (int) sidebarScrollOffset;

        for (int i = 0; i < categories.size(); i++) {
            CategoryData cat = categories.get(i);
            boolean isSelected = i == selectedCategoryIndex;
            boolean isHovered = mouseX >= x + 3 && mouseX <= x + width - 3 && mouseY >= itemY && mouseY <= itemY + itemHeight;

            // Rows wholly outside the sidebar are skipped but still advance itemY, so later rows
            // keep their positions; partly visible rows are cut by the scissor.
            if (itemY + itemHeight < y || itemY > y + height) {
                itemY += itemHeight + itemGap;
                continue;
            }

            if (isSelected) {
                fillRoundedRect(graphics, x + 3, itemY, width - 6, itemHeight, 5, 0xEE0284C7, 0xFF38BDF8);
            } else if (isHovered) {
                fillRoundedRect(graphics, x + 3, itemY, width - 6, itemHeight, 5, 0xCC334155, 0xFF64748B);
            } else {
                fillRoundedRect(graphics, x + 3, itemY, width - 6, itemHeight, 5, 0x881E293B, 0xFF334155);
            }

            graphics.renderFakeItem(cat.icon, x + 6, itemY + 9);
            // Both text lines are cut to leave 40 pixels for the icon on the left and the arrow on
            // the right.
            String title = font.substrByWidth(Component.literal(cat.name), width - 40).getString();
            graphics.drawString(font, title, x + 26, itemY + 6, 0xFFFFFFFF, true);

            String sub = font.substrByWidth(Component.literal(cat.description), width - 40).getString();
            graphics.drawString(font, sub, x + 26, itemY + 18, isSelected ? 0xFFE0F2FE : 0xFFCBD5E1, true);

            graphics.drawString(font, ">", x + width - 14, itemY + 12,
                    isSelected ? 0xFF38BDF8 : 0xFF64748B, true);

            itemY += itemHeight + itemGap;
        }
        graphics.disableScissor();
    }

    // ---- Right panel ----

    private void renderRightPanel(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
        fillRoundedRect(graphics, x, y, width, height, 6, 0xEE0F172A, 0xFF334155);

        // Empty section: the centre shows a notice and a Return to Selection button, whose
        // rectangle mouseClicked recomputes from the same centre offsets.
        if (categories.isEmpty()) {
            int centerX = x + width / 2;
            int centerY = y + height / 2;

            graphics.renderFakeItem(new ItemStack(Items.BARRIER), centerX - 8, centerY - 32);
            graphics.drawCenteredString(font, "No " + currentSection.title + " Settings Found", centerX, centerY - 10, 0xFFFFFFFF);
            graphics.drawCenteredString(font, "This mod does not have any " + currentSection.title.toLowerCase(Locale.ROOT) + "-side configuration options.", centerX, centerY + 4, 0xFFCBD5E1);

            int btnW = 140;
            int btnH = 20;
            int btnX = centerX - btnW / 2;
            int btnY = centerY + 24;
            boolean btnHover = mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH;
            fillRoundedRect(graphics, btnX, btnY, btnW, btnH, 4,
                    btnHover ? 0xFF0284C7 : 0xFF1E293B,
                    btnHover ? 0xFF38BDF8 : 0xFF475569);
            graphics.drawCenteredString(font, "< Return to Selection", centerX, btnY + 6, btnHover ? 0xFFFFFFFF : 0xFFE2E8F0);
            return;
        }

        if (selectedCategoryIndex >= 0 && selectedCategoryIndex < categories.size()) {
            CategoryData cat = categories.get(selectedCategoryIndex);

            int bannerX = x + 4;
            int bannerY = y + 4;
            int bannerW = width - 8;
            // Banner sequence: rounded frame, a scissor inset by one pixel, a strip of the
            // backdrop texture, a fade from the left, a faint tint, the text, and finally the
            // outline again, because the strip was drawn over the first frame.
            fillRoundedRect(graphics, bannerX, bannerY, bannerW, BANNER_HEADER_HEIGHT, 6, 0xEE0F172A, 0xFF334155);
            graphics.enableScissor(
                    bannerX + 1, bannerY + 1, bannerX + bannerW - 1, bannerY + BANNER_HEADER_HEIGHT - 1
            );
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            // Banner strip sampled from the background texture.
            graphics.blit(
                    backgroundTexture, bannerX, bannerY, bannerW, BANNER_HEADER_HEIGHT,
                    0, 180f, 1672, 540, 1672, 941
            );
            // The fade covers 65% of the banner, but at least 160 pixels and never more than the
            // banner. Example: bannerW 400 gives max(160, 260) = 260; bannerW 200 gives 160.
            int fadeW = Math.min(bannerW, Math.max(160, (int) (bannerW * 0.65f)));
            // Both colours share the same RGB and differ only in alpha, which falls to zero at the
            // right end of the fade.
            fillGradientH(graphics, bannerX, bannerY, bannerX + fadeW, bannerY + BANNER_HEADER_HEIGHT,
                    0xF20B1120,
                    0x000B1120);
            graphics.fill(bannerX, bannerY, bannerX + bannerW, bannerY + BANNER_HEADER_HEIGHT, 0x18090D16);
            String catTitle = cat.name.toUpperCase(Locale.ROOT) + " SETTINGS";
            graphics.drawString(font, catTitle, bannerX + 12, bannerY + 11, 0xFFFFFFFF, true);
            String catDesc = font.substrByWidth(Component.literal(cat.description), Math.max(80, bannerW - 30)).getString();
            graphics.drawString(font, catDesc, bannerX + 12, bannerY + 25, 0xFFCBD5E1, true);
            graphics.disableScissor();
            fillRoundedRect(graphics, bannerX, bannerY, bannerW, BANNER_HEADER_HEIGHT, 6,
                    0x00000000, 0xFF334155);

            int listX = x + 4;
            int listY = y + BANNER_HEADER_HEIGHT + 6;
            int listWidth = width - 8;
            // Twelve pixels less than the space under the banner: 6 above the list and 6 below it.
            int listHeight = height - BANNER_HEADER_HEIGHT - 12;

            // Filter the entry list by the search query (label or description, case-insensitive).
            List<SettingEntry> activeEntries = getFilteredEntries(cat);

            int entryHeight = 34;
            // Rows are 34 pixels plus a 3-pixel gap. Example: 12 matching rows in a 300-pixel list
            // give 444 - 300 = 144 pixels of scroll.
            int totalContentHeight = activeEntries.size() * (entryHeight + 3);
            maxScroll = Math.max(0, totalContentHeight - listHeight);
            scrollOffset = Mth.clamp(scrollOffset, 0, maxScroll);

            graphics.enableScissor(listX, listY, listX + listWidth, listY + listHeight);
            int entryY = listY - (int) scrollOffset;

            // Rows are visited in the same order and at the same pitch that mouseClicked uses, so
            // a click lands on the row drawn at that height. Slider, colour and text rows also
            // record their control bounds while rendering, and their click handlers read those
            // bounds.
            for (SettingEntry entry : activeEntries) {
                if (entryY + entryHeight < listY || entryY > listY + listHeight) {
                    entryY += entryHeight + 3;
                    continue;
                }
                entry.render(graphics, listX, entryY, listWidth - 6, entryHeight, mouseX, mouseY);
                entryY += entryHeight + 3;
            }
            graphics.disableScissor();

            if (maxScroll > 0) {
                int scrollbarX = listX + listWidth - 4;
                // Thumb length is the visible fraction of the content, at least 16 pixels.
                // Example: listHeight 200 over 400 pixels of rows gives 100, and at scrollOffset
                // 100 of maxScroll 200 the thumb sits 50 pixels down.
                int scrollbarHeight = Math.max(16, (int)((float)listHeight * listHeight / totalContentHeight));
                int scrollbarY = listY + (int)((listHeight - scrollbarHeight) * (scrollOffset / maxScroll));
                graphics.fill(scrollbarX, listY, scrollbarX + 3, listY + listHeight, 0x44000000);
                graphics.fill(scrollbarX, scrollbarY, scrollbarX + 3, scrollbarY + scrollbarHeight, 0xFF38BDF8);
            }
        }
    }

    /**
     * With a blank query this returns the category's own list, not a copy. Otherwise label and
     * description are lower-cased and matched by substring; the query itself is not trimmed, so
     * leading or trailing spaces take part in the match.
     */
    private List<SettingEntry> getFilteredEntries(CategoryData cat) {
        if (searchQuery == null || searchQuery.trim().isEmpty()) return cat.entries;
        String q = searchQuery.toLowerCase(Locale.ROOT);
        List<SettingEntry> filtered = new ArrayList<>();
        for (SettingEntry e : cat.entries) {
            if (e.label.toLowerCase(Locale.ROOT).contains(q)
                    || e.description.toLowerCase(Locale.ROOT).contains(q)) {
                filtered.add(e);
            }
        }
        return filtered;
    }

    // ============================================================
    // Input
    // ============================================================

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Hit-testing re-derives every rectangle from the window size rather than stored widget
        // positions: close, other mods and cards for the card view; back, close, reset, other
        // mods, tabs, search, sidebar and list for the dashboard. The first match consumes the
        // click.
        int windowX = getWindowX();
        int windowY = getWindowY();
        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();

        if (currentView == CurrentView.SELECTION) {
            // Close
            int closeW = 20;
            int closeX = windowX + windowWidth - closeW - 8;
            int closeY = windowY + 8;
            if (mouseX >= closeX && mouseX <= closeX + closeW && mouseY >= closeY && mouseY <= closeY + closeW) {
                onClose();
                return true;
            }
            // Other Mods (selection screen)
            int otherW = windowWidth >= 520 ? 92 : 20;
            int otherX = closeX - otherW - 6;
            if (mouseX >= otherX && mouseX <= otherX + otherW && mouseY >= closeY && mouseY <= closeY + closeW) {
                // Opens the mod picker with this screen as parent through setScreen, so onClose,
                // and the saveAll inside it, does not run on the way out.
                Minecraft.getInstance().setScreen(new OtherModConfigsScreen(this));
                return true;
            }
            // Three section cards (responsive layout)
            SectionType[] sections = {SectionType.CLIENT, SectionType.COMMON, SectionType.SERVER};
            int contentY = windowY + 42;
            int contentHeight = windowHeight - 50;
            boolean horizontal = windowWidth >= 480;
            if (horizontal) {
                int padding = 12;
                int totalGap = padding * 2;
                int cardW = (windowWidth - 24 - totalGap) / 3;
                int cardH = Math.min(220, contentHeight - 16);
                int startX = windowX + 12;
                int startY = contentY + ((contentHeight - cardH) / 2);
                for (int i = 0; i < 3; i++) {
                    int cx = startX + i * (cardW + padding);
                    if (mouseX >= cx && mouseX <= cx + cardW && mouseY >= startY && mouseY <= startY + cardH) {
                        selectSection(sections[i]);
                        return true;
                    }
                }
            } else {
                int cardH = (contentHeight - 16) / 3;
                int cardW = windowWidth - 24;
                int cx = windowX + 12;
                for (int i = 0; i < 3; i++) {
                    int cy = contentY + i * (cardH + 4);
                    if (mouseX >= cx && mouseX <= cx + cardW && mouseY >= cy && mouseY <= cy + cardH) {
                        selectSection(sections[i]);
                        return true;
                    }
                }
            }
            // Clicks outside the cards and buttons fall through to the default widget handling.
            return super.mouseClicked(mouseX, mouseY, button);
        }

        // Top Navigation buttons
        int backW = 48;
        int backX = windowX + 8;
        int backY = windowY + 8;
        // Back returns to the cards without saving; saveAll runs only from onClose.
        if (mouseX >= backX && mouseX <= backX + backW && mouseY >= backY && mouseY <= backY + 20) {
            returnToSelection();
            return true;
        }

        int closeW = 20;
        int closeX = windowX + windowWidth - closeW - 8;
        int closeY = windowY + 8;
        if (mouseX >= closeX && mouseX <= closeX + closeW && mouseY >= closeY && mouseY <= closeY + closeW) {
            onClose();
            return true;
        }

        // Reset Category
        int resetW = windowWidth >= 500 ? 96 : 44;
        int resetX = closeX - resetW - 6;
        int resetY = windowY + 8;
        if (mouseX >= resetX && mouseX <= resetX + resetW && mouseY >= resetY && mouseY <= resetY + closeW) {
            // Only the selected category is reset, and resetCurrentCategory returns at once for a
            // locked Server section.
            resetCurrentCategory();
            return true;
        }

        // Other Mod picker (dashboard)
        int otherW = windowWidth >= 560 ? 86 : 22;
        int otherX = resetX - otherW - 6;
        if (mouseX >= otherX && mouseX <= otherX + otherW && mouseY >= resetY && mouseY <= resetY + closeW) {
            Minecraft.getInstance().setScreen(new OtherModConfigsScreen(this));
            return true;
        }

        // Search box click region
        int maxSearchW = Math.min(130, Math.max(50, otherX - (windowX + 220)));
        int searchW = Math.max(50, maxSearchW);
        int searchX = otherX - searchW - 6;

        // Tab jump buttons (Client / Common / Server)
        int tabW = 46;
        int tabH = 18;
        int tabsTotalW = 3 * (tabW + 3);
        int tabStartX = searchX - tabsTotalW - 10;
        boolean showTabs = windowWidth >= 560 && tabStartX > windowX + 240;
        if (showTabs) {
            SectionType[] tabs = {SectionType.CLIENT, SectionType.COMMON, SectionType.SERVER};
            for (int i = 0; i < 3; i++) {
                int tx = tabStartX + i * (tabW + 3);
                if (mouseX >= tx && mouseX <= tx + tabW && mouseY >= windowY + 9 && mouseY <= windowY + 9 + tabH) {
                    // Clicking the tab of the section already shown is consumed without reloading,
                    // so the current category and search stay as they are.
                    if (tabs[i] != currentSection) {
                        selectSection(tabs[i]);
                    }
                    return true;
                }
            }
        }

        if (searchBox != null && searchW >= 50 && mouseX >= searchX && mouseX <= searchX + searchW && mouseY >= windowY + 6 && mouseY <= windowY + 28) {
            // Focusing the search box takes focus away from any setting row; for slider rows that
            // unfocus commits the typed number.
            searchBox.setFocused(true);
            setFocused(searchBox);
            if (activeTypableEntry != null) {
                activeTypableEntry.setFocused(false);
                activeTypableEntry = null;
            }
            return true;
        } else if (searchBox != null && searchBox.isFocused()) {
            // Any other click drops search focus before it is handled further.
            searchBox.setFocused(false);
        }

        int contentY = windowY + 36;
        int contentHeight = windowHeight - 40;
        int sidebarWidth = getSidebarWidth();

        // Left Sidebar categories
        int sideX = windowX;
        if (mouseX >= sideX && mouseX <= sideX + sidebarWidth && mouseY >= contentY && mouseY <= contentY + contentHeight) {
            int itemHeight = 34;
            int itemGap = 3;
            // Inverse of the sidebar draw formula. Example: contentY 48, no scroll, mouseY 100
            // gives (100 - 48 - 4) / 37 = 1, and row 1 spans 89 to 123, so it is hit; mouseY 87
            // gives row 0, spanning 52 to 86, so the click falls in the gap and is not taken.
            int clickIndex = (int) ((mouseY - contentY - 4 + sidebarScrollOffset) / (itemHeight + itemGap));
            if (clickIndex >= 0 && clickIndex < categories.size()) {
                int slotY = contentY + 4 + clickIndex * (itemHeight + itemGap) - (int) sidebarScrollOffset;
                if (mouseY >= slotY && mouseY <= slotY + itemHeight) {
                    // Switching category resets the list scroll and ends any row editing,
                    // committing it for slider rows. The search query is kept, so it filters the
                    // newly selected category too.
                    selectedCategoryIndex = clickIndex;
                    scrollOffset = 0;
                    if (activeTypableEntry != null) {
                        activeTypableEntry.setFocused(false);
                        activeTypableEntry = null;
                    }
                    return true;
                }
            }
        }

        // Right panel interactions
        int panelX = windowX + sidebarWidth + 10;
        int panelWidth = windowWidth - sidebarWidth - 10;
        int listX = panelX + 4;
        int listY = contentY + BANNER_HEADER_HEIGHT + 6;
        int listWidth = panelWidth - 8;
        int listHeight = contentHeight - BANNER_HEADER_HEIGHT - 12;

        // For an empty section only the Return to Selection button reacts; the rest of the panel
        // ignores clicks.
        if (categories.isEmpty()) {
            int centerX = panelX + panelWidth / 2;
            int centerY = contentY + contentHeight / 2;
            int btnW = 140;
            int btnH = 20;
            int btnX = centerX - btnW / 2;
            int btnY = centerY + 24;
            if (mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH) {
                returnToSelection();
                return true;
            }
        } else if (mouseX >= listX && mouseX <= listX + listWidth && mouseY >= listY && mouseY <= listY + listHeight) {
            if (selectedCategoryIndex >= 0 && selectedCategoryIndex < categories.size()) {
                CategoryData cat = categories.get(selectedCategoryIndex);
                List<SettingEntry> activeEntries = getFilteredEntries(cat);
                int entryHeight = 34;
                // Walks the same filtered rows as renderRightPanel, so search filtering and scroll
                // offset map clicks onto the rows the user sees.
                int entryY = listY - (int) scrollOffset;
                for (SettingEntry entry : activeEntries) {
                    if (mouseY >= entryY && mouseY <= entryY + entryHeight) {
                        if (entry.mouseClicked(mouseX, mouseY, button, listX, entryY, listWidth - 6, entryHeight)) {
                            // Any row that takes the click, not only sliders, becomes the drag and
                            // release target until mouseReleased.
                            activeSlider = entry;
                            // Update typable tracking
                            if (entry.isFocused()) {
                                if (activeTypableEntry != null && activeTypableEntry != entry) {
                                    activeTypableEntry.setFocused(false);
                                }
                                activeTypableEntry = entry;
                            } else if (activeTypableEntry != null) {
                                activeTypableEntry.setFocused(false);
                                activeTypableEntry = null;
                            }
                            return true;
                        }
                    }
                    entryY += entryHeight + 3;
                }
            }
        }

        // Clicking in an empty space un-focuses any edited fields
        if (activeTypableEntry != null) {
            activeTypableEntry.setFocused(false);
            activeTypableEntry = null;
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // The release goes to the row that took the press even if the pointer has since left it,
        // then the link is dropped.
        if (activeSlider != null) {
            activeSlider.mouseReleased(mouseX, mouseY, button);
            activeSlider = null;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // A held row takes every drag wherever the pointer is; slider rows clamp the mapped
        // position, so dragging past the track ends pins the value at min or max.
        if (activeSlider != null) {
            activeSlider.mouseDragged(mouseX, mouseY, button);
            return true;
        }
        // Otherwise drags go to a focused typable row; TextSetting forwards them to its edit box.
        if (activeTypableEntry != null && activeTypableEntry.isFocused()) {
            activeTypableEntry.mouseDragged(mouseX, mouseY, button);
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int windowX = getWindowX();
        int sidebarWidth = getSidebarWidth();

        // Wheel input over the sidebar column scrolls only the sidebar, anywhere else only the
        // setting list; each wheel step moves 18 pixels, and both limits come from the last
        // render.
        if (mouseX >= windowX && mouseX <= windowX + sidebarWidth) {
            if (maxSidebarScroll > 0) {
                sidebarScrollOffset = Mth.clamp(sidebarScrollOffset - (scrollY * 18), 0, maxSidebarScroll);
                return true;
            }
        } else if (maxScroll > 0) {
            scrollOffset = Mth.clamp(scrollOffset - (scrollY * 18), 0, maxScroll);
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Top search box first
        if (searchBox != null && searchBox.isFocused()) {
            // ESC with the search box focused only drops focus and is consumed, so that key press
            // neither leaves the dashboard nor closes the screen.
            if (keyCode == 256) { searchBox.setFocused(false); return true; }
            if (searchBox.keyPressed(keyCode, scanCode, modifiers)) return true;
        }
        // Then the focused typable entry
        if (activeTypableEntry != null && activeTypableEntry.isFocused()) {
            if (keyCode == 256 || keyCode == 257 || keyCode == 335) { // ESC or ENTER
                // Both keys go through setFocused(false), so slider rows commit typed numbers on
                // ESC as well as on ENTER.
                activeTypableEntry.setFocused(false);
                activeTypableEntry = null;
                return true;
            }
            if (activeTypableEntry.keyPressed(keyCode, scanCode, modifiers)) return true;
            return true; // consume all other keys while an entry is focused
        }

        if (keyCode != 256 && super.keyPressed(keyCode, scanCode, modifiers)) {
            return true;
        }

        // ESC skips super.keyPressed, which would close the screen: from the dashboard it steps
        // back to the cards, from the cards it closes.
        if (keyCode == 256) {
            if (currentView == CurrentView.DASHBOARD) {
                returnToSelection();
                return true;
            } else {
                onClose();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Characters follow the same priority as keys: search box first, then a focused row, then
        // the default handling.
        if (searchBox != null && searchBox.isFocused()) {
            if (searchBox.charTyped(codePoint, modifiers)) return true;
        }
        if (activeTypableEntry != null && activeTypableEntry.isFocused()) {
            if (activeTypableEntry.charTyped(codePoint, modifiers)) return true;
        }
        return super.charTyped(codePoint, modifiers);
    }

    @Override
    public void onClose() {
        // Saving runs before the parent screen is reopened, so the parent sees saved and reloaded
        // values.
        saveAll();
        ScreenOpener.open(parent);
    }

    private void resetCurrentCategory() {
        // A locked Server section leaves every value untouched; rows there also have editable
        // false, which each resetToDefault checks on its own.
        if (currentSection == SectionType.SERVER && isServerLocked()) return;
        if (selectedCategoryIndex >= 0 && selectedCategoryIndex < categories.size()) {
            CategoryData cat = categories.get(selectedCategoryIndex);
            // Every row in the category is reset, including rows hidden by the current search.
            for (SettingEntry entry : cat.entries) entry.resetToDefault();
            // A failure while saving or reloading is logged with the category name and does not
            // propagate out of the click.
            try {
                if (cat.config != null) {
                    cat.config.save();
                    cat.config.onReload();
                }
            } catch (Throwable t) {
                Better_lib.LOG.warn("Failed to reset config category {}: {}", cat.name, t.getMessage());
            }
        }
    }

    private void saveAll() {
        // Each config is saved in its own try block so one failure does not stop the rest. A
        // config can be saved more than once, since custom categories and sub-configs of the
        // section trees also appear in categories.
        try {
            if (clientConfig != null) {
                clientConfig.save();
                clientConfig.onReload();
            }
        } catch (Throwable t) {
            Better_lib.LOG.warn("Failed to save client config: {}", t.getMessage());
        }
        try {
            if (commonConfig != null) {
                commonConfig.save();
                commonConfig.onReload();
            }
        } catch (Throwable t) {
            Better_lib.LOG.warn("Failed to save common config: {}", t.getMessage());
        }
        try {
            // Server config is skipped while the player lacks operator permission.
            if (serverConfig != null && !isServerLocked()) {
                serverConfig.save();
                serverConfig.onReload();
            }
        } catch (Throwable t) {
            Better_lib.LOG.warn("Failed to save server config: {}", t.getMessage());
        }

        for (ConfigBase cat : customCategories.values()) {
            try {
                if (cat != null) {
                    cat.save();
                    cat.onReload();
                }
            } catch (Throwable t) {
                Better_lib.LOG.warn("Failed to save custom category: {}", t.getMessage());
            }
        }
        for (CategoryData cat : categories) {
            try {
                if (cat != null && cat.config != null) {
                    cat.config.save();
                    cat.config.onReload();
                }
            } catch (Throwable t) {
                Better_lib.LOG.warn("Failed to save category {}: {}", cat != null ? cat.name : "unknown", t.getMessage());
            }
        }
    }

    // ============================================================
    // Drawing utilities
    // ============================================================

    private static int blendAlpha(int argb, float alphaFactor) {
        int a = (argb >> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        int newA = Math.round(a * Mth.clamp(alphaFactor, 0f, 1f));
        return (newA << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Anti-aliased rounded rectangle: filled interior plus symmetrically sampled
     * circular corner pixels. A {@code borderColor} equal to {@code bgColor}, or
     * fully transparent, draws no outline. Corner edge blending uses the border
     * color when an outline is drawn.
     */
    public static void fillRoundedRect(GuiGraphics graphics, int x, int y, int width, int height, int radius,
                                       int bgColor, int borderColor) {
        // Non-positive sizes draw nothing; the radius is then capped at half the shorter side, so
        // a 20 by 12 rectangle with radius 9 uses 6.
        if (width <= 0 || height <= 0) return;
        radius = Math.min(radius, Math.min(width / 2, height / 2));
        // A border with zero alpha is treated as no border by making it equal to the fill.
        if ((borderColor & 0xFF000000) == 0) {
            borderColor = bgColor;
        }
        // Radius 0 draws a plain rectangle and, when there is an outline, four one-pixel edges.
        if (radius <= 0) {
            graphics.fill(x, y, x + width, y + height, bgColor);
            if (borderColor != bgColor) {
                graphics.fill(x, y, x + width, y + 1, borderColor);
                graphics.fill(x, y + height - 1, x + width, y + height, borderColor);
                graphics.fill(x, y + 1, x + 1, y + height - 1, borderColor);
                graphics.fill(x + width - 1, y + 1, x + width, y + height - 1, borderColor);
            }
            return;
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Solid fill + straight edges inset by outer radius.
        graphics.fill(x + radius, y, x + width - radius, y + height, bgColor);
        graphics.fill(x, y + radius, x + radius, y + height - radius, bgColor);
        graphics.fill(x + width - radius, y + radius, x + width, y + height - radius, bgColor);

        if (borderColor != bgColor) {
            graphics.fill(x + radius, y, x + width - radius, y + 1, borderColor);
            graphics.fill(x + radius, y + height - 1, x + width - radius, y + height, borderColor);
            graphics.fill(x, y + radius, x + 1, y + height - radius, borderColor);
            graphics.fill(x + width - 1, y + radius, x + width, y + height - radius, borderColor);
        }

        final float rOuter = radius;
        final float rInner = Math.max(0f, radius - 1.25f);
        // For each pixel of the top-left corner square, dist is the distance from its centre to
        // the corner circle's centre at (radius, radius), and the chosen colour is mirrored to the
        // other three corners. Pixels beyond radius + 0.5 stay empty, those within radius - 0.5
        // are solid, and the band between gets alpha scaled by coverage.
        for (int cy = 0; cy < radius; cy++) {
            for (int cx = 0; cx < radius; cx++) {
                float dx = radius - cx - 0.5f;
                float dy = radius - cy - 0.5f;
                float dist = Mth.sqrt(dx * dx + dy * dy);
                if (dist > rOuter + 0.5f) continue;

                int pixelColor;
                // Worked example, radius 4 with an outline: pixel (0,0) has dist 4.95 and stays
                // empty; (1,0) has dist 4.30, coverage 0.20, so 20% of the border alpha; (2,1) has
                // dist 2.92, inside and at least rInner 2.75, so full border colour; (3,3) has
                // dist 0.71 and gets the fill.
                if (dist <= rOuter - 0.5f) {
                    if (borderColor != bgColor && dist >= rInner) {
                        pixelColor = borderColor;
                    } else {
                        pixelColor = bgColor;
                    }
                } else {
                    float coverage = Mth.clamp(rOuter + 0.5f - dist, 0f, 1f);
                    // Edge pixels use the border colour when there is an outline and the fill
                    // otherwise, keeping RGB and scaling only alpha.
                    int baseColor = (borderColor != bgColor) ? borderColor : bgColor;
                    int baseA = (baseColor >> 24) & 0xFF;
                    int r = (baseColor >> 16) & 0xFF;
                    int g = (baseColor >> 8) & 0xFF;
                    int b = baseColor & 0xFF;
                    int blendedA = Math.round(baseA * coverage);
                    pixelColor = (blendedA << 24) | (r << 16) | (g << 8) | b;
                }

                graphics.fill(x + cx, y + cy, x + cx + 1, y + cy + 1, pixelColor);
                graphics.fill(x + width - 1 - cx, y + cy, x + width - cx, y + cy + 1, pixelColor);
                graphics.fill(x + cx, y + height - 1 - cy, x + cx + 1, y + height - cy, pixelColor);
                graphics.fill(x + width - 1 - cx, y + height - 1 - cy, x + width - cx, y + height - cy, pixelColor);
            }
        }
    }

    /**
     * Horizontal gradient along the X axis (left at {@code colorFrom}, right at
     * {@code colorTo}). Drawn as 1px-wide columns.
     */
    public static void fillGradientH(GuiGraphics graphics, int x0, int y0, int x1, int y1, int colorFrom, int colorTo) {
        // Empty or inverted ranges draw nothing. Each channel is interpolated separately with t
        // running from 0 at the first column to 1 at the last; for example, 3 columns going from
        // alpha 255 to 0 get 255, 128 and 0.
        if (x1 <= x0 || y1 <= y0) return;
        int steps = x1 - x0;
        int a0 = (colorFrom >> 24) & 0xFF;
        int r0 = (colorFrom >> 16) & 0xFF;
        int g0 = (colorFrom >> 8) & 0xFF;
        int b0 = colorFrom & 0xFF;
        int a1 = (colorTo >> 24) & 0xFF;
        int r1 = (colorTo >> 16) & 0xFF;
        int g1 = (colorTo >> 8) & 0xFF;
        int b1 = colorTo & 0xFF;
        for (int i = 0; i < steps; i++) {
            // A single column uses t = 0, so it gets colorFrom only.
            float t = steps > 1 ? (float) i / (steps - 1) : 0f;
            int a = Math.round(a0 + (a1 - a0) * t);
            int r = Math.round(r0 + (r1 - r0) * t);
            int g = Math.round(g0 + (g1 - g0) * t);
            int b = Math.round(b0 + (b1 - b0) * t);
            int col = (a << 24) | (r << 16) | (g << 8) | b;
            graphics.fill(x0 + i, y0, x0 + i + 1, y1, col);
        }
    }

    // ============================================================
    // Icon Resolvers
    // ============================================================

    public static ItemStack resolveCategoryIcon(String name) {
        // The first matching keyword wins, so order decides overlaps: "World Items" gets the grass
        // block because world is tested before item. No match gives a book. The name must not be
        // null.
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.contains("general")) return new ItemStack(Items.COMPASS);
        if (lower.contains("machine")) return new ItemStack(Items.PISTON);
        if (lower.contains("energy") || lower.contains("power")) return new ItemStack(Items.REDSTONE_TORCH);
        if (lower.contains("world") || lower.contains("generation")) return new ItemStack(Items.GRASS_BLOCK);
        if (lower.contains("item")) return new ItemStack(Items.CHEST);
        if (lower.contains("entit") || lower.contains("mob")) return new ItemStack(Items.PLAYER_HEAD);
        if (lower.contains("client") || lower.contains("color") || lower.contains("visual")) return new ItemStack(Items.PAINTING);
        if (lower.contains("audio") || lower.contains("sound")) return new ItemStack(Items.JUKEBOX);
        if (lower.contains("hud") || lower.contains("gui")) return new ItemStack(Items.FILLED_MAP);
        if (lower.contains("chat")) return new ItemStack(Items.WRITABLE_BOOK);
        if (lower.contains("advanced") || lower.contains("misc")) return new ItemStack(Items.ANVIL);
        if (lower.contains("gameplay") || lower.contains("rule")) return new ItemStack(Items.GOLDEN_SWORD);
        return new ItemStack(Items.BOOK);
    }

    /**
     * Independent of the icon table: for example "Power" gets the power icon but the generic
     * "Configuration settings" text, since only "energy" is tested here.
     */
    public static String resolveCategoryDescription(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.contains("general")) return "Main mod settings";
        if (lower.contains("machine")) return "Machine behavior";
        if (lower.contains("energy")) return "Power & generation";
        if (lower.contains("world")) return "Structures & world";
        if (lower.contains("item")) return "Item tweaks & balance";
        if (lower.contains("entit")) return "Mobs, villagers & AI";
        if (lower.contains("client")) return "Visuals & client-side";
        if (lower.contains("color")) return "Colors & menu themes";
        if (lower.contains("audio")) return "Sound & volume controls";
        if (lower.contains("hud")) return "On-screen HUD & display";
        if (lower.contains("chat")) return "Chat formatting & filters";
        if (lower.contains("gameplay")) return "Difficulty & mechanics";
        return "Configuration settings";
    }

    /**
     * Called with the raw value name, before toHumanReadable, so case is ignored but underscores
     * remain. Example: "enableSpeedBoost" matches "enable" first and gets cyan concrete, not the
     * repeater.
     */
    public static ItemStack resolveSettingIcon(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.contains("feature") || lower.contains("enable")) return new ItemStack(Items.CYAN_CONCRETE);
        if (lower.contains("efficiency") || lower.contains("speed")) return new ItemStack(Items.REPEATER);
        if (lower.contains("power") || lower.contains("energy")) return new ItemStack(Items.BLAZE_ROD);
        if (lower.contains("structure") || lower.contains("spawn")) return new ItemStack(Items.DIAMOND_PICKAXE);
        if (lower.contains("biome")) return new ItemStack(Items.FILLED_MAP);
        if (lower.contains("tick") || lower.contains("time") || lower.contains("interval")) return new ItemStack(Items.CLOCK);
        if (lower.contains("particle") || lower.contains("shadow") || lower.contains("render")) return new ItemStack(Items.ENDER_EYE);
        if (lower.contains("player")) return new ItemStack(Items.PLAYER_HEAD);
        if (lower.contains("sound") || lower.contains("volume")) return new ItemStack(Items.NOTE_BLOCK);
        if (lower.contains("color")) return new ItemStack(Items.CYAN_DYE);
        return new ItemStack(Items.PAPER);
    }

    /**
     * Underscores become spaces, then a space is inserted before each uppercase letter that
     * follows a non-uppercase character, and the first character is upper-cased. Example:
     * "maxSpeed_value" becomes "Max Speed value"; runs of capitals stay together, so "HUDScale" is
     * unchanged.
     */
    public static String toHumanReadable(String key) {
        if (key == null) return "";
        String s = key.replaceAll("_", " ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i > 0 && Character.isUpperCase(c) && !Character.isUpperCase(s.charAt(i - 1))) {
                sb.append(' ');
            }
            sb.append(c);
        }
        String result = sb.toString().trim();
        if (!result.isEmpty()) {
            result = Character.toUpperCase(result.charAt(0)) + result.substring(1);
        }
        return result;
    }

    // ============================================================
    // Delegate Models
    // ============================================================

    public static class CategoryData {
        /**
         * Display name after toHumanReadable; also used in the log message when saving this
         * category fails.
         */
        public final String name;
        public final String description;
        public final ItemStack icon;
        /**
         * The config whose values the entries edit; resetCurrentCategory and saveAll save and
         * reload it.
         */
        public final ConfigBase config;
        /**
         * Built once at load and returned as-is by getFilteredEntries when no search is active.
         */
        public final List<SettingEntry> entries;

        public CategoryData(String name, String description, ItemStack icon, ConfigBase config, List<SettingEntry> entries) {
            this.name = name;
            this.description = description;
            this.icon = icon;
            this.config = config;
            this.entries = entries;
        }
    }

    /**
     * The screen calls render every frame with the row's current rectangle before input reaches
     * it; click handlers receive the same rectangle, though some subclasses use bounds stored by
     * render instead. Keyboard, drag and focus methods default to doing nothing, so only typable
     * rows override them.
     */
    public static abstract class SettingEntry {
        public final String label;
        public final String description;
        public final ItemStack icon;
        public final ConfigBase owner;
        /** Set false to render in a disabled, read-only state. */
        public boolean editable = true;

        public SettingEntry(String label, String description, ItemStack icon, ConfigBase owner) {
            this.label = label;
            // A null description is stored as empty, so search filtering and renderBaseCard can
            // call string methods on it.
            this.description = description != null ? description : "";
            this.icon = icon;
            this.owner = owner;
        }

        public abstract void render(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY);
        public abstract boolean mouseClicked(double mouseX, double mouseY, int button, int x, int y, int width, int height);
        public void mouseDragged(double mouseX, double mouseY, int button) {}
        public void mouseReleased(double mouseX, double mouseY, int button) {}
        
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
        public boolean charTyped(char codePoint, int modifiers) { return false; }
        public boolean isTypable() { return false; }
        public boolean isFocused() { return false; }
        public void setFocused(boolean focused) {}

        public abstract void resetToDefault();

        /**
         * Draws the shared frame, icon and two text lines; rightControlsWidth reserves space for
         * the subclass's controls. Example: width 400 with 92 reserved leaves 400 - 92 - 36 = 272
         * pixels for text, never less than 50.
         */
        protected void renderBaseCard(GuiGraphics graphics, int x, int y, int width, int height, boolean isHovered, int rightControlsWidth) {
            fillRoundedRect(graphics, x, y, width, height, 5,
                    isHovered ? 0xDD1E293B : 0xAA1E293B,
                    isHovered ? 0xFF64748B : 0xFF334155);

            graphics.renderFakeItem(icon, x + 6, y + 8);

            Font font = Minecraft.getInstance().font;
            int availableTextWidth = Math.max(50, width - rightControlsWidth - 36);

            // Read-only rows get an operator prefix and a dimmer label colour.
            String displayLabel = (editable ? "" : "[OP] ") + label;
            String trimmedLabel = font.substrByWidth(Component.literal(displayLabel), availableTextWidth).getString();
            graphics.drawString(font, trimmedLabel, x + 26, y + 5, editable ? 0xFFFFFFFF : 0xFF94A3B8, true);

            String desc = description.isEmpty() ? "Setting configuration" : description;
            String trimmedDesc = font.substrByWidth(Component.literal(desc), availableTextWidth).getString();
            graphics.drawString(font, trimmedDesc, x + 26, y + 17, 0xFFCBD5E1, true);
        }
    }

    // --- Concrete implementation: Switch (Boolean) ---

    public static class BoolSetting extends SettingEntry {
        private final ConfigBase.ConfigBool value;
        /**
         * Knob position from 0 (off) to 1 (on), eased toward the value each frame; it starts at
         * the value so the first frame shows no animation.
         */
        private float knobProgress;
        /**
         * Zero until the first render, which then starts timing with a zero step.
         */
        private long lastAnimTime = 0;

        public BoolSetting(String label, String description, ItemStack icon, ConfigBase.ConfigBool value, ConfigBase owner) {
            super(label, description, icon, owner);
            this.value = value;
            this.knobProgress = value.get() ? 1f : 0f;
        }

        @Override
        public void render(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
            boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

            int trackW = 40;
            int trackH = 18;
            int labelW = 28;
            int totalControlsW = trackW + labelW + 8;

            renderBaseCard(graphics, x, y, width, height, isHovered, totalControlsW);

            boolean val = value.get();
            long now = System.currentTimeMillis();
            if (lastAnimTime == 0) lastAnimTime = now;
            // Frame time is capped at 0.1 s so a long pause cannot overshoot. Each frame closes a
            // share min(1, dt * 20) of the gap, about a third at 60 frames per second, and within
            // 0.01 the knob snaps to the target.
            float dt = Math.min(0.1f, (now - lastAnimTime) / 1000f);
            lastAnimTime = now;

            float target = val ? 1f : 0f;
            if (Math.abs(knobProgress - target) > 0.01f) {
                knobProgress += (target - knobProgress) * Math.min(1f, dt * 20f); // Springy lerp
            } else {
                knobProgress = target;
            }

            int switchX = x + width - totalControlsW;
            int switchY = y + 8;

            // Status Text (ON/OFF)
            Font font = Minecraft.getInstance().font;
            String statusText = val ? "ON" : "OFF";
            int statusColor = !editable ? 0xFF64748B : (val ? 0xFF38BDF8 : 0xFF94A3B8);
            graphics.drawString(font, statusText, switchX, switchY + 5, statusColor, true);

            int trackX = switchX + labelW;
            int trackY = switchY;

            boolean mouseOverSwitch = mouseX >= trackX && mouseX <= trackX + trackW && mouseY >= trackY && mouseY <= trackY + trackH;

            // Draw Background Capsule
            int rTrack = (int)(0x1E + (0x02 - 0x1E) * knobProgress);
            int gTrack = (int)(0x29 + (0x84 - 0x29) * knobProgress);
            int bTrack = (int)(0x3B + (0xC7 - 0x3B) * knobProgress);
            int trackBg = 0xFF000000 | (rTrack << 16) | (gTrack << 8) | bTrack;

            int rBorder = (int)(0x47 + (0x38 - 0x47) * knobProgress);
            int gBorder = (int)(0x55 + (0xBD - 0x55) * knobProgress);
            int bBorder = (int)(0x69 + (0xF8 - 0x69) * knobProgress);
            int trackBorder = !editable ? 0xFF334155 : (0xFF000000 | (rBorder << 16) | (gBorder << 8) | bBorder);
            // While editable, hover replaces the blended border with a fixed one chosen by the
            // current value.
            if (mouseOverSwitch && editable) {
                trackBorder = val ? 0xFF7DD3FC : 0xFF64748B;
            }

            fillRoundedRect(graphics, trackX, trackY, trackW, trackH, 9, trackBg, trackBorder);

            // Draw Sliding Knob
            int knobD = 14;
            int minKnobX = trackX + 2;
            int maxKnobX = trackX + trackW - knobD - 2;
            // The knob travels 22 pixels, from 2 to 24 pixels into the 40-wide track: 40 - 14 - 4.
            int knobX = minKnobX + Math.round(knobProgress * (maxKnobX - minKnobX));
            int knobY = trackY + 2;

            int knobFill = !editable ? 0xFF94A3B8 : (val ? 0xFFFFFFFF : 0xFFF1F5F9);
            int knobBorder = !editable ? 0xFF64748B : (val ? 0xFFE0F2FE : 0xFFCBD5E1);
            fillRoundedRect(graphics, knobX, knobY, knobD, knobD, 7, knobFill, knobBorder);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button, int x, int y, int width, int height) {
            if (!editable) return false;
            int trackW = 40;
            int labelW = 28;
            int totalControlsW = trackW + labelW + 8;
            int switchX = x + width - totalControlsW;
            int switchY = y + 8;

            // The click area runs from 4 pixels left of the ON/OFF text to the card's right edge,
            // and from 4 pixels above to 4 below the track, so clicking the text also toggles.
            if (mouseX >= switchX - 4 && mouseX <= x + width && mouseY >= switchY - 4 && mouseY <= switchY + 22) {
                value.set(!value.get());
                // When the owner is a DynamicConfigCategory, applyToTarget is called after every
                // change; every subclass below follows the same pattern.
                if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
                return true;
            }
            return false;
        }

        @Override
        public void resetToDefault() {
            if (!editable) return;
            value.set(value.getDefault());
            // The knob jumps straight to the reset value instead of animating.
            knobProgress = value.get() ? 1f : 0f;
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }
    }

    // --- Concrete implementation: Integer Slider ---

    public static class IntSliderSetting extends SettingEntry {
        private final ConfigBase.ConfigInt value;
        private boolean isDragging = false;
        private boolean focused = false;
        /**
         * Text being typed in the badge; non-null only while focused, seeded from the current
         * value.
         */
        private String editText = null;

        // Bounds
        private int trackX, trackW, trackY, trackH;
        /**
         * Track and badge rectangles are written by render and read by the click and drag
         * handlers, so they describe where the row was last drawn.
         */
        private int badgeX, badgeW, badgeY, badgeH;

        public IntSliderSetting(String label, String description, ItemStack icon, ConfigBase.ConfigInt value, ConfigBase owner) {
            super(label, description, icon, owner);
            this.value = value;
        }

        @Override
        public boolean isTypable() { return editable; }

        @Override
        public boolean isFocused() { return focused; }

        @Override
        public void setFocused(boolean focused) {
            // Losing focus commits the typed text first; gaining focus seeds it with the current
            // value.
            if (this.focused && !focused) {
                applyEditText();
            }
            this.focused = focused;
            if (focused) {
                editText = String.valueOf(value.get());
            } else {
                editText = null;
            }
        }

        private void applyEditText() {
            if (editText != null) {
                try {
                    // Text that does not parse, such as a lone "-", leaves the value unchanged;
                    // the edit text is discarded either way.
                    int parsed = Integer.parseInt(editText.trim());
                    // A minimum at or below -1073741824 is replaced by 0, and a maximum at or
                    // above 1073741823 by the largest of 100, min + 100 and four times a positive
                    // default. Example: min 0 and default 50 give max 200; default 10 gives 100.
                    // render and updateFromMouse compute the same range.
                    int min = value.getMin() <= -1073741824 ? 0 : value.getMin();
                    int max = value.getMax() >= 1073741823 ? Math.max(100, Math.max(min + 100, value.getDefault() > 0 ? value.getDefault() * 4 : 100)) : value.getMax();
                    parsed = Mth.clamp(parsed, min, max);
                    value.set(parsed);
                    if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
                } catch (Exception ignored) {}
                editText = null;
            }
        }

        @Override
        public void render(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
            boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

            badgeW = 42;
            badgeH = 18;
            trackW = 76;
            trackH = 12;
            int totalW = trackW + 8 + badgeW;

            renderBaseCard(graphics, x, y, width, height, isHovered, totalW + 8);

            trackX = x + width - totalW - 8;
            trackY = y + 11;
            badgeX = trackX + trackW + 8;
            badgeY = y + 8;

            int min = value.getMin() <= -1073741824 ? 0 : value.getMin();
            int max = value.getMax() >= 1073741823 ? Math.max(100, Math.max(min + 100, value.getDefault() > 0 ? value.getDefault() * 4 : 100)) : value.getMax();
            // Position of the value within the range, clamped so out-of-range values pin the thumb
            // to an end; a zero-width range draws the thumb at the start.
            float progress = (max > min) ? (float)(value.get() - min) / (max - min) : 0f;
            progress = Mth.clamp(progress, 0f, 1f);

            boolean mouseOverTrack = mouseX >= trackX - 2 && mouseX <= trackX + trackW + 2 && mouseY >= trackY - 4 && mouseY <= trackY + trackH + 4;
            boolean mouseOverBadge = mouseX >= badgeX && mouseX <= badgeX + badgeW && mouseY >= badgeY && mouseY <= badgeY + badgeH;

            // Draw progress track background
            fillRoundedRect(graphics, trackX, trackY, trackW, trackH, 4, 0xFF0F172A, mouseOverTrack ? 0xFF475569 : 0xFF334155);

            // Thumb drawing
            int thumbW = 10;
            int thumbH = 16;
            // The thumb moves over trackW - thumbW = 66 pixels; at progress 0.5 it sits 33 pixels
            // in.
            int thumbX = trackX + (int)(progress * (trackW - thumbW));
            int thumbY = y + 9;

            // Progress fill inside track
            int fillW = (thumbX - trackX) + (thumbW / 2);
            if (fillW > 3) {
                int fillColor = editable ? 0xFF0284C7 : 0xFF334155;
                fillRoundedRect(graphics, trackX + 1, trackY + 1, fillW, trackH - 2, 3, fillColor, fillColor);
            }

            boolean highlightThumb = (isDragging || mouseOverTrack) && editable;
            int thumbFill = highlightThumb ? 0xFF38BDF8 : 0xFFF8FAFC;
            int thumbBorder = highlightThumb ? 0xFFFFFFFF : 0xFF38BDF8;
            fillRoundedRect(graphics, thumbX, thumbY, thumbW, thumbH, 4, thumbFill, thumbBorder);

            // Value box on the right
            int badgeBg = focused ? 0xFF0F172A : (mouseOverBadge ? 0xFF334155 : 0xFF1E293B);
            int badgeBorder = focused ? 0xFF38BDF8 : (mouseOverBadge ? 0xFF475569 : 0xFF334155);
            fillRoundedRect(graphics, badgeX, badgeY, badgeW, badgeH, 4, badgeBg, badgeBorder);

            Font font = Minecraft.getInstance().font;
            // While editing, the typed text is shown with an underscore that is visible during the
            // second half of each wall-clock second.
            String valStr = (focused && editText != null) ? (editText + (System.currentTimeMillis() % 1000 > 500 ? "_" : "")) : String.valueOf(value.get());
            graphics.drawCenteredString(font, valStr, badgeX + badgeW / 2, badgeY + 5,
                    focused ? 0xFF38BDF8 : (editable ? 0xFFFFFFFF : 0xFF94A3B8));
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button, int x, int y, int width, int height) {
            if (!editable) return false;
            // A badge click starts typing; a track click ends typing, starts a drag and sets the
            // value at once; a click elsewhere on the row ends typing and is not consumed.
            if (mouseX >= badgeX && mouseX <= badgeX + badgeW && mouseY >= badgeY && mouseY <= badgeY + badgeH) {
                setFocused(true);
                return true;
            }
            if (mouseX >= trackX - 2 && mouseX <= trackX + trackW + 2 && mouseY >= trackY - 4 && mouseY <= trackY + trackH + 4) {
                if (focused) setFocused(false);
                isDragging = true;
                updateFromMouse(mouseX);
                return true;
            }
            if (focused) setFocused(false);
            return false;
        }

        @Override
        public void mouseDragged(double mouseX, double mouseY, int button) {
            if (!editable) return;
            if (isDragging) updateFromMouse(mouseX);
        }

        @Override
        public void mouseReleased(double mouseX, double mouseY, int button) {
            isDragging = false;
        }

        private void updateFromMouse(double mouseX) {
            int min = value.getMin() <= -1073741824 ? 0 : value.getMin();
            int max = value.getMax() >= 1073741823 ? Math.max(100, Math.max(min + 100, value.getDefault() > 0 ? value.getDefault() * 4 : 100)) : value.getMax();
            int thumbW = 10;
            // Maps the pointer so the thumb's centre follows it. Example: trackX 500, mouseX 538,
            // range 0 to 200: (538 - 500 - 5) / 66 = 0.5, so the value becomes 100.
            float progress = (float)(mouseX - trackX - (thumbW / 2.0f)) / (trackW - thumbW);
            progress = Mth.clamp(progress, 0f, 1f);
            int newVal = Math.round(min + progress * (max - min));
            value.set(newVal);
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }

        @Override
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
            if (!focused || !editable) return false;
            if (keyCode == 257 || keyCode == 335) { setFocused(false); return true; } // ENTER
            // ESC here clears text and focus directly without applyEditText, so the typed number
            // is thrown away.
            if (keyCode == 256) { editText = null; focused = false; return true; } // ESC
            if (keyCode == 259) { // BACKSPACE
                if (editText != null && !editText.isEmpty()) editText = editText.substring(0, editText.length() - 1);
                return true;
            }
            return false;
        }

        @Override
        public boolean charTyped(char codePoint, int modifiers) {
            if (!focused || !editable) return false;
            if (editText == null) editText = "";
            // Accepts digits, and a minus sign only as the first character, up to 10 characters;
            // anything else is left unconsumed.
            if ((codePoint >= '0' && codePoint <= '9') || (codePoint == '-' && editText.isEmpty())) {
                if (editText.length() < 10) {
                    editText += codePoint;
                    return true;
                }
            }
            return false;
        }

        @Override
        public void resetToDefault() {
            if (!editable) return;
            value.set(value.getDefault());
            // Drops any half-typed text but keeps focus; the badge then shows the live value until
            // typing resumes or focus changes.
            editText = null;
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }
    }

    // --- Concrete implementation: Float Slider ---

    public static class FloatSliderSetting extends SettingEntry {
        private final ConfigBase.ConfigFloat value;
        private boolean isDragging = false;
        private boolean focused = false;
        private String editText = null;

        // Bounds
        private int trackX, trackW, trackY, trackH;
        private int badgeX, badgeW, badgeY, badgeH;

        public FloatSliderSetting(String label, String description, ItemStack icon, ConfigBase.ConfigFloat value, ConfigBase owner) {
            super(label, description, icon, owner);
            this.value = value;
        }

        @Override
        public boolean isTypable() { return editable; }

        @Override
        public boolean isFocused() { return focused; }

        @Override
        public void setFocused(boolean focused) {
            if (this.focused && !focused) {
                applyEditText();
            }
            this.focused = focused;
            if (focused) {
                // Editing starts from the value formatted with two decimals in the root locale, so
                // the separator is always a dot that parseFloat accepts.
                editText = String.format(java.util.Locale.ROOT, "%.2f", value.get());
            } else {
                editText = null;
            }
        }

        private void applyEditText() {
            if (editText != null) {
                try {
                    float parsed = Float.parseFloat(editText.trim());
                    // Same replacement rule as the integer slider, in floats: a minimum at or
                    // below -1.7014117E38 becomes 0, and a maximum at or above 1.7014117E38
                    // becomes the largest of 1, min + 1 and four times a positive default.
                    // Example: default 0.5 gives max 2.
                    float min = value.getMin() <= -1.7014117E38f ? 0f : value.getMin();
                    float max = value.getMax() >= 1.7014117E38f ? Math.max(1f, Math.max(min + 1f, value.getDefault() > 0 ? value.getDefault() * 4f : 1f)) : value.getMax();
                    parsed = Mth.clamp(parsed, min, max);
                    // Rounds to two decimals: 0.456 becomes 0.46.
                    parsed = Math.round(parsed * 100f) / 100f;
                    value.set(parsed);
                    if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
                } catch (Exception ignored) {}
                editText = null;
            }
        }

        @Override
        public void render(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
            boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

            badgeW = 44;
            badgeH = 18;
            trackW = 76;
            trackH = 12;
            int totalW = trackW + 8 + badgeW;

            renderBaseCard(graphics, x, y, width, height, isHovered, totalW + 8);

            trackX = x + width - totalW - 8;
            trackY = y + 11;
            badgeX = trackX + trackW + 8;
            badgeY = y + 8;

            float min = value.getMin() <= -1.7014117E38f ? 0f : value.getMin();
            float max = value.getMax() >= 1.7014117E38f ? Math.max(1f, Math.max(min + 1f, value.getDefault() > 0 ? value.getDefault() * 4f : 1f)) : value.getMax();
            float progress = (max > min) ? (value.get() - min) / (max - min) : 0f;
            progress = Mth.clamp(progress, 0f, 1f);

            boolean mouseOverTrack = mouseX >= trackX - 2 && mouseX <= trackX + trackW + 2 && mouseY >= trackY - 4 && mouseY <= trackY + trackH + 4;
            boolean mouseOverBadge = mouseX >= badgeX && mouseX <= badgeX + badgeW && mouseY >= badgeY && mouseY <= badgeY + badgeH;

            // Background progress track
            fillRoundedRect(graphics, trackX, trackY, trackW, trackH, 4, 0xFF0F172A, mouseOverTrack ? 0xFF475569 : 0xFF334155);

            // Thumb
            int thumbW = 10;
            int thumbH = 16;
            int thumbX = trackX + (int)(progress * (trackW - thumbW));
            int thumbY = y + 9;

            // Fill line
            int fillW = (thumbX - trackX) + (thumbW / 2);
            if (fillW > 3) {
                int fillColor = editable ? 0xFF0284C7 : 0xFF334155;
                fillRoundedRect(graphics, trackX + 1, trackY + 1, fillW, trackH - 2, 3, fillColor, fillColor);
            }

            boolean highlightThumb = (isDragging || mouseOverTrack) && editable;
            int thumbFill = highlightThumb ? 0xFF38BDF8 : 0xFFF8FAFC;
            int thumbBorder = highlightThumb ? 0xFFFFFFFF : 0xFF38BDF8;
            fillRoundedRect(graphics, thumbX, thumbY, thumbW, thumbH, 4, thumbFill, thumbBorder);

            // Value box
            int badgeBg = focused ? 0xFF0F172A : (mouseOverBadge ? 0xFF334155 : 0xFF1E293B);
            int badgeBorder = focused ? 0xFF38BDF8 : (mouseOverBadge ? 0xFF475569 : 0xFF334155);
            fillRoundedRect(graphics, badgeX, badgeY, badgeW, badgeH, 4, badgeBg, badgeBorder);

            Font font = Minecraft.getInstance().font;
            String valStr = (focused && editText != null) ? (editText + (System.currentTimeMillis() % 1000 > 500 ? "_" : "")) : String.format(java.util.Locale.ROOT, "%.2f", value.get());
            graphics.drawCenteredString(font, valStr, badgeX + badgeW / 2, badgeY + 5,
                    focused ? 0xFF38BDF8 : (editable ? 0xFFFFFFFF : 0xFF94A3B8));
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button, int x, int y, int width, int height) {
            if (!editable) return false;
            if (mouseX >= badgeX && mouseX <= badgeX + badgeW && mouseY >= badgeY && mouseY <= badgeY + badgeH) {
                setFocused(true);
                return true;
            }
            if (mouseX >= trackX - 2 && mouseX <= trackX + trackW + 2 && mouseY >= trackY - 4 && mouseY <= trackY + trackH + 4) {
                if (focused) setFocused(false);
                isDragging = true;
                updateFromMouse(mouseX);
                return true;
            }
            if (focused) setFocused(false);
            return false;
        }

        @Override
        public void mouseDragged(double mouseX, double mouseY, int button) {
            if (!editable) return;
            if (isDragging) updateFromMouse(mouseX);
        }

        @Override
        public void mouseReleased(double mouseX, double mouseY, int button) {
            isDragging = false;
        }

        private void updateFromMouse(double mouseX) {
            float min = value.getMin() <= -1.7014117E38f ? 0f : value.getMin();
            float max = value.getMax() >= 1.7014117E38f ? Math.max(1f, Math.max(min + 1f, value.getDefault() > 0 ? value.getDefault() * 4f : 1f)) : value.getMax();
            int thumbW = 10;
            float progress = (float)(mouseX - trackX - (thumbW / 2.0f)) / (trackW - thumbW);
            progress = Mth.clamp(progress, 0f, 1f);
            // Example: range 0 to 2 at the middle of the track gives 1.0; the value is then
            // rounded to hundredths like typed input.
            float newVal = min + progress * (max - min);
            newVal = Math.round(newVal * 100f) / 100f;
            value.set(newVal);
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }

        @Override
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
            if (!focused || !editable) return false;
            if (keyCode == 257 || keyCode == 335) { setFocused(false); return true; } // ENTER
            if (keyCode == 256) { editText = null; focused = false; return true; } // ESC
            if (keyCode == 259) { // BACKSPACE
                if (editText != null && !editText.isEmpty()) editText = editText.substring(0, editText.length() - 1);
                return true;
            }
            return false;
        }

        @Override
        public boolean charTyped(char codePoint, int modifiers) {
            if (!focused || !editable) return false;
            if (editText == null) editText = "";
            if ((codePoint >= '0' && codePoint <= '9') || codePoint == '.' || (codePoint == '-' && editText.isEmpty())) {
                // Only one decimal point is accepted; the minus sign follows the same
                // first-character rule as the integer slider.
                if (codePoint == '.' && editText.contains(".")) return false;
                if (editText.length() < 10) {
                    editText += codePoint;
                    return true;
                }
            }
            return false;
        }

        @Override
        public void resetToDefault() {
            if (!editable) return;
            value.set(value.getDefault());
            editText = null;
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }
    }

    // --- Concrete implementation: Enum Cycler ---

    public static class EnumSetting<E extends Enum<E>> extends SettingEntry {
        private final ConfigBase.ConfigEnum<E> value;

        public EnumSetting(String label, String description, ItemStack icon, ConfigBase.ConfigEnum<E> value, ConfigBase owner) {
            super(label, description, icon, owner);
            this.value = value;
        }

        @Override
        public void render(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
            boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

            int btnW = 80;
            int btnH = 16;
            renderBaseCard(graphics, x, y, width, height, isHovered, btnW + 12);

            int btnX = x + width - btnW - 8;
            int btnY = y + 9;

            boolean bHover = mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH;
            fillRoundedRect(graphics, btnX, btnY, btnW, btnH, 4, bHover ? 0xFF334155 : 0xFF1E293B, bHover ? 0xFF38BDF8 : 0xFF475569);

            Font font = Minecraft.getInstance().font;
            // Shows the constant's name(), not a translated label, cut to fit the 80-pixel button.
            String valName = value.get().name();
            String trimmed = font.substrByWidth(Component.literal(valName), btnW - 8).getString();
            graphics.drawCenteredString(font, trimmed, btnX + btnW / 2, btnY + 4, editable ? 0xFFFFFFFF : 0xFF94A3B8);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button, int x, int y, int width, int height) {
            if (!editable) return false;
            int btnW = 80;
            int btnX = x + width - btnW - 8;
            int btnY = y + 9;

            if (mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + 16) {
                E current = value.get();
                E[] constants = current.getDeclaringClass().getEnumConstants();
                // Cycles through all constants in declaration order and wraps around: with three
                // constants, ordinal 2 goes to 0.
                int next = (current.ordinal() + 1) % constants.length;
                value.set(constants[next]);
                if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
                return true;
            }
            return false;
        }

        @Override
        public void resetToDefault() {
            if (!editable) return;
            value.set(value.getDefault());
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }
    }

    // --- Concrete implementation: String Dropdown ---

    public static class DropdownSetting extends SettingEntry {
        private final ConfigBase.ConfigString value;
        private final List<String> options;

        public DropdownSetting(String label, String description, ItemStack icon, ConfigBase.ConfigString value, List<String> options, ConfigBase owner) {
            super(label, description, icon, owner);
            this.value = value;
            this.options = options;
        }

        @Override
        public void render(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
            boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

            int btnW = 80;
            int btnH = 16;
            renderBaseCard(graphics, x, y, width, height, isHovered, btnW + 12);

            int btnX = x + width - btnW - 8;
            int btnY = y + 9;

            boolean bHover = mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH;
            fillRoundedRect(graphics, btnX, btnY, btnW, btnH, 4, bHover ? 0xFF334155 : 0xFF1E293B, bHover ? 0xFF38BDF8 : 0xFF475569);

            Font font = Minecraft.getInstance().font;
            String valStr = value.get();
            String trimmed = font.substrByWidth(Component.literal(valStr), btnW - 8).getString();
            graphics.drawCenteredString(font, trimmed, btnX + btnW / 2, btnY + 4, editable ? 0xFFFFFFFF : 0xFF94A3B8);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button, int x, int y, int width, int height) {
            if (!editable) return false;
            int btnW = 80;
            int btnX = x + width - btnW - 8;
            int btnY = y + 9;

            if (mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + 16) {
                // With no options the click is not consumed.
                if (options.isEmpty()) return false;
                // A current value missing from the options gives index -1, so the next click
                // selects the first option.
                int idx = options.indexOf(value.get());
                int next = (idx + 1) % options.size();
                value.set(options.get(next));
                if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
                return true;
            }
            return false;
        }

        @Override
        public void resetToDefault() {
            if (!editable) return;
            value.set(value.getDefault());
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }
    }

    // --- Concrete implementation: Color picker capsule button ---

    public static class ColorSetting extends SettingEntry {
        private final ConfigBase.ConfigInt value;

        private int boxX, boxY, boxW, boxH;

        public ColorSetting(String label, String description, ItemStack icon, ConfigBase.ConfigInt value, ConfigBase owner) {
            super(label, description, icon, owner);
            this.value = value;
        }

        @Override
        public void render(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
            boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

            boxW = 86;
            boxH = 18;
            renderBaseCard(graphics, x, y, width, height, isHovered, boxW + 12);

            boxX = x + width - boxW - 8;
            boxY = y + 8;

            boolean mouseOverBox = mouseX >= boxX && mouseX <= boxX + boxW && mouseY >= boxY && mouseY <= boxY + boxH;
            // Only the low 24 bits are shown; any alpha in the stored int is replaced by full
            // opacity for the swatch and left out of the hex text. Example: 0x80FF8800 shows as
            // #FF8800.
            int color = 0xFF000000 | (value.get() & 0xFFFFFF);

            fillRoundedRect(graphics, boxX, boxY, boxW, boxH, 4, mouseOverBox ? 0xFF334155 : 0xFF1E293B, mouseOverBox ? 0xFF38BDF8 : 0xFF475569);

            // Swatch square
            fillRoundedRect(graphics, boxX + 3, boxY + 2, 14, 14, 3, color, 0xFFFFFFFF);

            Font font = Minecraft.getInstance().font;
            String text = String.format(java.util.Locale.ROOT, "#%06X", value.get() & 0xFFFFFF);
            graphics.drawString(font, text, boxX + 22, boxY + 5, mouseOverBox ? 0xFF38BDF8 : (editable ? 0xFFFFFFFF : 0xFF94A3B8), true);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button, int x, int y, int width, int height) {
            if (!editable) return false;
            if (mouseX >= boxX && mouseX <= boxX + boxW && mouseY >= boxY && mouseY <= boxY + boxH) {
                // Opens the picker with the current screen as parent and hands it this row's value
                // and owner, so the picker edits the same config entry; this screen's onClose is
                // not called when it is replaced.
                Minecraft.getInstance().setScreen(
                        new ColorPickerScreen(Minecraft.getInstance().screen, this.value, this.owner, this.label)
                );
                return true;
            }
            return false;
        }

        @Override
        public void resetToDefault() {
            if (!editable) return;
            value.set(value.getDefault());
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }
    }

    // --- Concrete implementation: Vanilla Edit Box String ---

    public static class TextSetting extends SettingEntry {
        private final ConfigBase.ConfigString value;
        private final EditBox editBox;

        private int boxX, boxY, boxW, boxH;

        public TextSetting(String label, String description, ItemStack icon, ConfigBase.ConfigString value, ConfigBase owner) {
            super(label, description, icon, owner);
            this.value = value;

            Font font = Minecraft.getInstance().font;
            // One EditBox per row, created at construction; every render repositions it, so it
            // only sits at the row's place after the row has been drawn once.
            this.editBox = new EditBox(font, 0, 0, 130, 14, Component.literal(label));
            this.editBox.setBordered(false);
            this.editBox.setMaxLength(128);
            // The initial text is set before the responder is attached.
            this.editBox.setValue(value.get() != null ? value.get() : "");
            this.editBox.setTextColor(0xFFFFFFFF);
            // Every edit is written straight into the config value while the row is editable.
            this.editBox.setResponder(val -> {
                if (editable) {
                    value.set(val);
                    if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
                }
            });
        }

        @Override
        public boolean isTypable() { return editable; }

        @Override
        public boolean isFocused() { return editBox.isFocused(); }

        @Override
        public void setFocused(boolean focused) { editBox.setFocused(focused); }

        @Override
        public void render(GuiGraphics graphics, int x, int y, int width, int height, int mouseX, int mouseY) {
            boolean isHovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

            boxW = 130;
            boxH = 18;
            renderBaseCard(graphics, x, y, width, height, isHovered, boxW + 12);

            boxX = x + width - boxW - 8;
            boxY = y + 8;

            boolean mouseOverBox = mouseX >= boxX && mouseX <= boxX + boxW && mouseY >= boxY && mouseY <= boxY + boxH;

            // Outer box border / fill
            fillRoundedRect(graphics, boxX, boxY, boxW, boxH, 4, 0xFF0F172A,
                    editBox.isFocused() ? 0xFF38BDF8 : (mouseOverBox ? 0xFF64748B : 0xFF334155));

            editBox.setX(boxX + 5);
            editBox.setY(boxY + 5);
            editBox.setWidth(boxW - 10);
            // Read-only rows still draw the box, but it is set to refuse editing.
            editBox.setEditable(editable);

            editBox.render(graphics, mouseX, mouseY, 0);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button, int x, int y, int width, int height) {
            if (!editable) return false;
            if (mouseX >= boxX && mouseX <= boxX + boxW && mouseY >= boxY && mouseY <= boxY + boxH) {
                editBox.setFocused(true);
                // The EditBox's own click result decides whether the screen treats this row as
                // clicked and tracks it for focus.
                return editBox.mouseClicked(mouseX, mouseY, button);
            } else if (editBox.isFocused()) {
                editBox.setFocused(false);
            }
            return false;
        }

        @Override
        public void mouseDragged(double mouseX, double mouseY, int button) {
            if (editBox.isFocused() && editable) {
                editBox.mouseDragged(mouseX, mouseY, button, 0, 0);
            }
        }

        @Override
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
            if (editBox.isFocused() && editable) {
                // ENTER and ESC both just unfocus; the responder has already written the text on
                // each change.
                if (keyCode == 257 || keyCode == 335 || keyCode == 256) {
                    editBox.setFocused(false);
                    return true;
                }
                return editBox.keyPressed(keyCode, scanCode, modifiers);
            }
            return false;
        }

        @Override
        public boolean charTyped(char codePoint, int modifiers) {
            if (editBox.isFocused() && editable) {
                return editBox.charTyped(codePoint, modifiers);
            }
            return false;
        }

        @Override
        public void resetToDefault() {
            if (!editable) return;
            value.set(value.getDefault());
            // The edit box is refilled so its text matches the reset value; a null default shows
            // as empty.
            if (editBox != null) editBox.setValue(value.get() != null ? value.get() : "");
            if (owner instanceof DynamicConfigCategory dyn) dyn.applyToTarget();
        }
    }
}
