// Stand-in for Cloth Config's AutoConfig JSON serializer: keeps the config in
// run/config/<name>.json through gson; a missing file gives the class's defaults, and so does a file
// it cannot parse, which is logged and left as it is (not written over).
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import org.slf4j.LoggerFactory;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Class<T> configClass;
    private final Path file;
    private boolean unreadable;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        // In this stub the file lies under run/config relative to the working directory; Cloth
        // Config resolves it in the platform's config folder instead.
        this.file = Path.of("run", "config", definition.name() + ".json");
    }

    @Override
    public void serialize(T config) {
        if (unreadable) {
            return;
        }
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T deserialize() {
        if (!Files.exists(file)) {
            return createDefault();
        }
        try {
            return gson.fromJson(Files.readString(file), configClass);
        } catch (JsonParseException e) {
            LoggerFactory.getLogger(GsonConfigSerializer.class).error("Cannot read config file {}, left as it is; using the defaults", file, e);
            unreadable = true;
            return createDefault();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T createDefault() {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
