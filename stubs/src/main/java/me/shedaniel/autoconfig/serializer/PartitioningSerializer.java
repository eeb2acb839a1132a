// Stand-in for Cloth Config's AutoConfig partitioning serializer: a root config whose fields are
// @Config objects keeps each field in a file of its own, <root name>/<field's config name>, through
// the wrapped serializer.
package me.shedaniel.autoconfig.serializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public final class PartitioningSerializer<T extends PartitioningSerializer.GlobalData, M extends ConfigData> implements ConfigSerializer<T> {
    private final Class<T> configClass;
    private final Map<Field, ConfigSerializer<M>> parts = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private PartitioningSerializer(Class<T> configClass, Config definition, ConfigSerializer.Factory<M> inner) {
        this.configClass = configClass;
        // Only public fields become parts here, inherited ones included, while Cloth's serializer
        // looks at the class's declared fields.
        for (Field field : configClass.getFields()) {
            Config part = field.getType().getAnnotation(Config.class);
            if (!Modifier.isStatic(field.getModifiers()) && part != null) {
                parts.put(field, inner.create(named(definition.name() + "/" + part.name()), (Class<M>) field.getType()));
            }
        }
    }

    public static <T extends GlobalData, M extends ConfigData> ConfigSerializer.Factory<T> wrap(ConfigSerializer.Factory<M> inner) {
        return (definition, configClass) -> new PartitioningSerializer<>(configClass, definition, inner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(T config) {
        parts.forEach((field, serializer) -> serializer.serialize((M) get(field, config)));
    }

    @Override
    public T deserialize() {
        T config = createDefault();
        parts.forEach((field, serializer) -> set(field, config, serializer.deserialize()));
        return config;
    }

    /**
     * This returns the class as its constructor leaves it, while Cloth's also fills each part from
     * its serializer's createDefault and can use a non-public constructor.
     */
    @Override
    public T createDefault() {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, Object config) {
        try {
            return field.get(config);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object config, Object value) {
        try {
            field.set(config, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Config named(String name) {
        return new Config() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Config.class;
            }
        };
    }

    /** The root of a partitioned config. */
    public abstract static class GlobalData implements ConfigData {
    }
}
