// Stand-in for Sodium 0.5's cycling button over an enum (Fabric): the labels of its constants.
package me.jellysquid.mods.sodium.client.gui.options.control;

import me.jellysquid.mods.sodium.client.gui.options.Option;
import net.minecraft.class_2561;

public class CyclingControl<T extends Enum<T>> implements Control<T> {
    private final Option<T> option;
    private final class_2561[] names;

    public CyclingControl(Option<T> option, Class<T> enumType, class_2561[] names) {
        this.option = option;
        this.names = names;
    }

    @Override
    public Option<T> getOption() {
        return option;
    }

    public class_2561 getLabel() {
        return names[option.getValue().ordinal()];
    }
}
