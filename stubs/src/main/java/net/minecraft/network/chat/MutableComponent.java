// Stand-in for Minecraft's mutable chat component: its own text (a literal, or a translation key
// with its arguments, resolved against the loaded language, en_us, when read), its style and the
// parts appended after it; getString() reads them all in order.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final String fallback;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text) {
        this.text = text;
        this.key = null;
        this.fallback = null;
        this.args = new Object[0];
    }

    MutableComponent(String key, String fallback, Object[] args) {
        this.text = null;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Colours set the style's colour, BOLD makes it bold. */
    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            if (format.isColor()) {
                style = style.withColor(TextColor.fromRgb(format.getColor()));
            } else if (format == ChatFormatting.BOLD) {
                style = style.withBold(true);
            }
        }
        return this;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = key == null ? new MutableComponent(text) : new MutableComponent(key, fallback, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    /** A translation's format takes %s and %n$s; its arguments are read as text. */
    private String ownText() {
        if (key == null) {
            return text;
        }
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        String format = fallback != null ? Language.getInstance().getOrDefault(key, fallback) : Language.getInstance().getOrDefault(key);
        try {
            return String.format(format, shown);
        } catch (java.util.IllegalFormatException e) {
            return format;
        }
    }

    public MutableComponent m_7220_(Component sibling) {
        return append(sibling);
    }

    public MutableComponent m_6270_(Style style) {
        return setStyle(style);
    }

    @Override
    public String getString() {
        StringBuilder all = new StringBuilder(ownText());
        siblings.forEach(sibling -> all.append(sibling.getString()));
        return all.toString();
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }
}
