// Stand-in for Minecraft's damage source (Fabric intermediary names): its type, the entity that dealt
// it directly and the one behind it.
package net.minecraft;

public class class_1282 {
    private final String type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(String type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    /** The type's name. */
    public String method_5525() {
        return type;
    }

    public class_1297 method_5526() {
        return source;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    /** Whether the damage type is in the tag. */
    public boolean method_48789(class_6862<?> tag) {
        return tag.members().contains(type);
    }
}
