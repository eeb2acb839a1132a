/*
 * Holds the highlight box shown in a popup: a label, a value, an optional badge and tooltip, and a
 * copyable flag. The of() factories always set copyable to true, so the constructor is the only
 * way to get a box that is not copyable.
 */
package com.garlatia.mods.better_lib.popup.api;

import org.jetbrains.annotations.Nullable;

public class WelcomePopupHighlight {

    private final String label;
    private final String value;
    private final @Nullable String badge;
    private final @Nullable String tooltip;
    private final boolean copyable;

    /**
     * All fields are final and nothing here changes them after construction.
     */
    public WelcomePopupHighlight(String label, String value,
                                  @Nullable String badge, @Nullable String tooltip, boolean copyable) {
        this.label = label;
        this.value = value;
        this.badge = badge;
        this.tooltip = tooltip;
        this.copyable = copyable;
    }

    public static WelcomePopupHighlight of(String label, String value) {
        return new WelcomePopupHighlight(label, value, null, null, true);
    }

    /**
     * The overloads differ only in how many optional parts they fill; any left out stay null.
     */
    public static WelcomePopupHighlight of(String label, String value, @Nullable String badge) {
        return new WelcomePopupHighlight(label, value, badge, null, true);
    }

    public static WelcomePopupHighlight of(String label, String value,
                                            @Nullable String badge, @Nullable String tooltip) {
        return new WelcomePopupHighlight(label, value, badge, tooltip, true);
    }

    public String getLabel()                    { return label; }
    public String getValue()                    { return value; }
    public @Nullable String getBadge()          { return badge; }
    public @Nullable String getTooltip()        { return tooltip; }
    public boolean isCopyable()                 { return copyable; }
}
