/*
 * Defines a tree of typed config values that can be converted to and from plain maps, for file
 * I/O, and Gson JsonObjects. Subclasses declare values through the short factory helpers. Each
 * value's constructor appends itself to the enclosing config's allValues, so declaration order
 * becomes export order. Nested configs live in children and are exported as sub-maps under their
 * getName(), while comments are flattened to dotted keys. load() and save() resolve a file under
 * config/<modId>, pick a ConfigFormatHandler for the format, convert through maps, then recurse
 * into children.
 */
package com.garlatia.mods.better_lib.configs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garlatia.mods.better_lib.Better_lib;
import com.garlatia.mods.better_lib.configs.format.ConfigFormat;
import com.garlatia.mods.better_lib.configs.format.ConfigFormatHandler;
import com.garlatia.mods.better_lib.configs.format.ConfigFormatHandlers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.neoforged.fml.loading.FMLPaths;

public abstract class ConfigBase {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    protected int depth;
    /**
     * Filled only by the CValue constructor, in declaration order; every map and JSON conversion
     * walks this list.
     */
    protected List<CValue<?, ?>> allValues = new ArrayList<>();
    /**
     * Nested configs added by nested(); each becomes a sub-map or sub-object keyed by its
     * getName().
     */
    protected List<ConfigBase> children = new ArrayList<>();
    
    protected String modId;
    protected ConfigFormat format;
    protected File configFile;

    public ConfigBase() {
        this(null, null);
    }

    public ConfigBase(String modId) {
        this(modId, null);
    }

    public ConfigBase(ConfigFormat format) {
        this(null, format);
    }

    public ConfigBase(String modId, ConfigFormat format) {
        this.modId = modId;
        this.format = format;
    }

    public abstract String getName();

    public String getModId() {
        // Never returns null: an unset id resolves to "better_lib", which is also what
        // BetterLibConfigApi checks for when deciding whether to overwrite the id.
        return modId != null ? modId : "better_lib";
    }

    /**
     * Recursing keeps the whole subtree in the same config/<modId> directory.
     */
    public void setModId(String modId) {
        this.modId = modId;
        if (children != null) {
            for (ConfigBase child : children) {
                child.setModId(modId);
            }
        }
    }

    /**
     * Gets the format. Auto-detects based on existing files in the directory if null.
     */
    public ConfigFormat getFormat() {
        // A format detected from disk is cached in the field, but the YAML fallback is not. A file
        // created later can therefore still be detected on the next call.
        if (format != null) return format;
        File existing = findExistingConfigFile();
        if (existing != null) {
            format = ConfigFormat.fromFile(existing);
            return format;
        }
        return ConfigFormat.YAML;
    }

    public void setFormat(ConfigFormat format) {
        this.format = format;
        if (children != null) {
            for (ConfigBase child : children) {
                child.setFormat(format);
            }
        }
    }

    /**
     * The extension overrides any format set earlier, e.g. setting a .json file switches format to
     * the one ConfigFormat.fromFile gives for that file.
     */
    public void setConfigFile(File file) {
        this.configFile = file;
        if (file != null) {
            this.format = ConfigFormat.fromFile(file);
        }
    }
    
    public File getConfigFile() {
        return resolveConfigFile();
    }

    /**
     * Returns the directory associated with this config branch, named after the mod its belonging to.
     */
    public File getConfigDirectory() {
        String id = getModId();
        if (id != null && !id.isEmpty()) {
            // Under the game's config directory. Because getModId() is never null, the plain
            // config directory fallback is reached only for an empty id.
            return FMLPaths.CONFIGDIR.get().resolve(id).toFile();
        }
        return FMLPaths.CONFIGDIR.get().toFile();
    }

    /**
     * Scans the directory looking for an existing file for this config, matching formats.
     */
    public File findExistingConfigFile() {
        File dir = getConfigDirectory();
        if (!dir.exists()) return null;
        
        // Checked in this order, and the first hit wins: if both <name>.yaml and <name>.json
        // exist, the yaml file is used and the json one is ignored.
        String[] exts = new String[] { "yaml", "yml", "toml", "json", "json5", "xml", "ini" };
        for (String ext : exts) {
            File f = new File(dir, getName() + "." + ext);
            if (f.exists()) return f;
        }
        return null;
    }

    /**
     * Returns the target config file, resolving and updating the configFile reference if not explicitly set.
     */
    public File resolveConfigFile() {
        // Once cached, the path stays fixed for this instance, even if the format is changed
        // later.
        if (this.configFile != null) return this.configFile;
        
        // Prefer an existing file on disk and adopt its format
        File existing = findExistingConfigFile();
        if (existing != null) {
            this.format = ConfigFormat.fromFile(existing);
            this.configFile = existing;
            return existing;
        }

        // Not found, use default format
        ConfigFormat fmt = getFormat();
        String ext = fmt != null ? fmt.getExtension() : "yaml";
        File dir = getConfigDirectory();
        File preferred = new File(dir, getName() + "." + ext);
        this.configFile = preferred;
        return preferred;
    }

