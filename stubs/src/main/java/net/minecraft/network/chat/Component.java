// Stand-in for Minecraft's chat component: text, style and appended parts; no rendering. A
// translatable component reads through the en_us language files on the class path (its key when none
// has it).
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
