/*
 * Keeps plain annotated config objects in files: config/<modid>/<name>.<ext>, modid and name from
 * the class's @Config (else better_lib and the class's simple name), one key for each field. The
 * values go through the typed config values AnnotatedConfigBuilder makes, so they are parsed and
 * clamped as any ConfigBase value is. Registering also hands the object's categories, routed to
 * client, common and server sections, to BetterLibConfigApi under the mod id, so the mod's config
 * screen shows them; an edit there is written into the object's field and its file.
 */
package com.garlatia.mods.better_lib.config.core;

import com.garlatia.mods.better_lib.Better_lib;
import com.garlatia.mods.better_lib.config.annotation.Config;
import com.garlatia.mods.better_lib.configs.BetterLibConfigApi;
import com.garlatia.mods.better_lib.configs.ConfigBase;
import com.garlatia.mods.better_lib.configs.adapter.AnnotatedConfigBuilder;
import com.garlatia.mods.better_lib.configs.adapter.DynamicConfigCategory;
import com.garlatia.mods.better_lib.configs.adapter.SectionConfig;
import com.garlatia.mods.better_lib.configs.format.ConfigFormatHandlers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BetterConfigManager {

    /**
     * Creates the config object, builds its screen sections (the class's own values are their
     * defaults), reads its file into them and the object if there is one, writes the file unless it
     * could not be read (then it stays as it is and the defaults are used), and registers the sections.
     */
    public static <T> T register(Class<T> configClass) {
        T instance;
        try {
            instance = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Config class needs a no-argument constructor: " + configClass.getName(), e);
        }
        Config cfg = configClass.getAnnotation(Config.class);
        String modid = (cfg != null && !cfg.modid().isEmpty()) ? cfg.modid() : "better_lib";
        String name = (cfg != null && !cfg.name().isEmpty()) ? cfg.name() : configClass.getSimpleName();
        AnnotatedConfigBuilder.ConfigSections sections = AnnotatedConfigBuilder.buildSections(configClass, instance);
        ConfigBase file = fileOf(modid, name);
        File path = file.resolveConfigFile();
        try {
            if (path.exists()) {
                Map<String, Object> data = ConfigFormatHandlers.getHandler(file.getFormat()).read(path);
                for (SectionConfig section : List.of(sections.client, sections.common, sections.server)) {
                    for (ConfigBase category : section.getChildren()) {
                        category.applyFromMap(data);
                        ((DynamicConfigCategory) category).applyToTarget();
                    }
                }
            }
            save(modid, name, instance);
        } catch (Exception e) {
            Better_lib.LOG.error("Failed to load config file, left as it is; using the defaults: {}", path, e);
        }
        BetterLibConfigApi.register(modid, sections.client, sections.common, sections.server);
        return instance;
    }

    public static void save(String modid, String name, Object instance) {
        ConfigBase file = fileOf(modid, name);
        File path = file.resolveConfigFile();
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, String> comments = new LinkedHashMap<>();
        for (DynamicConfigCategory category : categoriesOf(instance)) {
            data.putAll(category.exportToMap());
            comments.putAll(category.exportComments());
        }
        try {
            path.getParentFile().mkdirs();
            ConfigFormatHandlers.getHandler(file.getFormat()).write(path, data, comments);
        } catch (Exception e) {
            Better_lib.LOG.error("Failed to save config file: {}", path, e);
        }
    }

    private static List<DynamicConfigCategory> categoriesOf(Object instance) {
        return new ArrayList<>(AnnotatedConfigBuilder.buildCategories(instance.getClass(), instance).values());
    }

    /** An empty config that only names the file, so the file is found and its format chosen as for any config. */
    private static ConfigBase fileOf(String modid, String name) {
        return new ConfigBase(modid) {
            @Override
            public String getName() {
                return name;
            }
        };
    }
}