    public void load() {
        // A missing file leaves every value at its current setting. Read or parse errors are
        // logged and swallowed, and the children still load.
        File file = resolveConfigFile();
        if (file != null && file.exists()) {
            try {
                ConfigFormatHandler handler = ConfigFormatHandlers.getHandler(getFormat());
                Map<String, Object> data = handler.read(file);
                applyFromMap(data);
            } catch (Exception e) {
                Better_lib.LOG.error("Failed to load config file: {}", file, e);
            }
        }
        if (children != null) {
            for (ConfigBase child : children) {
                // Each child also reads its own file. Values from that file are applied after any
                // sub-map found in this config's file, so the child's file takes precedence.
                child.load();
            }
        }
    }

    public void save() {
        File file = resolveConfigFile();
        try {
            // The directory tree is created first, because the handler writes straight to the
            // file.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            ConfigFormatHandler handler = ConfigFormatHandlers.getHandler(getFormat());
            Map<String, Object> data = exportToMap();
            Map<String, String> comments = exportComments();
            // The children's values are written into this file as sub-maps, and each child is then
            // saved to its own file as well.
            handler.write(file, data, comments);
        } catch (Exception e) {
            Better_lib.LOG.error("Failed to save config file: {}", file, e);
        }
        if (children != null) {
            for (ConfigBase child : children) {
                child.save();
            }
        }
    }

