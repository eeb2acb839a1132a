// Stand-in for Minecraft's chat component: text, style and appended parts; no rendering. A
// translatable component reads through the en_us language files on the class path (its key when none
// has it, or the fallback given). SRG-named (m_NNNN_) members are the same members under Forge's
// production names. Under Fabric's intermediary names it is class_2561.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.class_2561;

public interface Component extends FormattedText, class_2561 {
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    MutableComponent copy();

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }

    static MutableComponent translatableWithFallback(String key, String fallback) {
        return new MutableComponent(key, fallback, new Object[0]);
    }

    static MutableComponent m_237113_(String text) {
        return literal(text);
    }
}
