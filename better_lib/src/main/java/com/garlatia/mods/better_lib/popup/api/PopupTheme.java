/*
 * Defines the fixed set of popup color schemes. Each one bundles a display name, eleven ARGB
 * colors for the card, sidebar, highlight box, text and buttons, and a flag for a rainbow bar.
 * Alias fields give alternate names for four of the themes, and next() cycles through the themes
 * in declaration order. fromString maps free text, including the alias names and extra synonyms,
 * to a theme, with MODERN as the fallback.
 */
package com.garlatia.mods.better_lib.popup.api;

public enum PopupTheme {

    /**
     * Arguments are positional and must follow the constructor's order: name, card background and
     * border, sidebar background and border, accent, highlight background and border, primary and
     * secondary text, inactive and hover button backgrounds, then the rainbow flag. Every color
     * here has an alpha byte of 0xFF, so all of them are fully opaque.
     */
    MODERN(
            "Modern Dark",
            0xFF16191B, 0xFF2D3236,
            0xFF131517, 0xFF25292C,
            0xFF5CB85C,
            0xFF17221A, 0xFF2A5034,
            0xFFFFFFFF, 0xFF8E9396,
            0xFF202325, 0xFF353A3D,
            false
    ),

    CLASSIC(
            "Classic Slate",
            0xFF1C1E22, 0xFF454B52,
            0xFF16181A, 0xFF33383E,
            0xFF4A90E2,
            0xFF1E2633, 0xFF3A557A,
            0xFFFFFFFF, 0xFFA0A6AD,
            0xFF25282E, 0xFF3A3F47,
            false
    ),

    RUSTIC(
            "Rustic Wood",
            0xFF2B2117, 0xFF5A442E,
            0xFF211912, 0xFF423222,
            0xFFFFAA00,
            0xFF38291B, 0xFF8A6539,
            0xFFFFF3D6, 0xFFC8B293,
            0xFF3B2E21, 0xFF4D3D2D,
            false
    ),

    SAKURA(
            "Sakura Rose",
            0xFF251720, 0xFF5E354D,
            0xFF1E1219, 0xFF48283A,
            0xFFFF69B4,
            0xFF331D2A, 0xFF854167,
            0xFFFFF0F5, 0xFFE0B0C8,
            0xFF35202D, 0xFF4A2E40,
            false
    ),

    CYBER(
            "Cyber Neon",
            0xFF101826, 0xFF1E3A5F,
            0xFF0C121D, 0xFF172B47,
            0xFF00E5FF,
            0xFF10263E, 0xFF1A5A96,
            0xFFE8F7FF, 0xFF7CA1C4,
            0xFF152238, 0xFF203554,
            false
    ),

    /**
     * PRISM is the only theme whose rainbowBar flag is true.
     */
    PRISM(
            "Prism Rainbow",
            0xFF1A1325, 0xFF50357A,
            0xFF140D1D, 0xFF3A2359,
            0xFFFF4081,
            0xFF28193D, 0xFF6F3DBA,
            0xFFFFFFFF, 0xFFD1BBEB,
            0xFF281C38, 0xFF3D2B57,
            true
    );

    // =========================
    // Aliases — each points to ONE clean theme
    // =========================
    public static final PopupTheme GIRLISH   = SAKURA;
    /**
     * Like GIRLISH above, these are plain static fields, not enum constants, so values(),
     * ordinal() and valueOf() never see them. valueOf("BOYISH") throws, which is why fromString
     * lists the alias names explicitly.
     */
    public static final PopupTheme BOYISH    = CYBER;
    public static final PopupTheme LGBT      = PRISM;
    public static final PopupTheme MINECRAFTY = RUSTIC;

    private final String displayName;
    private final int cardBackground;
    private final int cardBorder;
    private final int sidebarBackground;
    private final int sidebarBorder;
    private final int defaultAccent;
    private final int highlightBackground;
    private final int highlightBorder;
    private final int textPrimary;
    private final int textSecondary;
    private final int buttonInactiveBackground;
    private final int buttonHoverBackground;
    private final boolean rainbowBar;

    PopupTheme(String displayName,
               int cardBackground, int cardBorder,
               int sidebarBackground, int sidebarBorder,
               int defaultAccent,
               int highlightBackground, int highlightBorder,
               int textPrimary, int textSecondary,
               int buttonInactiveBackground, int buttonHoverBackground,
               boolean rainbowBar) {
        this.displayName = displayName;
        this.cardBackground = cardBackground;
        this.cardBorder = cardBorder;
        this.sidebarBackground = sidebarBackground;
        this.sidebarBorder = sidebarBorder;
        this.defaultAccent = defaultAccent;
        this.highlightBackground = highlightBackground;
        this.highlightBorder = highlightBorder;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.buttonInactiveBackground = buttonInactiveBackground;
        this.buttonHoverBackground = buttonHoverBackground;
        this.rainbowBar = rainbowBar;
    }

    public String getDisplayName()               { return displayName; }
    public int getCardBackground()               { return cardBackground; }
    public int getCardBorder()                   { return cardBorder; }
    public int getSidebarBackground()            { return sidebarBackground; }
    public int getSidebarBorder()                { return sidebarBorder; }
    public int getDefaultAccent()                { return defaultAccent; }
    public int getHighlightBackground()          { return highlightBackground; }
    public int getHighlightBorder()              { return highlightBorder; }
    public int getTextPrimary()                  { return textPrimary; }
    public int getTextSecondary()                { return textSecondary; }
    public int getButtonInactiveBackground()     { return buttonInactiveBackground; }
    public int getButtonHoverBackground()        { return buttonHoverBackground; }
    public boolean isRainbowBar()                { return rainbowBar; }

    /**
     * Wraps with modulo over the six constants, so the cycle runs MODERN, CLASSIC, RUSTIC, SAKURA,
     * CYBER, PRISM and back to MODERN. For PRISM, ordinal 5 + 1 = 6 and 6 % 6 = 0.
     */
    public PopupTheme next() {
        PopupTheme[] all = values();
        return all[(this.ordinal() + 1) % all.length];
    }

    /**
     * Never returns null. Null input gives MODERN, and other input is trimmed and upper-cased, so
     * matching ignores case and surrounding spaces. Synonyms are checked before falling back to
     * the constant's own name.
     */
    public static PopupTheme fromString(String name) {
        if (name == null) return MODERN;
        String upper = name.trim().toUpperCase();
        return switch (upper) {
            case "GIRLISH", "SAKURA", "ROSE", "PASTEL"   -> SAKURA;
            case "BOYISH", "CYBER", "NEON"                -> CYBER;
            case "LGBT", "PRISM", "RAINBOW"               -> PRISM;
            case "MINECRAFTY", "RUSTIC", "VANILLA", "WOOD" -> RUSTIC;
            case "CLASSIC", "SLATE"                       -> CLASSIC;
            default                                       -> {
                // Reached for names with no synonym, such as "modern", which becomes MODERN.
                // valueOf throws for an unknown name like "BLUE", and the catch turns that into
                // MODERN.
                try { yield valueOf(upper); }
                catch (Exception e) { yield MODERN; }
            }
        };
    }
}
