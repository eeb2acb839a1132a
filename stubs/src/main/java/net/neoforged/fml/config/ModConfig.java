// Stand-in for NeoForge's registered config: a mod's spec of one type and its file
// <modid>-<type>.toml in the config folder, which load reads, corrects, writes back and announces
// on the mod's bus, as the loader does.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private final ModContainer container;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container) {
        this.type = type;
        this.spec = spec;
        this.container = container;
    }

    public Type getType() {
        return type;
    }

    public IConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return container.getModId();
    }

    public String getFileName() {
        return container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /** Loads (or first writes) the file in the config folder, then posts the loading event. */
    public Path load(Path configDir) throws java.io.IOException {
        Files.createDirectories(configDir);
        Path file = configDir.resolve(getFileName());
        CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        spec.acceptConfig(config);
        config.save();
        container.getEventBus().post(new ModConfigEvent.Loading(this));
        return file;
    }

    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
