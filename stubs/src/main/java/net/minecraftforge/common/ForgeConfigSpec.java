// Stand-in for Forge's config spec: values defined by path with a default, read from and written to
// a night-config file once the loader hands it over; a missing or invalid value is reset to its
// default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private FileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Takes the loaded file, corrects it and saves it. */
    public void acceptConfig(FileConfig config) {
        this.config = config;
        for (ConfigValue<?> value : values) {
            if (!value.accepts(config.get(value.path))) {
                config.set(value.path, value.defaultStored());
            }
        }
        // This stub saves even when nothing was corrected; Forge saves only after a correction.
        config.save();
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
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, min, max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(fullPath(path), defaultValue));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return full;
        }

        private <C extends ConfigValue<?>> C add(C value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /** The file's value, or the default while no file is loaded. */
        public T get() {
            // Gives the default before a file is loaded, whereas Forge's ConfigValue.get throws an
            // IllegalStateException then.
            return spec == null || spec.config == null ? defaultValue : read(spec.config.get(path));
        }

        /** Changes the value in memory; the spec's save writes it. */
        public void set(T value) {
            spec.config.set(path, store(value));
        }

        @SuppressWarnings("unchecked")
        T read(Object stored) {
            return (T) stored;
        }

        Object store(T value) {
            return value;
        }

        boolean accepts(Object stored) {
            return defaultValue.getClass().isInstance(stored);
        }

        Object defaultStored() {
            return store(defaultValue);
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
        Integer read(Object stored) {
            return ((Number) stored).intValue();
        }

        @Override
        boolean accepts(Object stored) {
            return stored instanceof Number number && number.longValue() >= min && number.longValue() <= max;
        }
    }

    public static class EnumValue<V extends Enum<V>> extends ConfigValue<V> {
        private final Class<V> type;

        EnumValue(List<String> path, V defaultValue) {
            super(path, defaultValue);
            this.type = defaultValue.getDeclaringClass();
        }

        @Override
        V read(Object stored) {
            return Enum.valueOf(type, stored.toString());
        }

        @Override
        Object store(V value) {
            return value.name();
        }

        @Override
        boolean accepts(Object stored) {
            // Matches the stored name exactly, whereas Forge's defineEnum accepts names regardless
            // of case by default.
            return stored != null && Arrays.stream(type.getEnumConstants()).anyMatch(constant -> constant.name().equals(stored.toString()));
        }
    }
}
