// Stand-in for Embeddium's options page: its id, title and groups.
package org.embeddedt.embeddium.api.options.structure;

import com.google.common.collect.ImmutableList;
import net.minecraft.network.chat.Component;
import org.embeddedt.embeddium.api.options.OptionIdentifier;

public class OptionPage {
    private final OptionIdentifier<Void> id;
    private final Component name;
    private final ImmutableList<OptionGroup> groups;

    /**
     * Unlike Embeddium's page, this stub builds no flat list of its groups' options.
     */
    public OptionPage(OptionIdentifier<Void> id, Component name, ImmutableList<OptionGroup> groups) {
        this.id = id;
        this.name = name;
        this.groups = groups;
    }

    public OptionIdentifier<Void> getId() {
        return id;
    }

    public Component getName() {
        return name;
    }

    public ImmutableList<OptionGroup> getGroups() {
        return groups;
    }
}
