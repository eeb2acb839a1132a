// Stand-in for Sodium's cycling option builder over an enum: the label of each constant.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.function.Function;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class EnumOptionBuilder<E extends Enum<E>> extends OptionBuilder<E, EnumOptionBuilder<E>> {
    private final Class<E> type;
    private Function<E, Component> elementNameProvider = e -> Component.literal(e.name());

    EnumOptionBuilder(ResourceLocation id, Class<E> type) {
        super(id);
        this.type = type;
    }

    public EnumOptionBuilder<E> setElementNameProvider(Function<E, Component> elementNameProvider) {
        this.elementNameProvider = elementNameProvider;
        return this;
    }

    public Component getElementName(E value) {
        return elementNameProvider.apply(value);
    }

    /** A click: the next constant is applied. */
    public void cycle() {
        E[] all = type.getEnumConstants();
        apply(all[(getValue().ordinal() + 1) % all.length]);
    }
}
