// Stand-in for Embeddium's slider: its range, step and label; a value is snapped to the step
// inside the range.
package org.embeddedt.embeddium.api.options.control;

import net.minecraft.network.chat.Component;
import org.embeddedt.embeddium.api.options.structure.Option;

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

    public Component getLabel() {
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
