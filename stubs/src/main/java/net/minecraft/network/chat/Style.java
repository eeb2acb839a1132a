// Stand-in for Minecraft's chat style: colour, click event and underline, each with* returning a copy.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style(null, null, null);
    public static final Style f_131099_ = EMPTY;

    private final TextColor color;
    private final ClickEvent clickEvent;
    private final Boolean underlined;

    private Style(TextColor color, ClickEvent clickEvent, Boolean underlined) {
        this.color = color;
        this.clickEvent = clickEvent;
        this.underlined = underlined;
    }

    public TextColor getColor() {
        return color;
    }

    public ClickEvent getClickEvent() {
        return clickEvent;
    }

    public boolean isUnderlined() {
        return underlined == Boolean.TRUE;
    }

    public Style withColor(TextColor color) {
        return new Style(color, clickEvent, underlined);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, clickEvent, underlined);
    }

    public Style withUnderlined(Boolean underlined) {
        return new Style(color, clickEvent, underlined);
    }

    public Style m_131148_(TextColor color) {
        return withColor(color);
    }

    public Style m_131142_(ClickEvent clickEvent) {
        return withClickEvent(clickEvent);
    }

    public Style m_131162_(Boolean underlined) {
        return withUnderlined(underlined);
    }
}
