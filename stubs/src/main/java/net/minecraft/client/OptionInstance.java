// Stand-in for Minecraft's option type: only its tooltip supplier, used by cycle buttons.
package net.minecraft.client;

import net.minecraft.client.gui.components.Tooltip;

public class OptionInstance<T> {
    public interface TooltipSupplier<T> {
        Tooltip apply(T value);
    }
}
