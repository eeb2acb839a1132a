// Stand-in for Embeddium's cycling button over an enum: its constants and their labels; a click
// moves the option to the next constant.
package org.embeddedt.embeddium.api.options.control;

import net.minecraft.network.chat.Component;
import org.embeddedt.embeddium.api.options.structure.Option;

public class CyclingControl<T extends Enum<T>> implements Control<T> {
    private final Option<T> option;
    private final T[] allowedValues;
    private final Component[] names;

    public CyclingControl(Option<T> option, Class<T> enumType, Component[] names) {
        this.option = option;
        this.allowedValues = enumType.getEnumConstants();
        this.names = names;
    }

    @Override
    public Option<T> getOption() {
        return option;
    }

    public Component getLabel() {
        return names[option.getValue().ordinal()];
    }

    public void cycle() {
        option.setValue(allowedValues[(option.getValue().ordinal() + 1) % allowedValues.length]);
    }
}
