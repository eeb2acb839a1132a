// Stand-in for Sodium's options page builder: its name and groups.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class OptionPageBuilder {
    private Component name;
    public final List<OptionGroupBuilder> groups = new ArrayList<>();

    public OptionPageBuilder setName(Component name) {
        this.name = name;
        return this;
    }

    public Component getName() {
        return name;
    }

    public OptionPageBuilder addOptionGroup(OptionGroupBuilder group) {
        groups.add(group);
        return this;
    }
}
