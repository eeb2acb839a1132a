// Stand-in for Sodium 0.5's option control (Fabric): the option it edits; no widget is drawn.
package me.jellysquid.mods.sodium.client.gui.options.control;

import me.jellysquid.mods.sodium.client.gui.options.Option;

public interface Control<T> {
    Option<T> getOption();
}
