// Stand-in for Embeddium's option control: the option it edits; no widget is drawn.
package org.embeddedt.embeddium.api.options.control;

import org.embeddedt.embeddium.api.options.structure.Option;

public interface Control<T> {
    Option<T> getOption();
}
