/*
 * The handler of each ConfigFormat: YAML through snakeyaml (comments above their keys), JSON
 * through gson (no comments) and TOML through night-config (comments above their keys).
 */
package com.garlatia.mods.better_lib.configs.format;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.comments.CommentLine;
import org.yaml.snakeyaml.comments.CommentType;
import org.yaml.snakeyaml.nodes.MappingNode;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.NodeTuple;
import org.yaml.snakeyaml.nodes.ScalarNode;

/**
 * Each handler is a stateless constant, so one instance serves every file; GSON is shared, and a
 * Gson instance may be used from several threads.
 */
public class ConfigFormatHandlers {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static final ConfigFormatHandler YAML = new ConfigFormatHandler() {
        @Override
        public Map<String, Object> read(File file) throws Exception {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Map<String, Object> data = new Yaml().load(reader);
                // snakeyaml returns null for an empty document, so an empty file reads as an empty
                // map rather than null.
                return data != null ? data : new LinkedHashMap<>();
            }
        }

        @Override
        public void write(File file, Map<String, Object> data, Map<String, String> comments) throws Exception {
            DumperOptions options = new DumperOptions();
            options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
            options.setProcessComments(true);
            Yaml yaml = new Yaml(options);
            // Building the node tree first, instead of dumping straight to text, lets comments be
            // put on key nodes before serialize writes them; setProcessComments above is what
            // makes the serializer emit them.
            Node root = yaml.represent(data);
            addYamlComments(root, "", comments);
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                yaml.serialize(root, writer);
            }
        }
    };

    public static final ConfigFormatHandler JSON = new ConfigFormatHandler() {
        @Override
        @SuppressWarnings("unchecked")
        public Map<String, Object> read(File file) throws Exception {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                // Reading into Map.class makes Gson turn JSON numbers into Double and objects into
                // nested maps; an empty file gives null, handled on the next line.
                Map<String, Object> data = GSON.fromJson(reader, Map.class);
                return data != null ? data : new LinkedHashMap<>();
            }
        }

        @Override
        public void write(File file, Map<String, Object> data, Map<String, String> comments) throws Exception {
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(data, writer);
            }
        }
    };

    public static final ConfigFormatHandler TOML = new ConfigFormatHandler() {
        @Override
        public Map<String, Object> read(File file) throws Exception {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                // toMap turns the parsed tables into plain nested maps, so callers get the same
                // shape as from the other formats.
                return toMap(TomlFormat.instance().createParser().parse(reader));
            }
        }

        @Override
        public void write(File file, Map<String, Object> data, Map<String, String> comments) throws Exception {
            // Backed by LinkedHashMap, so keys are written in the order data lists them.
            CommentedConfig config = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
            fillToml(config, new ArrayList<>(), data, comments);
            TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
        }
    };

    public static ConfigFormatHandler getHandler(ConfigFormat format) {
        // ConfigFormat.fromFile gives null for an unknown extension, and that case ends here as an
        // exception.
        if (format == null) throw new IllegalArgumentException("No handler for this file format");
        // Each case label is the enum constant, and each result is this class's handler field of
        // the same name.
        return switch (format) {
            case YAML -> YAML;
            case JSON -> JSON;
            case TOML -> TOML;
        };
    }

    /**
     * Walks the YAML node tree depth first, building each key's dotted path (key speed under
     * general gives general.speed), and puts the matching comment above that key. Only mapping
     * nodes are descended, so values inside lists get no comments, and every key must be a scalar
     * node for the cast to hold.
     */
    private static void addYamlComments(Node node, String prefix, Map<String, String> comments) {
        if (!(node instanceof MappingNode mapping)) return;
        for (NodeTuple tuple : mapping.getValue()) {
            String path = prefix + ((ScalarNode) tuple.getKeyNode()).getValue();
            String comment = comments.get(path);
            if (comment != null) {
                List<CommentLine> lines = new ArrayList<>();
                for (String line : comment.split("\n")) {
                    // Each line of a multi-line comment becomes its own block line; the leading
                    // space makes it print as "# text".
                    lines.add(new CommentLine(null, null, " " + line, CommentType.BLOCK));
                }
                tuple.getKeyNode().setBlockComments(lines);
            }
            addYamlComments(tuple.getValueNode(), path + ".", comments);
        }
    }

    /**
     * Copies the data tree into config using full key paths; each entry gets a fresh list, so
     * sibling keys never share one path. A nested map first gets an empty sub-table and is then
     * filled recursively. A comment is looked up by the dotted path, so [general, speed] gives
     * general.speed, and every line gets a leading space: "a\nb" becomes " a\n b".
     */
    @SuppressWarnings("unchecked")
    private static void fillToml(CommentedConfig config, List<String> path, Map<String, Object> data, Map<String, String> comments) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            List<String> key = new ArrayList<>(path);
            key.add(entry.getKey());
            if (entry.getValue() instanceof Map<?, ?> child) {
                config.set(key, config.createSubConfig());
                fillToml(config, key, (Map<String, Object>) child, comments);
            } else {
                config.set(key, entry.getValue());
            }
            String comment = comments.get(String.join(".", key));
            if (comment != null) config.setComment(key, " " + comment.replace("\n", "\n "));
        }
    }

    /**
     * Recursively copies a night-config tree into LinkedHashMaps in valueMap's order, so nested
     * tables come back as plain maps.
     */
    private static Map<String, Object> toMap(UnmodifiableConfig config) {
        Map<String, Object> map = new LinkedHashMap<>();
        config.valueMap().forEach((key, value) ->
                map.put(key, value instanceof UnmodifiableConfig child ? toMap(child) : value));
        return map;
    }
}
