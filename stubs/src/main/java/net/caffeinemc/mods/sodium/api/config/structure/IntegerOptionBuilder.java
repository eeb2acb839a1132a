// Stand-in for Sodium's slider option builder: its range, step and value label.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.function.Function;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class IntegerOptionBuilder extends OptionBuilder<Integer, IntegerOptionBuilder> {
    private int min;
    private int max;
    private int step = 1;
    private Function<Integer, Component> valueFormatter = value -> Component.literal(String.valueOf(value));

    IntegerOptionBuilder(ResourceLocation id) {
        super(id);
    }

    public IntegerOptionBuilder setRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
        return this;
    }

    public IntegerOptionBuilder setValueFormatter(Function<Integer, Component> valueFormatter) {
        this.valueFormatter = valueFormatter;
        return this;
    }

    public Component formatValue() {
        return valueFormatter.apply(getValue());
    }

    /** The slider moved to a value: snapped to the step inside the range, then applied. */
    public void slideTo(int value) {
        int snapped = min + Math.round((float) (value - min) / step) * step;
        apply(Math.max(min, Math.min(max, snapped)));
    }

    /** A click: the next step, after the last the first. */
    public void next() {
        slideTo(getValue() >= max ? min : getValue() + step);
    }
}
