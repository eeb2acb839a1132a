// Stand-in for Mod Menu's config screen factory: builds a mod's config screen over the mods list.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;
import net.minecraft.client.gui.screens.Screen;

/** The screen built is a class_437 or, in Fabric code written with Mojang names, a Screen. */
@FunctionalInterface
public interface ConfigScreenFactory<S extends Screen> {
    S create(class_437 parent);
}
