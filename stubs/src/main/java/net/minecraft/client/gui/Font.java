// Stand-in for Minecraft's font: every character is 6 pixels wide, lines 9 high, which is what
// measuring, trimming and wrapping here rest on; no glyphs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public int width(Component text) {
        return width(text.getString());
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public int width(String text) {
        return text.length() * 6;
    }

    /** The longest start of the text that fits the width. */
    public String plainSubstrByWidth(String text, int maxWidth) {
        return text.substring(0, Math.max(0, Math.min(text.length(), maxWidth / 6)));
    }

    public FormattedText substrByWidth(FormattedText text, int maxWidth) {
        return Component.literal(plainSubstrByWidth(text.getString(), maxWidth));
    }

    /** Wraps the text into lines that fit the width, breaking between words where it can. */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String rest = paragraph;
            while (width(rest) > maxWidth && rest.length() > 1) {
                String fits = plainSubstrByWidth(rest, maxWidth);
                int space = fits.lastIndexOf(' ');
                int cut = space > 0 ? space : Math.max(1, fits.length());
                lines.add(new FormattedCharSequence(rest.substring(0, cut)));
                rest = rest.substring(cut).stripLeading();
            }
            lines.add(new FormattedCharSequence(rest));
        }
        return lines;
    }
}
