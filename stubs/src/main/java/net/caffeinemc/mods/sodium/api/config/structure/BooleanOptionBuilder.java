// Stand-in for Sodium's on/off option builder.
package net.caffeinemc.mods.sodium.api.config.structure;

import net.minecraft.resources.ResourceLocation;

public class BooleanOptionBuilder extends OptionBuilder<Boolean, BooleanOptionBuilder> {
    BooleanOptionBuilder(ResourceLocation id) {
        super(id);
    }
}
