// Stand-in for Embeddium's event posted while its video options screen is built: listeners add
// pages to the screen's page list (Embeddium 0.2 on Fabric: pages of Sodium's own option classes).
package org.embeddedt.embeddium.api;

import java.util.ArrayList;
import java.util.List;
import org.embeddedt.embeddium.api.eventbus.EventHandlerRegistrar;
import org.embeddedt.embeddium.api.options.structure.OptionPage;

public class OptionGUIConstructionEvent {
    public static final EventHandlerRegistrar<OptionGUIConstructionEvent> BUS = new EventHandlerRegistrar<>();
    private final List<OptionPage> pages;
    private final List<me.jellysquid.mods.sodium.client.gui.options.OptionPage> sodiumPages = new ArrayList<>();

    public OptionGUIConstructionEvent(List<OptionPage> pages) {
        this.pages = pages;
    }

    public List<OptionPage> getPages() {
        return pages;
    }

    public void addPage(OptionPage page) {
        pages.add(page);
    }

    public void addPage(me.jellysquid.mods.sodium.client.gui.options.OptionPage page) {
        sodiumPages.add(page);
    }

    /** Host side: the pages added on Fabric. */
    public List<me.jellysquid.mods.sodium.client.gui.options.OptionPage> getSodiumPages() {
        return sodiumPages;
    }
}
