// Stand-in for NeoForge's config spec: the entries defined by section path, with defaults and
// valid ranges; it checks and corrects a night-config TOML file on load and writes it on save.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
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
}
