// Stand-in for Mod Menu's config screen factory: builds a mod's config screen over the mods list.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
