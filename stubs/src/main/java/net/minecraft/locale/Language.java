// Stand-in for Minecraft's language table: every assets/<namespace>/lang/en_us.json on the class
// path, read once; a key with no entry reads as itself.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    private Language() {
        try {
            Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                // Only folder roots are walked, so lang files inside jars go unread; Minecraft's
                // default language reads its own en_us file from the game jar.
                if (!root.getProtocol().equals("file")) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(Path.of(root.toURI()))) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        if (file.endsWith(Path.of("lang", "en_us.json"))) {
                            try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                        .forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    public String getOrDefault(String key, String defaultValue) {
        return entries.getOrDefault(key, defaultValue);
    }
}
