// Stand-in for Embeddium's event posted while its video options screen is built: listeners add
// pages to the screen's page list.
package org.embeddedt.embeddium.api;

import java.util.List;
import org.embeddedt.embeddium.api.eventbus.EventHandlerRegistrar;
import org.embeddedt.embeddium.api.options.structure.OptionPage;

public class OptionGUIConstructionEvent {
    public static final EventHandlerRegistrar<OptionGUIConstructionEvent> BUS = new EventHandlerRegistrar<>();
    private final List<OptionPage> pages;

    public OptionGUIConstructionEvent(List<OptionPage> pages) {
        this.pages = pages;
    }

    public List<OptionPage> getPages() {
        return pages;
    }

    public void addPage(OptionPage page) {
        pages.add(page);
    }
}
