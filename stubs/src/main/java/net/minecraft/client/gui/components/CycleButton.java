// Stand-in for Minecraft's cycle button: shows "name: value"; a press moves to the next value,
// updates the tooltip and calls the change listener.
package net.minecraft.client.gui.components;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * A press here always steps one value forward, wrapping from last to first; the game's button
 * steps back while Shift is held and also cycles on scroll.
 */
public class CycleButton<T> extends AbstractButton {
    private final Component name;
    private final List<T> values;
    private final List<Component> labels;
    private final OptionInstance.TooltipSupplier<T> tooltip;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, int width, int height, Component name, List<T> values, List<Component> labels, int index,
                        OptionInstance.TooltipSupplier<T> tooltip, OnValueChange<T> onValueChange) {
        super(x, y, width, height, Component.empty());
        this.name = name;
        this.values = values;
        this.labels = labels;
        this.index = index;
        this.tooltip = tooltip;
        this.onValueChange = onValueChange;
        show();
    }

    public static Builder<Boolean> onOffBuilder(boolean initialValue) {
        return new Builder<>(List.of(true, false), List.of(CommonComponents.OPTION_ON, CommonComponents.OPTION_OFF), initialValue);
    }

    private void show() {
        setMessage(CommonComponents.optionNameValue(name, labels.get(index)));
        setTooltip(tooltip == null ? null : tooltip.apply(getValue()));
    }

    public T getValue() {
        return values.get(index);
    }

    @Override
    public void onPress() {
        index = (index + 1) % values.size();
        show();
        onValueChange.onValueChange(this, getValue());
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only the centered label is drawn, with no button background as in the game.
        graphics.drawCenteredString(Minecraft.getInstance().font, getMessage(), getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, 0xFFFFFF);
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final List<Component> labels;
        private final T initialValue;
        private OptionInstance.TooltipSupplier<T> tooltip;

        Builder(List<T> values, List<Component> labels, T initialValue) {
            this.values = values;
            this.labels = labels;
            this.initialValue = initialValue;
        }

        public Builder<T> withTooltip(OptionInstance.TooltipSupplier<T> tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, values, labels, values.indexOf(initialValue), tooltip, onValueChange);
        }
    }
}
