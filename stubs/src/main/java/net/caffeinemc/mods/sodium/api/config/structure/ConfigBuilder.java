// Stand-in for Sodium's config builder handed to an entry point: makes the builders of pages,
// groups and options, and keeps the mod option sets registered with it.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class ConfigBuilder {
    private final String modId;
    public final List<ModOptionsBuilder> registered = new ArrayList<>();

    public ConfigBuilder(String modId) {
        this.modId = modId;
    }

    public ModOptionsBuilder registerOwnModOptions() {
        ModOptionsBuilder options = new ModOptionsBuilder(modId);
        registered.add(options);
        return options;
    }

    public OptionPageBuilder createOptionPage() {
        return new OptionPageBuilder();
    }

    public OptionGroupBuilder createOptionGroup() {
        return new OptionGroupBuilder();
    }

    public BooleanOptionBuilder createBooleanOption(ResourceLocation id) {
        return new BooleanOptionBuilder(id);
    }

    public IntegerOptionBuilder createIntegerOption(ResourceLocation id) {
        return new IntegerOptionBuilder(id);
    }

    public <E extends Enum<E>> EnumOptionBuilder<E> createEnumOption(ResourceLocation id, Class<E> type) {
        return new EnumOptionBuilder<>(id, type);
    }
}
