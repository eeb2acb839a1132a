// Stand-in for Sodium's per-mod option set: its name and pages.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;

public class ModOptionsBuilder {
    private final String modId;
    private String name;
    public final List<OptionPageBuilder> pages = new ArrayList<>();

    ModOptionsBuilder(String modId) {
        this.modId = modId;
    }


    public ModOptionsBuilder setName(String name) {
        this.name = name;
        return this;
    }


    public ModOptionsBuilder addPage(OptionPageBuilder page) {
        pages.add(page);
        return this;
    }
}
