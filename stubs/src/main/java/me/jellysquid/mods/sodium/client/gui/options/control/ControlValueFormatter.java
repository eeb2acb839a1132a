// Stand-in for Sodium 0.5's slider value label (Fabric).
package me.jellysquid.mods.sodium.client.gui.options.control;

import net.minecraft.class_2561;

public interface ControlValueFormatter {
    class_2561 format(int value);

    static ControlValueFormatter percentage() {
        return value -> class_2561.method_43470(value + "%");
    }
}
