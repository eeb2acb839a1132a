// Stand-in for Minecraft's chat component: text, style and appended parts; no rendering. A
// translatable component reads through the en_us language files on the class path (its key when none
// has it). SRG-named (m_NNNN_) members are the same members under Forge's production names.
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

    static MutableComponent m_237113_(String text) {
        return literal(text);
    }
}