    /**
     * Exports current values to a generic Map structure.
     */
    public Map<String, Object> exportToMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (CValue<?, ?> val : allValues) {
            // Groups carry no data; they only hold a label and depth, so they never appear in the
            // map.
            if (val instanceof ConfigGroup) continue; // skip pure groups
            Object raw = val.getRawValue();
            map.put(val.getName(), raw);
        }
        for (ConfigBase child : children) {
            map.put(child.getName(), child.exportToMap());
        }
        return map;
    }

    public Map<String, String> exportComments() {
        Map<String, String> commentsMap = new LinkedHashMap<>();
        // Keys are dotted paths, e.g. value "fov" in child "graphics" becomes "graphics.fov".
        // Values without comments are left out, so handlers must treat a missing key as having no
        // comment.
        exportCommentsInternal("", commentsMap);
        return commentsMap;
    }

    private void exportCommentsInternal(String prefix, Map<String, String> map) {
        for (CValue<?, ?> val : allValues) {
            if (val instanceof ConfigGroup) continue;
            String comment = val.getCommentString();
            if (comment != null && !comment.isEmpty()) {
                map.put(prefix + val.getName(), comment);
            }
        }
        for (ConfigBase child : children) {
            String childPrefix = prefix + child.getName() + ".";
            child.exportCommentsInternal(childPrefix, map);
        }
    }

    /**
     * Keys absent from the map leave values unchanged, so a partial or older file still loads.
     * Each value's setRawValue does its own parsing and clamping.
     */
    public void applyFromMap(Map<String, Object> map) {
        if (map == null) return;
        for (CValue<?, ?> val : allValues) {
            if (map.containsKey(val.getName())) {
                val.setRawValue(map.get(val.getName()));
            }
        }
        for (ConfigBase child : children) {
            if (map.containsKey(child.getName())) {
                Object childObj = map.get(child.getName());
                // A child entry that is not itself a map, e.g. a scalar where a section was
                // expected, is ignored.
                if (childObj instanceof Map) {
                    child.applyFromMap((Map<String, Object>) childObj);
                }
            }
        }
    }

    /**
     * Reads data recursively from a JsonObject.
     */
    public void readFromJson(JsonObject json) {
        // Same partial-update rule as applyFromMap: only names present in the object are read, and
        // non-object child entries are skipped.
        for (CValue<?, ?> val : allValues) {
            if (json.has(val.getName())) {
                val.readFromJson(json.get(val.getName()));
            }
        }
        for (ConfigBase child : children) {
            if (json.has(child.getName()) && json.get(child.getName()).isJsonObject()) {
                child.readFromJson(json.getAsJsonObject(child.getName()));
            }
        }
    }

    /**
     * Writes data recursively into a JsonObject.
     */
    public void writeToJson(JsonObject json) {
        for (CValue<?, ?> val : allValues) {
            // Groups write nothing, so only real values and child objects appear in the output.
            val.writeToJson(json);
        }
        for (ConfigBase child : children) {
            JsonObject childJson = new JsonObject();
            child.writeToJson(childJson);
            json.add(child.getName(), childJson);
        }
    }

    public List<CValue<?, ?>> getAllValues() {
        // Returns the live list, so changes made through it affect what is exported and applied.
        return allValues;
    }

    public List<ConfigBase> getChildren() {
        return children;
    }

    /**
     * Callback when config starts to load from disk.
     */
    public void onLoad() {
        // Default behaviour only forwards the call down the tree; subclasses that override it need
        // to call super to keep children notified.
        if (children != null) {
            children.forEach(ConfigBase::onLoad);
        }
    }

    /**
     * Callback when config is reloaded at runtime.
     */
    public void onReload() {
        if (children != null) {
            children.forEach(ConfigBase::onReload);
        }
    }

    /**
     * The helpers need no registration step: CValue is an inner class, so its constructor adds the
     * new value to this config's allValues.
     */
    public ConfigBool b(boolean current, String name, String... comment) {
        return new ConfigBool(name, current, comment);
    }
    public ConfigFloat f(float current, float min, float max, String name, String... comment) {
        return new ConfigFloat(name, current, min, max, comment);
    }
    public ConfigFloat f(float current, float min, String name, String... comment) {
        // Only a lower bound; the upper clamp is Float.MAX_VALUE.
        return f(current, min, Float.MAX_VALUE, name, comment);
    }
    public ConfigInt i(int current, int min, int max, String name, String... comment) {
        return new ConfigInt(name, current, min, max, comment);
    }
    public ConfigInt i(int current, int min, String name, String... comment) {
        return i(current, min, Integer.MAX_VALUE, name, comment);
    }
    public ConfigInt i(int current, String name, String... comment) {
        // Full int range, so clamping never changes the value.
        return i(current, Integer.MIN_VALUE, Integer.MAX_VALUE, name, comment);
    }

    public ConfigString s(String current, String name, String... comment) {
        return new ConfigString(name, current, comment);
    }
    public <T extends Enum<T>> ConfigEnum<T> e(T defaultValue, String name, String... comment) {
        return new ConfigEnum<>(name, defaultValue, comment);
    }
    public ConfigGroup group(int depth, String name, String... comment) {
        return new ConfigGroup(name, depth, comment);
    }

    /**
     * The child inherits modId and format as they are at this moment. If called during field
     * initialisation, before registration, it receives "better_lib" and later gets the real id
     * through the recursive setModId. getFormat() here may scan the parent's directory.
     */
    public <T extends ConfigBase> T nested(int depth, Supplier<T> constructor, String... comment) {
        T config = constructor.get();
        config.depth = depth;
        config.modId = getModId();
        config.format = getFormat();
        
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(config);
        return config;
    }

    /**
     * Base of every typed value; subclasses supply the conversion from raw map data and JSON.
     */
    public abstract class CValue<V, S> {
        protected V value;
        protected V defaultValue;
        protected String name;
        protected String[] comments;

        public CValue(String name, V defaultValue, String... comments) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
            this.comments = comments;
            // Side effect: constructing any value inside a ConfigBase adds it to that config's
            // allValues, even if the result is never stored in a field.
            allValues.add(this);
        }

        public V get() {
            return value;
        }

        public void set(V value) {
            this.value = value;
        }

        public V getDefault() {
            return defaultValue;
        }

        public String getName() {
            return name;
        }

        public String[] getComments() {
            return comments;
        }

        public String getCommentString() {
            // Returns an empty string rather than null, which makes exportCommentsInternal drop
            // the entry.
            if (comments == null || comments.length == 0) return "";
            return String.join("\n", comments);
        }

        public Object getRawValue() {
            // Enums are exported by constant name, so file formats store plain text that
            // ConfigEnum.setRawValue can parse back.
            if (this.value instanceof Enum<?> e) return e.name();
            return this.value;
        }

        public abstract void setRawValue(Object raw);

        public abstract void readFromJson(JsonElement element);

        public abstract void writeToJson(JsonObject object);
    }

    public class ConfigGroup extends CValue<Boolean, Boolean> {

        private int groupDepth;

        public ConfigGroup(String name, int depth, String... comment) {
            // The value is fixed at true, and the overrides below are no-ops, so a group is never
            // read or written.
            super(name, true, comment);
            this.groupDepth = depth;
        }

        public int getGroupDepth() {
            return groupDepth;
        }

        @Override public void setRawValue(Object raw) {}
        @Override public void readFromJson(JsonElement element) {}
        @Override public void writeToJson(JsonObject object) {}
    }

    public class ConfigBool extends CValue<Boolean, Boolean> {
        public ConfigBool(String name, boolean def, String... comment) {
            super(name, def, comment);
        }

        @Override
        public void setRawValue(Object raw) {
            // A Boolean is taken as-is. Any other non-null value is parsed, and only "true" in any
            // letter case gives true, so "yes" or "1" becomes false. A null raw value leaves the
            // value unchanged.
            if (raw instanceof Boolean b) this.value = b;
            else if (raw != null) this.value = Boolean.parseBoolean(raw.toString().trim());
        }

        @Override
        public void readFromJson(JsonElement element) {
            if (element.isJsonPrimitive()) {
                this.value = element.getAsBoolean();
            }
        }

        @Override
        public void writeToJson(JsonObject object) {
            object.addProperty(this.name, this.value);
        }
    }

    public class ConfigString extends CValue<String, String> {
        public ConfigString(String name, String def, String... comment) {
            super(name, def, comment);
        }

        @Override
        public void setRawValue(Object raw) {
            // Any non-null object is stringified, e.g. a number 5 becomes "5"; a null keeps the
            // current value.
            if (raw != null) this.value = raw.toString();
        }

        @Override
        public void readFromJson(JsonElement element) {
            if (element.isJsonPrimitive()) {
                this.value = element.getAsString();
            }
        }

        @Override
        public void writeToJson(JsonObject object) {
            object.addProperty(this.name, this.value);
        }
    }

    public class ConfigEnum<T extends Enum<T>> extends CValue<T, T> {
        public ConfigEnum(String name, T defaultValue, String... comment) {
            super(name, defaultValue, comment);
        }

        @Override
        public void setRawValue(Object raw) {
            if (raw != null) {
                try {
                    // The match is case-sensitive after trimming. An unknown name is swallowed and
                    // keeps the current value. defaultValue must be non-null to supply the enum
                    // class.
                    this.value = Enum.valueOf(defaultValue.getDeclaringClass(), raw.toString().trim());
                } catch (Exception e) {}
            }
        }

        @Override
        public void readFromJson(JsonElement element) {
            if (element.isJsonPrimitive()) {
                try {
                    this.value = Enum.valueOf(defaultValue.getDeclaringClass(), element.getAsString());
                } catch (Exception e) {}
            }
        }

        @Override
        public void writeToJson(JsonObject object) {
            // A null value is written as the default's name, so the output always holds a valid
            // constant.
            object.addProperty(this.name, this.value != null ? this.value.name() : defaultValue.name());
        }
    }

    public class ConfigFloat extends CValue<Float, Float> {
        private final float min, max;
        public ConfigFloat(String name, float current, float min, float max, String... comment) {
            super(name, current, comment);
            this.min = min;
            this.max = max;
        }

        public float getF() {
            return get();
        }

        public float getMin() {
            return min;
        }

        public float getMax() {
            return max;
        }

        @Override
        public void setRawValue(Object raw) {
            if (raw instanceof Number n) {
                // Clamped to [min, max], e.g. with min 0 and max 1, a raw 2.5 becomes 1.0. An
                // unparsable string leaves the value unchanged.
                this.value = Math.max(this.min, Math.min(this.max, n.floatValue()));
            } else if (raw != null) {
                try {
                    this.value = Math.max(this.min, Math.min(this.max, Float.parseFloat(raw.toString().trim())));
                } catch (NumberFormatException e) {}
            }
        }

        @Override
        public void readFromJson(JsonElement element) {
            if (element.isJsonPrimitive()) {
                // Clamped the same way as values read from a map; a non-numeric string leaves the
                // value unchanged.
                try {
                    this.value = Math.max(this.min, Math.min(this.max, element.getAsFloat()));
                } catch (NumberFormatException e) {}
            }
        }

        @Override
        public void writeToJson(JsonObject object) {
            object.addProperty(this.name, this.value);
        }
    }

    public class ConfigInt extends CValue<Integer, Integer> {
        private final int min, max;
        public ConfigInt(String name, int current, int min, int max, String... comment) {
            super(name, current, comment);
            this.min = min;
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        @Override
        public void setRawValue(Object raw) {
            if (raw instanceof Number n) {
                // intValue() truncates fractional numbers before clamping, e.g. 2.9 becomes 2. A
                // string like "2.5" fails parseInt and leaves the value unchanged.
                this.value = Math.max(this.min, Math.min(this.max, n.intValue()));
            } else if (raw != null) {
                try {
                    this.value = Math.max(this.min, Math.min(this.max, Integer.parseInt(raw.toString().trim())));
                } catch (NumberFormatException e) {}
            }
        }

        @Override
        public void readFromJson(JsonElement element) {
            if (element.isJsonPrimitive()) {
                // getAsInt follows Gson's conversion, then the same clamp to [min, max] applies; a
                // non-numeric string leaves the value unchanged.
                try {
                    this.value = Math.max(this.min, Math.min(this.max, element.getAsInt()));
                } catch (NumberFormatException e) {}
            }
        }

        @Override
        public void writeToJson(JsonObject object) {
            object.addProperty(this.name, this.value);
        }
    }
}
