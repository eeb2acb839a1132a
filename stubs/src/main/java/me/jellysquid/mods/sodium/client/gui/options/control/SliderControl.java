// Stand-in for Sodium 0.5's slider (Fabric): its range, step and label; a value is snapped to the
// step inside the range.
package me.jellysquid.mods.sodium.client.gui.options.control;

import me.jellysquid.mods.sodium.client.gui.options.Option;
import net.minecraft.class_2561;

public class SliderControl implements Control<Integer> {
    private final Option<Integer> option;
    private final int min;
    private final int max;
    private final int interval;
    private final ControlValueFormatter mode;

    public SliderControl(Option<Integer> option, int min, int max, int interval, ControlValueFormatter mode) {
        this.option = option;
        this.min = min;
        this.max = max;
        this.interval = interval;
        this.mode = mode;
    }

    @Override
    public Option<Integer> getOption() {
        return option;
    }

    public class_2561 getLabel() {
        return mode.format(option.getValue());
    }

    public void slideTo(int value) {
        int snapped = min + Math.round((float) (value - min) / interval) * interval;
        option.setValue(Math.max(min, Math.min(max, snapped)));
    }

    /** A click: the next step, after the last the first. */
    public void next() {
        slideTo(option.getValue() >= max ? min : option.getValue() + interval);
    }
}
