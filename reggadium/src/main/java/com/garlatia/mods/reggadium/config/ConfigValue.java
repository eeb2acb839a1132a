/*
 * Holds one mutable value behind a get/set pair, and of() wraps an initial value in an anonymous
 * holder.
 */
package com.garlatia.mods.reggadium.config;

public interface ConfigValue<T> {
    T get();
    void set(T value);

    static <T> ConfigValue<T> of(T initial) {
        return new ConfigValue<>() {
            private T val = initial;
            @Override public T get() { return val; }
            @Override public void set(T v) { this.val = v; }
        };
    }
}
