// Stand-in for Sodium 0.5's options page (Fabric): its title and groups, and under Embeddium 0.2
// also its id.
package me.jellysquid.mods.sodium.client.gui.options;

import com.google.common.collect.ImmutableList;
import net.minecraft.class_2561;
import org.embeddedt.embeddium.client.gui.options.OptionIdentifier;

public class OptionPage {
    private final OptionIdentifier<Void> id;
    private final class_2561 name;
    private final ImmutableList<OptionGroup> groups;

    public OptionPage(class_2561 name, ImmutableList<OptionGroup> groups) {
        this(null, name, groups);
    }

    /** Embeddium 0.2's form, with the page's id. */
    public OptionPage(OptionIdentifier<Void> id, class_2561 name, ImmutableList<OptionGroup> groups) {
        this.id = id;
        this.name = name;
        this.groups = groups;
    }

    public OptionIdentifier<Void> getId() {
        return id;
    }

    public class_2561 getName() {
        return name;
    }

    public ImmutableList<OptionGroup> getGroups() {
        return groups;
    }
}
