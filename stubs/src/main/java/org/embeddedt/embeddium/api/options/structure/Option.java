// Stand-in for Embeddium's option: a value read and written through its binding, changed first
// in the screen and applied on "Apply".
package org.embeddedt.embeddium.api.options.structure;

import net.minecraft.network.chat.Component;

public interface Option<T> {
    Component getName();

    T getValue();

    void setValue(T value);

    void applyChanges();

    OptionStorage<?> getStorage();
}
