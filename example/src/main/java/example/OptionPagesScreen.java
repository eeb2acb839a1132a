// The options screen that Embeddium or Sodium opens in place of the game's video settings, as plain as
// the host shows it: the pages that mods gave it through their API (its own pages are not rebuilt), a
// tab each, and the open page's groups and options with their values. A click on an option changes it
// as its control does (a tick box flips, a cycling control takes the next value, a slider the next
// step, after the last the first), sets it through its binding and runs its storage's save. Each API's
// pages are read by a class of its own, loaded only when its mod is installed.
package example;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPointForge;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.EnumOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.IntegerOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionPageBuilder;
import net.minecraft.class_2561;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import org.embeddedt.embeddium.api.OptionGUIConstructionEvent;
import org.embeddedt.embeddium.api.options.control.CyclingControl;
import org.embeddedt.embeddium.api.options.control.SliderControl;
import org.embeddedt.embeddium.api.options.structure.OptionImpl;

class OptionPagesScreen extends Screen {
    /** An option as shown: its name and value, and what a click on it does. */
    record Row(Supplier<String> label, Runnable click) {
    }

    /** A group of options, under its name (none for Sodium 0.5's groups). */
    record Group(String name, List<Row> rows) {
    }

    record Page(String name, List<Group> groups) {
    }

    private final Screen lastScreen;
    private final List<Page> pages;
    private int open;

    OptionPagesScreen(String mod, Screen lastScreen, List<Page> pages) {
        super(Component.literal(mod + " Options"));
        this.lastScreen = lastScreen;
        this.pages = pages;
    }

    @Override
    protected void init() {
        for (int i = 0; i < pages.size(); i++) {
            int page = i;
            addRenderableWidget(Button.builder(Component.literal(pages.get(i).name()), button -> show(page)).bounds(4, 20 + 22 * i, 100, 20).build());
        }
        int y = 20;
        for (Group group : pages.isEmpty() ? List.<Group>of() : pages.get(open).groups()) {
            if (group.name() != null) {
                addRenderableWidget(new AbstractWidget(110, y, 310, 12, Component.literal(group.name())) {
                    @Override
                    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                        graphics.drawString(font, getMessage(), getX(), getY(), 0xAAAAAA);
                    }
                });
                y += 12;
            }
            for (Row row : group.rows()) {
                addRenderableWidget(Button.builder(Component.literal(row.label().get()), button -> {
                    row.click().run();
                    show(open);
                }).bounds(110, y, 310, 20).build());
                y += 22;
            }
        }
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose()).bounds(4, height - 24, 100, 20).build());
    }

    private void show(int page) {
        open = page;
        clearWidgets();
        init();
    }

    @Override
    public void onClose() {
        minecraft.setScreen(lastScreen);
    }

    /**
     * A row for an option: a click on a slider moves it a step, on another control sets the next value
     * (the other one of on/off, an enum's next constant); then the change is applied.
     */
    static Row row(class_2561 name, Supplier<Object> value, Supplier<class_2561> valueName, Runnable slide, Consumer<Object> set, Runnable apply) {
        return new Row(() -> name.getString() + ": " + (value.get() instanceof Boolean on ? (on ? "ON" : "OFF") : valueName.get().getString()), () -> {
            if (slide != null) {
                slide.run();
            } else if (value.get() instanceof Boolean on) {
                set.accept(!on);
            } else {
                Object[] values = ((Enum<?>) value.get()).getDeclaringClass().getEnumConstants();
                set.accept(values[(((Enum<?>) value.get()).ordinal() + 1) % values.length]);
            }
            apply.run();
        });
    }

    /** Embeddium's screen (NeoForge): it posts OptionGUIConstructionEvent for the pages; a group shows its id. */
    static class Embeddium {
        @SuppressWarnings("unchecked")
        static List<Page> pages() {
            return OptionGUIConstructionEvent.BUS.post(new OptionGUIConstructionEvent(new ArrayList<>())).getPages().stream().map(page -> new Page(page.getName().getString(),
                    page.getGroups().stream().map(group -> new Group(group.getId().toString(), group.getOptions().stream().map(option -> {
                        var impl = (OptionImpl<?, Object>) option;
                        SliderControl slider = (Object) impl.getControl() instanceof SliderControl control ? control : null;
                        return row(impl.getName(), impl::getValue, () -> slider != null ? slider.getLabel() : ((CyclingControl<?>) impl.getControl()).getLabel(),
                                slider != null ? slider::next : null, impl::setValue, () -> {
                                    impl.applyChanges();
                                    impl.getStorage().save();
                                });
                    }).toList())).toList())).toList();
        }
    }

    /** Embeddium 0.2's screen (Fabric): it posts OptionGUIConstructionEvent for pages of Sodium 0.5's classes, whose groups have no name. */
    static class FabricEmbeddium {
        @SuppressWarnings("unchecked")
        static List<Page> pages() {
            return OptionGUIConstructionEvent.BUS.post(new OptionGUIConstructionEvent(new ArrayList<>())).getSodiumPages().stream().map(page -> new Page(page.getName().getString(),
                    page.getGroups().stream().map(group -> new Group(null, group.getOptions().stream().map(option -> {
                        var impl = (me.jellysquid.mods.sodium.client.gui.options.OptionImpl<?, Object>) option;
                        var slider = (Object) impl.getControl() instanceof me.jellysquid.mods.sodium.client.gui.options.control.SliderControl control ? control : null;
                        return row(impl.getName(), impl::getValue, () -> slider != null ? slider.getLabel()
                                : ((me.jellysquid.mods.sodium.client.gui.options.control.CyclingControl<?>) impl.getControl()).getLabel(),
                                slider != null ? slider::next : null, impl::setValue, () -> {
                                    impl.applyChanges();
                                    impl.getStorage().save();
                                });
                    }).toList())).toList())).toList();
        }
    }

    /** Sodium's screen (NeoForge): it calls registerConfigLate of each class marked @ConfigEntryPointForge; applying a value runs the storage handler. */
    static class Sodium {
        @SuppressWarnings({"unchecked", "rawtypes"})
        static List<Page> pages() throws ReflectiveOperationException, IOException, URISyntaxException {
            List<Page> pages = new ArrayList<>();
            for (Class<?> type : ExampleHost.classesInBuild()) {
                if (type.isAnnotationPresent(ConfigEntryPointForge.class)) {
                    ConfigBuilder builder = new ConfigBuilder(type.getAnnotation(ConfigEntryPointForge.class).value());
                    ((ConfigEntryPoint) type.getConstructor().newInstance()).registerConfigLate(builder);
                    for (OptionPageBuilder page : builder.registered.stream().flatMap(mod -> mod.pages.stream()).toList()) {
                        pages.add(new Page(page.getName().getString(), page.groups.stream().map(group -> new Group(group.getName().getString(), group.options.stream().map(option -> {
                            var any = (OptionBuilder<Object, ?>) option;
                            IntegerOptionBuilder slider = option instanceof IntegerOptionBuilder control ? control : null;
                            return row(any.getName(), any::getValue, () -> slider != null ? slider.formatValue() : ((EnumOptionBuilder) option).getElementName((Enum) any.getValue()),
                                    slider != null ? slider::next : null, any::apply, () -> {
                                    });
                        }).toList())).toList()));
                    }
                }
            }
            return pages;
        }
    }
}
