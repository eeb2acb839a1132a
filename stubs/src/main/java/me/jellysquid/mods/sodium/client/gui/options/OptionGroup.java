// Stand-in for Sodium 0.5's group of options on a page (Fabric).
package me.jellysquid.mods.sodium.client.gui.options;

import com.google.common.collect.ImmutableList;

public class OptionGroup {
    private final ImmutableList<Option<?>> options;

    private OptionGroup(ImmutableList<Option<?>> options) {
        this.options = options;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public ImmutableList<Option<?>> getOptions() {
        return options;
    }

    public static class Builder {
        private final ImmutableList.Builder<Option<?>> options = ImmutableList.builder();

        public Builder add(Option<?> option) {
            options.add(option);
            return this;
        }

        /**
         * Builds even when empty; Sodium's build requires at least one option.
         */
        public OptionGroup build() {
            return new OptionGroup(options.build());
        }
    }
}
