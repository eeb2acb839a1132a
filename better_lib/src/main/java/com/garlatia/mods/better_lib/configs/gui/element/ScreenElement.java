/*
 * Defines a single render call that draws an element at the current mouse position.
 */
package com.garlatia.mods.better_lib.configs.gui.element;

import net.minecraft.client.gui.GuiGraphics;

public interface ScreenElement {
    void render(GuiGraphics graphics, int mouseX, int mouseY);
}
