// Stand-in for Cloth Config's AutoConfig: registers annotated config classes (loading each from its
// file and writing it back), hands out their holders and builds a plain config screen that lists
// each option with its value; no rendering.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {
    }

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> serializerFactory) {
        Config definition = configClass.getAnnotation(Config.class);
        if (definition == null) {
            throw new IllegalArgumentException(configClass + " is not annotated with @Config");
        }
        ConfigHolder<T> holder = new ConfigHolder<>(definition, serializerFactory.create(definition, configClass));
        holder.load();
        holder.save();
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) {
            throw new RuntimeException("Config '" + configClass + "' has not been registered");
        }
        return holder;
    }

    public static <T extends ConfigData> Supplier<Screen> getConfigScreen(Class<T> configClass, Screen parent) {
        ConfigHolder<T> holder = getConfigHolder(configClass);
        return () -> new ConfigScreen(parent, holder);
    }

    /** The config screen: its parent, and one line per option, {@code key = value}. */
    public static class ConfigScreen extends Screen {
        public final Screen parent;
        public final List<String> options = new ArrayList<>();

        ConfigScreen(Screen parent, ConfigHolder<?> holder) {
            super(Component.translatable("text.autoconfig." + holder.getDefinition().name() + ".title"));
            this.parent = parent;
            addOptions(options, "text.autoconfig." + holder.getDefinition().name() + ".option.", holder.getConfig());
        }

        /** Lists the fields a section declares, as Cloth's screen does (inherited ones do not show). */
        static void addOptions(List<String> options, String prefix, Object section) {
            for (Field field : section.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    Object value = field.get(section);
                    if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String || value instanceof Enum) {
                        options.add(prefix + field.getName() + " = " + value);
                    } else {
                        addOptions(options, prefix + field.getName() + ".", value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
