/*
 * A config list row that stands for a nested config group and opens it as its own screen. The
 * constructor counts the group's values and child groups for the label tooltip, builds a box
 * button with an open icon, and adds the button to the entry's listeners so clicks pass through
 * the base entry first. A left click on the button or anywhere else on the row calls openCategory,
 * which builds a new SubMenuConfigScreen for the child config with the current screen as its
 * parent. tick and render pass on to the button, and render places it again every frame from the
 * row's bounds.
 */
package com.garlatia.mods.better_lib.configs.ui.entries;

import com.garlatia.mods.better_lib.configs.ConfigBase;
import com.garlatia.mods.better_lib.configs.gui.BetterIcons;
import com.garlatia.mods.better_lib.configs.gui.ScreenOpener;
import com.garlatia.mods.better_lib.configs.gui.element.DelegatedStencilElement;
import com.garlatia.mods.better_lib.configs.gui.widget.BoxWidget;
import com.garlatia.mods.better_lib.configs.ui.ConfigScreenList;
import com.garlatia.mods.better_lib.configs.ui.SubMenuConfigScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/* Builds a {@link ConfigScreenList.LabeledEntry} linked to a {@link SubMenuConfigScreen} for handling submenu stuff */
public class SubMenuEntry extends ConfigScreenList.LabeledEntry {

    protected BoxWidget button;
    protected SubMenuConfigScreen parent;
    protected ConfigBase childConfig;
    public SubMenuEntry(SubMenuConfigScreen parent, String label, ConfigBase childConfig)
    {
        super(label);
        this.parent = parent;
        this.childConfig = childConfig;
        this.path = childConfig.getName();
        // Values and child groups each count as 0 when their list is null. For example, 3 values
        // and 2 child groups give "5 options", and exactly one gives "1 option".
        int entryCount = (childConfig.getAllValues() != null ? childConfig.getAllValues().size() : 0) +
                (childConfig.getChildren() != null ? childConfig.getChildren().size() : 0);
        this.unit = entryCount + (entryCount == 1 ? " option" : " options");
        this.button = new BoxWidget(0, 0, 36,
                18).showingElement(BetterIcons.I_CONFIG_OPEN.asStencil().at(10, 1))
                .withCallback((Runnable) this::openCategory);
        // The cast assumes the element shown by the button is a DelegatedStencilElement, which the
        // stencil from asStencil is expected to be; the icon is then drawn with the box widget's
        // gradient.
        this.button.modifyElement(e -> ((DelegatedStencilElement)e).withElementRenderer(BoxWidget.gradientFactory.apply(this.button)));
        this.button.getToolTip().add(Component.literal("Open " + label));
        this.labelTooltip.add(Component.literal("Category: " + label ));
        this.labelTooltip.add(Component.literal("Contains " + this.unit));
        // Being a listener lets super.mouseClicked send the click to the button before the row's
        // own fallback.
        this.listeners.add(button);
    }
    public void openCategory(){
        // The new screen takes its title from the label's displayed text and keeps the parent's
        // config type.
        ScreenOpener.open(new SubMenuConfigScreen(this.parent, this.label.getComponent().getString(), this.parent.getType(), this.childConfig));
    }

    @Override
    public boolean mouseClicked(double pMouseX, double pMouseY, int pButton) {
        // When the base entry or the button has already handled the click, stop here. Otherwise
        // any left click on the row opens the category, and other buttons return false.
        if(super.mouseClicked(pMouseX, pMouseY, pButton))return true;
        if(pButton == 0){
            this.openCategory();
            return true;
        }
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        this.button.tick();
    }

    @Override
    public void render(GuiGraphics pGuiGraphics, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
        super.render(pGuiGraphics, pIndex, pTop, pLeft, pWidth, pHeight, pMouseX, pMouseY, pIsMouseOver, pPartialTick);
        // The button sits 44 px in from the right edge and 9 px below the top, and 18 px shorter
        // than the row, leaving 9 px above and below. For example, a 40 px row gets a 22 px tall
        // button.
        this.button.setX(pLeft + pWidth - 44);
        this.button.setY(pTop + 9);
        this.button.setWidth(36);
        this.button.setHeight((pHeight - 18));
        this.button.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    @Override
    protected int getLabelWidth(int entryWidth) {
        // The label gets 40% of the entry width plus 30 px, so a 300 px entry gives a 150 px
        // label.
        return (int) (entryWidth * 0.4f) + 30;
    }
}
