// Stand-in for Minecraft's chat style: colour, click event, hover event, underline and bold, each
// with* returning a copy.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style(null, null, null, null, null);
    public static final Style f_131099_ = EMPTY;

    private final TextColor color;
    private final ClickEvent clickEvent;
    private final HoverEvent hoverEvent;
    private final Boolean underlined;
    private final Boolean bold;

    private Style(TextColor color, ClickEvent clickEvent, HoverEvent hoverEvent, Boolean underlined, Boolean bold) {
        this.color = color;
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
        this.underlined = underlined;
        this.bold = bold;
    }

    public TextColor getColor() {
        return color;
    }

    public ClickEvent getClickEvent() {
        return clickEvent;
    }

    public HoverEvent getHoverEvent() {
        return hoverEvent;
    }

    public boolean isUnderlined() {
        return underlined == Boolean.TRUE;
    }

    public boolean isBold() {
        return bold == Boolean.TRUE;
    }

    public Style withBold(Boolean bold) {
        return new Style(color, clickEvent, hoverEvent, underlined, bold);
    }

    public Style withColor(TextColor color) {
        return new Style(color, clickEvent, hoverEvent, underlined, bold);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, clickEvent, hoverEvent, underlined, bold);
    }

    public Style withHoverEvent(HoverEvent hoverEvent) {
        return new Style(color, clickEvent, hoverEvent, underlined, bold);
    }

    public Style withUnderlined(Boolean underlined) {
        return new Style(color, clickEvent, hoverEvent, underlined, bold);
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
