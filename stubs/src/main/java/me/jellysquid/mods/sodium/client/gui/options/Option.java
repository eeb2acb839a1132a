// Stand-in for Sodium 0.5's option (Fabric): a value read and written through its binding, changed
// first in the screen and applied on "Apply".
package me.jellysquid.mods.sodium.client.gui.options;

import net.minecraft.class_2561;

public interface Option<T> {
    class_2561 getName();

    T getValue();

    void setValue(T value);

    void applyChanges();
}
