// Stand-in for Sodium 0.5's option storage (Fabric): the data its bindings write into, saved after
// changes.
package me.jellysquid.mods.sodium.client.gui.options.storage;

public interface OptionStorage<T> {
    T getData();

    void save();
}
