// Stand-in for Embeddium 0.2's option id (Fabric): a resource id.
package org.embeddedt.embeddium.client.gui.options;

import net.minecraft.class_2960;

public record OptionIdentifier<T>(class_2960 id) {
    public static <T> OptionIdentifier<T> create(class_2960 id) {
        return new OptionIdentifier<>(id);
    }
}
