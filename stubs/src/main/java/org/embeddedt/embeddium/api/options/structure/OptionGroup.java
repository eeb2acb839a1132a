// Stand-in for Embeddium's group of options on a page.
package org.embeddedt.embeddium.api.options.structure;

import com.google.common.collect.ImmutableList;
import net.minecraft.resources.ResourceLocation;

public class OptionGroup {
    private final ResourceLocation id;
    private final ImmutableList<Option<?>> options;

    private OptionGroup(ResourceLocation id, ImmutableList<Option<?>> options) {
        this.id = id;
        this.options = options;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public ResourceLocation getId() {
        return id;
    }

    public ImmutableList<Option<?>> getOptions() {
        return options;
    }

    public static class Builder {
        private ResourceLocation id;
        private final ImmutableList.Builder<Option<?>> options = ImmutableList.builder();

        public Builder setId(ResourceLocation id) {
            this.id = id;
            return this;
        }

        public Builder add(Option<?> option) {
            options.add(option);
            return this;
        }

        /**
         * Embeddium's builder rejects a group with no options, but this stub builds an empty
         * group.
         */
        public OptionGroup build() {
            return new OptionGroup(id, options.build());
        }
    }
}
