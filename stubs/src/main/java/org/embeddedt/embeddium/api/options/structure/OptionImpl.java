// Stand-in for Embeddium's option: id, name, tooltip, control and impact as built; the value is
// read through the binding, held while changed in the screen, and written through the binding on
// applyChanges.
package org.embeddedt.embeddium.api.options.structure;

import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.embeddedt.embeddium.api.options.control.Control;

public class OptionImpl<S, T> implements Option<T> {
    private final OptionStorage<S> storage;
    private ResourceLocation id;
    private Component name;
    private Component tooltip;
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

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public Component getName() {
        return name;
    }


    public Control<T> getControl() {
        return control;
    }


    @Override
    public T getValue() {
        // Until setValue is called, this reads the binding afresh on each call, whereas
        // Embeddium's option reads the binding once when built or reset and returns that copy.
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

    @Override
    public OptionStorage<S> getStorage() {
        return storage;
    }

    public static class Builder<S, T> {
        private final OptionImpl<S, T> option;

        private Builder(OptionImpl<S, T> option) {
            this.option = option;
        }

        public Builder<S, T> setId(ResourceLocation id) {
            option.id = id;
            return this;
        }

        public Builder<S, T> setName(Component name) {
            option.name = name;
            return this;
        }

        public Builder<S, T> setTooltip(Component tooltip) {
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
         * Nothing is checked here, whereas Embeddium's builder throws when the name, tooltip,
         * control or binding is missing.
         */
        public OptionImpl<S, T> build() {
            return option;
        }
    }
}
