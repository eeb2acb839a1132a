// Stand-in for Embeddium's option storage: the data its bindings write into, saved after changes.
package org.embeddedt.embeddium.api.options.structure;

public interface OptionStorage<T> {
    T getData();

    void save();
}
