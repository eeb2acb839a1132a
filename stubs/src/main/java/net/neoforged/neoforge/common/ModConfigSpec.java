// Stand-in for NeoForge's config spec: the entries defined by section path, with defaults and
// valid ranges; it checks and corrects a night-config TOML file on load and writes it on save. Values
// are read from the file on each get, so nothing is cached. No comments are defined here.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.InMemoryFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Takes the loaded file: missing or invalid entries are set to their defaults (a number out of range to its nearest bound). Returns how many were corrected. */
    public int acceptConfig(CommentedFileConfig config) {
        int corrected = 0;
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            Object fixed = value.correct(raw);
            if (fixed != raw) {
                config.set(value.path, fixed);
                corrected++;
            }
        }
        this.config = config;
        return corrected;
    }

    public boolean isLoaded() {
        return config != null;
    }

    public void save() {
        config.save();
    }

    /** After the file was read again; nothing is cached, so nothing is cleared. */
    public void afterReload() {
    }

    /** The values by their section path, sections as sub-configs, in definition order. */
    public UnmodifiableConfig getValues() {
        return tree(value -> value);
    }

    /** Each value's spec, by the same paths as getValues. */
    public UnmodifiableConfig getSpec() {
        return tree(value -> new ValueSpec(value.defaultValue, value.range()));
    }

    private UnmodifiableConfig tree(Function<ConfigValue<?>, Object> leaf) {
        Config tree = Config.of(LinkedHashMap::new, InMemoryFormat.withUniversalSupport());
        values.forEach(value -> tree.set(value.path, leaf.apply(value)));
        return tree;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private <V, T extends ConfigValue<V>> T add(T value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        /** A value of any type, valid when the file holds one of the default's class. */
        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(path(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, min, max));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            return add(new EnumValue<>(path(name), defaultValue));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        /** The valid range, or null when any value of the type is valid. */
        Range<?> range() {
            return null;
        }

        /** The stored form of a file value, or the default's when it is missing or invalid. */
        Object correct(Object raw) {
            return defaultValue.getClass().isInstance(raw) ? raw : defaultValue;
        }

        /** Before the file is loaded, the default. */
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.config == null) {
                return defaultValue;
            }
            return (T) spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object raw) {
            if (!(raw instanceof Number number)) {
                return defaultValue;
            }
            long n = number.longValue();
            return n < min ? Integer.valueOf(min) : n > max ? Integer.valueOf(max) : raw instanceof Integer ? raw : Integer.valueOf((int) n);
        }

        @Override
        Range<?> range() {
            return new Range<>(min, max);
        }

        @Override
        public Integer get() {
            return ((Number) super.get()).intValue();
        }
    }

    /** Stored in the file by constant name. */
    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(List<String> path, E defaultValue) {
            super(path, defaultValue);
        }

        @Override
        Object correct(Object raw) {
            for (Enum<?> constant : defaultValue.getDeclaringClass().getEnumConstants()) {
                if (constant.name().equals(raw)) {
                    return raw;
                }
            }
            return defaultValue.name();
        }

        @Override
        public E get() {
            Object raw = spec == null || spec.config == null ? defaultValue : spec.config.get(path);
            return raw instanceof String name ? Enum.valueOf(defaultValue.getDeclaringClass(), name) : defaultValue.getDeclaringClass().cast(raw);
        }

        @Override
        public void set(E value) {
            spec.config.set(path, value.name());
        }
    }

    public static class ValueSpec {
        private final Object defaultValue;
        private final Range<?> range;

        ValueSpec(Object defaultValue, Range<?> range) {
            this.defaultValue = defaultValue;
            this.range = range;
        }

        public String getComment() {
            return null;
        }

        public Object getDefault() {
            return defaultValue;
        }

        public Range<?> getRange() {
            return range;
        }
    }

    public static class Range<V extends Comparable<? super V>> {
        private final V min;
        private final V max;

        Range(V min, V max) {
            this.min = min;
            this.max = max;
        }

        public V getMin() {
            return min;
        }

        public V getMax() {
            return max;
        }
    }
}
