// Stand-in for Embeddium's option id: a resource location.
package org.embeddedt.embeddium.api.options;

import net.minecraft.resources.ResourceLocation;

public record OptionIdentifier<T>(ResourceLocation location) {
    public static <T> OptionIdentifier<T> create(ResourceLocation location) {
        return new OptionIdentifier<>(location);
    }
}
