// Stand-in for Sodium's option builder: id, name, tooltip, default and impact as given; the value
// is read through the binding, and applying a value writes it through the binding, then runs the
// storage handler (Sodium's "Apply").
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.caffeinemc.mods.sodium.api.config.option.OptionImpact;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class OptionBuilder<V, B extends OptionBuilder<V, B>> {
    private final ResourceLocation id;
    private Component name;
    /**
     * Tooltip, default value and impact are only stored in this stub and nothing reads them; in
     * Sodium the tooltip and impact are shown on the video settings screen.
     */
    private Component tooltip;
    private Runnable storageHandler = () -> {
    };
    private Consumer<V> setter;
    private Supplier<V> getter;
    private V defaultValue;
    private OptionImpact impact;

    OptionBuilder(ResourceLocation id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public ResourceLocation getId() {
        return id;
    }

    public Component getName() {
        return name;
    }

    public B setName(Component name) {
        this.name = name;
        return self();
    }

    public B setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return self();
    }

    public B setStorageHandler(Runnable storageHandler) {
        this.storageHandler = storageHandler;
        return self();
    }

    public B setBinding(Consumer<V> setter, Supplier<V> getter) {
        this.setter = setter;
        this.getter = getter;
        return self();
    }

    public B setDefaultValue(V defaultValue) {
        this.defaultValue = defaultValue;
        return self();
    }

    public B setImpact(OptionImpact impact) {
        this.impact = impact;
        return self();
    }

    public V getValue() {
        return getter.get();
    }

    public void apply(V value) {
        setter.accept(value);
        storageHandler.run();
    }
}
