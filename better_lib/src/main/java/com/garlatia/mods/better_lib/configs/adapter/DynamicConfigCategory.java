/*
 * Holds one category's config values and the reflective bindings that copy them back onto the
 * object they were read from. On save it stores the category, writes every bound value into its
 * field, and then asks BetterConfigManager to persist the whole object.
 */
package com.garlatia.mods.better_lib.configs.adapter;

import com.garlatia.mods.better_lib.config.annotation.Config;
import com.garlatia.mods.better_lib.config.core.BetterConfigManager;
import com.garlatia.mods.better_lib.configs.ConfigBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DynamicConfigCategory extends ConfigBase {

    private final String name;
    private final Object targetInstance;
    /**
     * Filled by the builder in field order; applyToTarget replays the bindings in the same order.
     */
    private final List<FieldBinding<?>> bindings = new ArrayList<>();

    public DynamicConfigCategory(String name, Object targetInstance) {
        this.name = name;
        this.targetInstance = targetInstance;
    }

    @Override
    public String getName() {
        return name;
    }

    public void addBinding(FieldBinding<?> binding) {
        this.bindings.add(binding);
    }

    public void applyToTarget() {
        for (FieldBinding<?> binding : bindings) {
            binding.apply(targetInstance);
        }
    }

    @Override
    public void save() {
        // The copy into the fields comes after the parent save and before the manager write, so
        // the object handed to the manager already holds the edited values.
        super.save();
        applyToTarget();
        // Write changes to disk via the BetterConfigManager
        if (targetInstance != null) {
            Config cfg = targetInstance.getClass().getAnnotation(Config.class);
            // Without a Config annotation, or with empty attributes, the mod id falls back to
            // better_lib and the file name to the class's simple name.
            String modid = (cfg != null && !cfg.modid().isEmpty()) ? cfg.modid() : "better_lib";
            String cfgName = (cfg != null && !cfg.name().isEmpty())
                ? cfg.name() : targetInstance.getClass().getSimpleName();
            BetterConfigManager.save(modid, cfgName, targetInstance);
        }
    }

    /**
     * Pairs a reflected field with the config value it mirrors. apply sets the field to the
     * value's current get result, and a failed set is printed and skipped rather than thrown.
     */
    public record FieldBinding<T>(Field field, ConfigBase.CValue<T, ?> value) {
        public void apply(Object target) {
            try {
                field.setAccessible(true);
                field.set(target, value.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
