// Stand-in for Embeddium's slider value label.
package org.embeddedt.embeddium.api.options.control;

import net.minecraft.network.chat.Component;

public interface ControlValueFormatter {
    Component format(int value);

    static ControlValueFormatter percentage() {
        return value -> Component.literal(value + "%");
    }
}
