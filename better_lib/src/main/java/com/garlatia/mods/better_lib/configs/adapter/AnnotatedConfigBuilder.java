/*
 * Turns a plain object's fields into editable config values by reflection and groups them into
 * client, common and server sections for the config screen. buildSections reads each declared
 * instance field's current value and picks a category from its Category annotation. It collects
 * the field's Description and UI-tag comment lines, creates a typed value in that category, and
 * records a binding from the value back to the field. Each category is then routed to one section by
 * the type BaseConfigScreen.classifyCategory reports for its name. buildCategories runs the same
 * build and flattens the sections back into a name-keyed map.
 */
package com.garlatia.mods.better_lib.configs.adapter;

import com.garlatia.mods.better_lib.config.annotation.ConfigEntry;
import com.garlatia.mods.better_lib.configs.ConfigBase;
import com.garlatia.mods.better_lib.configs.ui.BaseConfigScreen;
import com.garlatia.mods.better_lib.configs.ui.ConfigScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnnotatedConfigBuilder {

    /**
     * Three fixed, named sections that every build creates; a section may end up with no
     * categories.
     */
    public static class ConfigSections {
        public final SectionConfig client = new SectionConfig("client");
        public final SectionConfig common = new SectionConfig("common");
        public final SectionConfig server = new SectionConfig("server");
    }

    public static ConfigSections buildSections(Class<?> configClass, Object configInstance) {
        ConfigSections sections = new ConfigSections();
        Map<String, DynamicConfigCategory> categoryMap = new LinkedHashMap<>();

        // Every declared instance field is read, whatever its access; static fields are constants
        // or shared state, not settings. getDeclaredFields gives no guaranteed order, so entry
        // order within a category follows whatever the runtime returns.
        for (Field field : configClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            try {
                // The field's current value becomes the default of the config value built below.
                Object value = field.get(configInstance);
                String fieldName = field.getName();

                ConfigEntry.Category catAnnotation = field.getAnnotation(ConfigEntry.Category.class);
                // A missing annotation and an empty annotation value both fall back to General
                // Settings, so unannotated fields share one category.
                String categoryName = (catAnnotation != null && !catAnnotation.value().isEmpty())
                        ? catAnnotation.value()
                        : "General Settings";

                // Categories are created on first use and keyed by name, and the LinkedHashMap
                // keeps first-seen order for the routing loop.
                DynamicConfigCategory category = categoryMap.computeIfAbsent(categoryName,
                        k -> new DynamicConfigCategory(k, configInstance));

                ConfigEntry.Description descAnnotation = field.getAnnotation(ConfigEntry.Description.class);
                String description = (descAnnotation != null) ? descAnnotation.value() : "";

                // Comment lines are passed in order: the description first, then any UI tags. For
                // a field with description Volume and a dropdown of A and B, the array is Volume,
                // [@cui:Dropdown:A,B].
                List<String> commentList = new ArrayList<>();
                if (!description.isEmpty()) commentList.add(description);

                if (field.isAnnotationPresent(ConfigEntry.Dropdown.class)) {
                    ConfigEntry.Dropdown dropdown = field.getAnnotation(ConfigEntry.Dropdown.class);
                    commentList.add("[@cui:Dropdown:" + String.join(",", dropdown.values()) + "]");
                }
                if (field.isAnnotationPresent(ConfigEntry.ColorField.class)) {
                    commentList.add("[@cui:ColorField:true]");
                    commentList.add("[@cui:IntDisplay:#]");
                }

                String[] comments = commentList.toArray(new String[0]);

                // Dispatch is on the runtime type of the value, so a null field or an unsupported
                // type matches no branch and is left out with no message.
                if (value instanceof Boolean bVal) {
                    ConfigBase.ConfigBool boolVal = category.b(bVal, fieldName, comments);
                    category.addBinding(new DynamicConfigCategory.FieldBinding<>(field, boolVal));
                } else if (value instanceof Integer iVal) {
                    // Without BoundedDiscrete the allowed range is the whole int range.
                    int min = Integer.MIN_VALUE;
                    int max = Integer.MAX_VALUE;
                    if (field.isAnnotationPresent(ConfigEntry.BoundedDiscrete.class)) {
                        ConfigEntry.BoundedDiscrete bounded = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
                        min = bounded.min();
                        max = bounded.max();
                    }
                    ConfigBase.ConfigInt intVal = category.i(iVal, min, max, fieldName, comments);
                    category.addBinding(new DynamicConfigCategory.FieldBinding<>(field, intVal));
                } else if (value instanceof Float fVal) {
                    // Float fields take no bounds annotation and always span the full finite float
                    // range.
                    ConfigBase.ConfigFloat floatVal = category.f(fVal, -Float.MAX_VALUE, Float.MAX_VALUE, fieldName, comments);
                    category.addBinding(new DynamicConfigCategory.FieldBinding<>(field, floatVal));
                } else if (value instanceof Double dVal) {
                    ConfigBase.ConfigFloat floatVal = category.f(dVal.floatValue(), -Float.MAX_VALUE, Float.MAX_VALUE, fieldName, comments);
                    category.addBinding(new DynamicConfigCategory.FieldBinding<>(field, floatVal));
                } else if (value instanceof String sVal) {
                    ConfigBase.ConfigString stringVal = category.s(sVal, fieldName, comments);
                    category.addBinding(new DynamicConfigCategory.FieldBinding<>(field, stringVal));
                } else if (value != null && value.getClass().isEnum()) {
                    Enum enumVal = (Enum) value;
                    ConfigBase.ConfigEnum enumConfig = category.e(enumVal, fieldName, comments);
                    category.addBinding(new DynamicConfigCategory.FieldBinding<>(field, enumConfig));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (Map.Entry<String, DynamicConfigCategory> entry : categoryMap.entrySet()) {
            String name = entry.getKey();
            DynamicConfigCategory cat = entry.getValue();
            // Each category lands in exactly one section, chosen by the type returned for its
            // name.
            ConfigScreen.ConfigType type = BaseConfigScreen.classifyCategory(name);
            switch (type) {
                case CLIENT -> sections.client.addCategory(cat);
                case SERVER -> sections.server.addCategory(cat);
                case COMMON -> sections.common.addCategory(cat);
            }
        }

        return sections;
    }

    /**
     * Categories come out client first, then common, then server, each in first-seen order; names
     * were unique keys during the build, so no entry overwrites another.
     */
    public static Map<String, DynamicConfigCategory> buildCategories(Class<?> configClass, Object configInstance) {
        ConfigSections sections = buildSections(configClass, configInstance);
        Map<String, DynamicConfigCategory> map = new LinkedHashMap<>();
        
        if (sections.client.getChildren() != null) {
            for (ConfigBase c : sections.client.getChildren()) if (c instanceof DynamicConfigCategory dc) map.put(dc.getName(), dc);
        }
        if (sections.common.getChildren() != null) {
            for (ConfigBase c : sections.common.getChildren()) if (c instanceof DynamicConfigCategory dc) map.put(dc.getName(), dc);
        }
        if (sections.server.getChildren() != null) {
            for (ConfigBase c : sections.server.getChildren()) if (c instanceof DynamicConfigCategory dc) map.put(dc.getName(), dc);
        }
        
        return map;
    }
}
