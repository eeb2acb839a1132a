// Stand-in for Minecraft's text colour: an RGB value.
package net.minecraft.network.chat;

public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value;
    }

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb & 0xFFFFFF);
    }

    public static TextColor m_131266_(int rgb) {
        return fromRgb(rgb);
    }

    public int getValue() {
        return value;
    }
}
