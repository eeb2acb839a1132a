// Stand-in for Minecraft's formatted character sequence (a line a font laid out): holds its text.
package net.minecraft.util;

public class FormattedCharSequence {
    private final String text;

    public FormattedCharSequence(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
