// Stand-in for Minecraft's chat component: text, style and appended parts; no rendering. No language
// is loaded, so a translatable component reads as its key.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }
}
