// Stand-in for NeoForge's game paths: the game directory is run/ under the working directory.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR(Path.of("run", "config"));

    private final Path path;

    FMLPaths(Path path) {
        this.path = path;
    }

    public Path get() {
        return path;
    }
}
