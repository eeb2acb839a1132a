/*
 * Adapts a NeoForge ModConfigSpec into the library's ConfigBase tree so the library's screens can
 * edit it. The public constructor walks the spec's values. Each nested group becomes a child
 * adapter that shares the root's saveBindings list, and each leaf value becomes a library entry
 * plus a Runnable that copies the edited entry back into the spec value. save on the root runs
 * every binding and then saves the spec, while non-root children only pass the call on to their
 * own children. The static helpers find a mod's client, common and server configs and hand them to
 * a BaseConfigScreen.
 */
package com.garlatia.mods.better_lib.platform;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.garlatia.mods.better_lib.Better_lib;
import com.garlatia.mods.better_lib.configs.ConfigBase;
import com.garlatia.mods.better_lib.configs.ui.BaseConfigScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.config.ModConfigs;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfigAdapter extends ConfigBase {
    private final String name;
    private final ModConfigSpec spec;
    private final ModConfig modConfig;
    /**
     * A single list for the whole tree, because children receive the root's reference. Only the
     * root runs it, so each value is written back once.
     */
    private final List<Runnable> saveBindings;
    private final boolean isRoot;

    public ModConfigAdapter(String name, ModConfigSpec spec) {
        // Builds a root adapter without a ModConfig.
        this(name, spec, null);
    }

    public ModConfigAdapter(String name, ModConfigSpec spec, ModConfig modConfig) {
        this.name = name;
        this.spec = spec;
        this.modConfig = modConfig;
        this.saveBindings = new ArrayList<>();
        this.isRoot = true;
        
        // A null spec leaves an empty adapter. If building fails, the error is logged and whatever
        // was built before the failure is kept.
        if (this.spec != null) {
            try {
                buildFromGroup(this, spec.getValues());
            } catch (Throwable t) {
                Better_lib.LOG.warn("Failed to build config from group: {}", t.getMessage());
            }
        }
    }

    // Child constructor
    private ModConfigAdapter(String name, ModConfigSpec spec, ModConfig modConfig, UnmodifiableConfig group, List<Runnable> sharedBindings) {
        this.name = name;
        this.spec = spec;
        this.modConfig = modConfig;
        this.saveBindings = sharedBindings;
        this.isRoot = false;

        // Errors here that are not a single value's binding reach the root constructor's catch
        // through the parent's forEach.
        if (group != null) {
            buildFromGroup(this, group);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Entries that are UnmodifiableConfig become child adapters named by their key. ConfigValue
     * entries are bound as leaves, and every other kind is ignored. Lookups always go through
     * this.spec, so every child shares one spec.
     */
    private void buildFromGroup(ConfigBase currentConfig, UnmodifiableConfig group) {
        if (group == null || this.spec == null) return;
        
        group.valueMap().forEach((key, obj) -> {
            if (obj instanceof UnmodifiableConfig) {
                UnmodifiableConfig subGroup = (UnmodifiableConfig) obj;
                ModConfigAdapter child = new ModConfigAdapter(key, this.spec, this.modConfig, subGroup, this.saveBindings);
                currentConfig.getChildren().add(child);
            } else if (obj instanceof ModConfigSpec.ConfigValue) {
                try {
                    bindConfigValue(currentConfig, key, (ModConfigSpec.ConfigValue<?>) obj);
                } catch (Throwable t) {
                    Better_lib.LOG.warn("Failed to bind config value for {}: {}", key, t.getMessage());
                }
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void bindConfigValue(ConfigBase targetConfig, String key, ModConfigSpec.ConfigValue<?> cv) {
        // The ValueSpec, found by the value's full path, supplies the comment, default and range.
        // When it is missing, the comment is empty and no range or fallback default is used.
        ModConfigSpec.ValueSpec vs = this.spec.getSpec().getRaw(cv.getPath());
        String comment = (vs != null && vs.getComment() != null) ? vs.getComment() : "";
        
        Object val = null;
        // If reading the live value throws, the spec default is used instead. If the value is
        // still null, it gets no entry and no binding.
        try {
            val = cv.get();
        } catch (Throwable t) {
            if (vs != null) val = vs.getDefault();
        }
        
        if (val == null) return;

        // Integer is tested before the general Number branch, so ints get an int entry and all
        // other numbers get a float entry.
        if (val instanceof Boolean) {
            var cb = targetConfig.b((Boolean)val, key, comment);
            this.saveBindings.add(() -> {
                // A failed write-back is swallowed, so one value cannot stop the others from
                // saving.
                try { ((ModConfigSpec.ConfigValue) cv).set(cb.get()); } catch (Throwable t) {}
            });
        } else if (val instanceof Integer) {
            // With no declared range, the bounds are half of int's range. A declared bound
            // replaces a default only if it is a Number; for example, a range of 1 to 64 gives min
            // 1 and max 64.
            int min = Integer.MIN_VALUE / 2;
            int max = Integer.MAX_VALUE / 2;
            if (vs != null && vs.getRange() != null) {
                if (vs.getRange().getMin() instanceof Number) min = ((Number)vs.getRange().getMin()).intValue();
                if (vs.getRange().getMax() instanceof Number) max = ((Number)vs.getRange().getMax()).intValue();
            }
            var ci = targetConfig.i((Integer)val, min, max, key, comment);
            this.saveBindings.add(() -> {
                try { ((ModConfigSpec.ConfigValue) cv).set(ci.get()); } catch (Throwable t) {}
            });
        } else if (val instanceof Number) {
            // Non-int numbers are edited as floats bounded by ±100000 unless the spec declares a
            // range.
            float min = -100000;
            float max = 100000;
            if (vs != null && vs.getRange() != null) {
                if (vs.getRange().getMin() instanceof Number) min = ((Number)vs.getRange().getMin()).floatValue();
                if (vs.getRange().getMax() instanceof Number) max = ((Number)vs.getRange().getMax()).floatValue();
            }
            var cf = targetConfig.f(((Number)val).floatValue(), min, max, key, comment);
            // The original value is kept so the write-back can convert the float to the spec's own
            // type. For example, a Long edited to 7.9 is written back as 7. An entry still at the
            // float it was shown as writes nothing, so a double or long the float cannot hold
            // exactly stays as it is; a double is written back as the float's decimal text reads.
            Object orig = val;
            float shown = cf.get();
            this.saveBindings.add(() -> {
                try {
                    if (cf.get() == shown) return;
                    if (orig instanceof Double) ((ModConfigSpec.ConfigValue) cv).set(Double.parseDouble(cf.get().toString()));
                    else if (orig instanceof Float) ((ModConfigSpec.ConfigValue) cv).set(cf.get());
                    else if (orig instanceof Long) ((ModConfigSpec.ConfigValue) cv).set(cf.get().longValue());
                } catch (Throwable t) {}
            });
        } else if (val instanceof String) {
            var cs = targetConfig.s((String)val, key, comment);
            this.saveBindings.add(() -> {
                try { ((ModConfigSpec.ConfigValue) cv).set(cs.get()); } catch (Throwable t) {}
            });
        } else if (val instanceof Enum<?>) {
            // The entry starts from the current enum constant and writes back the chosen constant.
            var ce = targetConfig.e((Enum)val, key, comment);
            this.saveBindings.add(() -> {
                try { ((ModConfigSpec.ConfigValue) cv).set(ce.get()); } catch (Throwable t) {}
            });
        }
    }

    @Override
    public void save() {
        // Only the root runs the shared bindings; if children ran them too, every write would
        // repeat.
        if (this.isRoot) {
            for (Runnable binding : saveBindings) {
                try {
                    binding.run();
                } catch (Throwable t) {
                    Better_lib.LOG.warn("Failed to apply save binding: {}", t.getMessage());
                }
            }
            
            // spec.save is skipped while the spec is not loaded. The bindings above have still run
            // by then.
            if (this.spec != null && this.spec.isLoaded()) {
                try {
                    this.spec.save();
                } catch (Throwable t) {
                    Better_lib.LOG.warn("Failed to save ModConfigSpec: {}", t.getMessage());
                }
            }
        }
        
        // Children are saved even on non-root adapters, so any child ConfigBase also gets its own
        // save.
        if (this.children != null) {
            for (ConfigBase child : this.children) {
                try {
                    child.save();
                } catch (Throwable t) {
                    Better_lib.LOG.warn("Failed to save child config: {}", t.getMessage());
                }
            }
        }
    }

    @Override
    public void onReload() {
        // afterReload runs only from the root with a loaded spec, and its errors are ignored.
        if (this.isRoot && this.spec != null && this.spec.isLoaded()) {
            try {
                this.spec.afterReload();
            } catch (Throwable t) {}
        }
        if (this.children != null) {
            for (ConfigBase child : this.children) {
                try {
                    child.onReload();
                } catch (Throwable t) {}
            }
        }
    }

    /**
     * Any exception while looking up the mod's configs counts as having none.
     */
    public static boolean hasConfigs(String modId) {
        try {
            return !ModConfigs.getModConfigs(modId).isEmpty();
        } catch (Throwable t) {
            return false;
        }
    }

    public static void populate(String modId, BaseConfigScreen screen) {
        try {
            ModConfig clientCfg = null;
            ModConfig commonCfg = null;
            ModConfig serverCfg = null;
            
            // One config is kept per type; if several share a type, the last one iterated wins.
            for (ModConfig cfg : ModConfigs.getModConfigs(modId)) {
                if (cfg.getType() == ModConfig.Type.CLIENT) {
                    clientCfg = cfg;
                } else if (cfg.getType() == ModConfig.Type.COMMON) {
                    commonCfg = cfg;
                } else if (cfg.getType() == ModConfig.Type.SERVER) {
                    serverCfg = cfg;
                }
            }
            
            // A slot is null when its type is absent or its spec is not a ModConfigSpec.
            ConfigBase client = clientCfg != null && clientCfg.getSpec() instanceof ModConfigSpec cs 
                ? new ModConfigAdapter("client", cs, clientCfg) : null;
            ConfigBase common = commonCfg != null && commonCfg.getSpec() instanceof ModConfigSpec cs 
                ? new ModConfigAdapter("common", cs, commonCfg) : null;
            ConfigBase server = serverCfg != null && serverCfg.getSpec() instanceof ModConfigSpec cs 
                ? new ModConfigAdapter("server", cs, serverCfg) : null;
                
            screen.withConfigs(client, common, server);
        } catch (Throwable t) {
            // On failure the screen is left without the configs from this call.
            Better_lib.LOG.warn("Failed to populate ModConfig for {}: {}", modId, t.getMessage());
        }
    }

    /**
     * The screen is returned even when populate failed, so it may have no configs.
     */
    public static Screen createScreenForMod(String modId, Screen parent) {
        BaseConfigScreen screen = new BaseConfigScreen(parent, modId);
        populate(modId, screen);
        return screen;
    }
}
