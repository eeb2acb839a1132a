// Stand-in for Sodium 0.5's option (Fabric): name, tooltip, control and impact as built; the value
// is read through the binding, held while changed in the screen, and written through the binding
// on applyChanges.
package me.jellysquid.mods.sodium.client.gui.options;

import java.util.function.BiConsumer;
import java.util.function.Function;
import me.jellysquid.mods.sodium.client.gui.options.control.Control;
import me.jellysquid.mods.sodium.client.gui.options.storage.OptionStorage;
import net.minecraft.class_2561;

public class OptionImpl<S, T> implements Option<T> {
    private final OptionStorage<S> storage;
    private class_2561 name;
    private class_2561 tooltip;
    private Control<T> control;
    private BiConsumer<S, T> setter;
    private Function<S, T> getter;
    private OptionImpact impact;
    private T modifiedValue;
    private boolean modified;

    private OptionImpl(OptionStorage<S> storage) {
        this.storage = storage;
    }

    public static <S, T> Builder<S, T> createBuilder(Class<T> type, OptionStorage<S> storage) {
        return new Builder<>(new OptionImpl<>(storage));
    }

    @Override
    public class_2561 getName() {
        return name;
    }

    public class_2561 getTooltip() {
        return tooltip;
    }

    public Control<T> getControl() {
        return control;
    }

    public OptionImpact getImpact() {
        return impact;
    }

    public OptionStorage<S> getStorage() {
        return storage;
    }

    @Override
    public T getValue() {
        // Reads the storage on each call until a value is set; Sodium's option reads it once when
        // built and on reset.
        return modified ? modifiedValue : getter.apply(storage.getData());
    }

    @Override
    public void setValue(T value) {
        modifiedValue = value;
        modified = true;
    }

    @Override
    public void applyChanges() {
        if (modified) {
            setter.accept(storage.getData(), modifiedValue);
            modified = false;
        }
    }

    public static class Builder<S, T> {
        private final OptionImpl<S, T> option;

        private Builder(OptionImpl<S, T> option) {
            this.option = option;
        }

        public Builder<S, T> setName(class_2561 name) {
            option.name = name;
            return this;
        }

        public Builder<S, T> setTooltip(class_2561 tooltip) {
            option.tooltip = tooltip;
            return this;
        }

        public Builder<S, T> setControl(Function<OptionImpl<S, T>, Control<T>> control) {
            option.control = control.apply(option);
            return this;
        }

        public Builder<S, T> setBinding(BiConsumer<S, T> setter, Function<S, T> getter) {
            option.setter = setter;
            option.getter = getter;
            return this;
        }

        public Builder<S, T> setImpact(OptionImpact impact) {
            option.impact = impact;
            return this;
        }

        /**
         * No checks here; Sodium's build requires the name, tooltip, control and binding to be
         * set.
         */
        public OptionImpl<S, T> build() {
            return option;
        }
    }
}
