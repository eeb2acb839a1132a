// Stand-in for Minecraft's utilities: the platform opens no browser here; it keeps each address it
// was asked to open.
package net.minecraft;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class Util {
    private static final OS PLATFORM = new OS();

    public static OS getPlatform() {
        return PLATFORM;
    }

    public static class OS {
        public final List<URI> opened = new ArrayList<>();

        public void openUri(URI uri) {
            opened.add(uri);
        }
    }
}
