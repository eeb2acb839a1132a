// Stand-in for Cloth Config's AutoConfig config holder: the live config object of one class, loaded
// and saved through its serializer.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final Config definition;
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(Config definition, ConfigSerializer<T> serializer) {
        this.definition = definition;
        this.serializer = serializer;
    }

    public Config getDefinition() {
        return definition;
    }

    public T getConfig() {
        return config;
    }

    public void load() {
        config = serializer.deserialize();
    }

    public void save() {
        serializer.serialize(config);
    }
}
