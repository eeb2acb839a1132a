// Stand-in for Forge's mod config: a registered spec, read from and written to its TOML file in the
// config directory through night-config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /** Reads the file (made if missing) into the spec, which writes back what it had to correct. */
    public Path load(Path configDir) throws IOException {
        Files.createDirectories(configDir);
        Path file = configDir.resolve(getFileName());
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        spec.acceptConfig(config);
        return file;
    }

    public enum Type {
        COMMON,
        CLIENT
    }
}
