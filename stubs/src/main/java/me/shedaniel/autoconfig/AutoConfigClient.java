// Stand-in for Cloth Config's client half of AutoConfig (Fabric names): builds the plain config
// screen of a registered config over a parent screen, one line per option; no rendering.
package me.shedaniel.autoconfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class AutoConfigClient {
    private AutoConfigClient() {
    }

    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass, class_437 parent) {
        ConfigHolder<T> holder = AutoConfig.getConfigHolder(configClass);
        return () -> new ConfigScreen(parent, holder);
    }

    /** The config screen: its parent, and one line per option, {@code key = value}. */
    public static class ConfigScreen extends class_437 {
        public final class_437 parent;
        public final List<String> options = new ArrayList<>();

        ConfigScreen(class_437 parent, ConfigHolder<?> holder) {
            super(class_2561.method_43471("text.autoconfig." + holder.getDefinition().name() + ".title"));
            this.parent = parent;
            AutoConfig.ConfigScreen.addOptions(options, "text.autoconfig." + holder.getDefinition().name() + ".option.", holder.getConfig());
        }
    }
}
