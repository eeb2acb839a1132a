// Stand-in for Minecraft's entity attributes (Fabric intermediary names) the mods name.
package net.minecraft;

/**
 * Only eight attributes, with Minecraft's defaults; Minecraft's class has many more, such as luck
 * and attack speed.
 */
public final class class_5134 {
    public static final class_1320 field_23716 = new class_1320("max_health", 20);
    public static final class_1320 field_23717 = new class_1320("follow_range", 32);
    public static final class_1320 field_23718 = new class_1320("knockback_resistance", 0);
    public static final class_1320 field_23719 = new class_1320("movement_speed", 0.7);
    public static final class_1320 field_23721 = new class_1320("attack_damage", 2);
    public static final class_1320 field_23722 = new class_1320("attack_knockback", 0);
    public static final class_1320 field_23724 = new class_1320("armor", 0);
    public static final class_1320 field_23727 = new class_1320("spawn_reinforcements", 0);

    private class_5134() {
    }
}
