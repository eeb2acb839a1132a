// Stand-in for Minecraft's text component (Fabric intermediary names): its text only. No language is
// loaded, so a translatable text reads as its key.
package net.minecraft;

public interface class_2561 {
    String getString();

    /** A literal text. */
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    /** A translatable text. */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }
}
