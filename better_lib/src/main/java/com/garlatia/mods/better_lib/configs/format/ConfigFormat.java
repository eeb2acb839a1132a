/*
 * The file formats a ConfigBase can be stored in, each with the extensions it is known by; the
 * first extension is the one new files get.
 */
package com.garlatia.mods.better_lib.configs.format;

import java.io.File;
import java.util.List;
import java.util.Locale;

public enum ConfigFormat {
    YAML("yaml", "yml"),
    JSON("json", "json5"),
    TOML("toml");

    private final List<String> extensions;

    ConfigFormat(String... extensions) {
        this.extensions = List.of(extensions);
    }

    public String getExtension() {
        return extensions.get(0);
    }

    /** The format named by the file's extension, or null when no format reads it. */
    public static ConfigFormat fromFile(File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (ConfigFormat format : values()) {
            if (format.extensions.contains(ext)) return format;
        }
        return null;
    }
}
