/*
 * Puts a matched set of item stacks on a mob. One draw from random picks a tier, and the four
 * private getters turn that tier into one stack per slot. Each slot is then filled only if its own
 * draw from random falls below pieceChance.
 */
package com.garlatia.mods.mob_better_config.util;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5819;

public class ArmorUtil {
    public static void equipRandomArmor(class_1308 mob, class_5819 random, float pieceChance) {
        // This is drawn once, so all four pieces share one tier. The getters send 0, 1 and 2 to
        // their own cases and any other value to the default case.
        int tier = random.method_43048(4);
        class_1799 helmet = getHelmet(tier);
        class_1799 chest = getChestplate(tier);
        class_1799 legs = getLeggings(tier);
        class_1799 boots = getBoots(tier);
        // Each slot gets its own draw, taken in helmet, chest, legs, boots order. Because the test
        // is a strict <, a draw equal to pieceChance leaves the slot unchanged.
        if (random.method_43057() < pieceChance) mob.method_5673(class_1304.field_6169, helmet);
        if (random.method_43057() < pieceChance) mob.method_5673(class_1304.field_6174, chest);
        if (random.method_43057() < pieceChance) mob.method_5673(class_1304.field_6172, legs);
        if (random.method_43057() < pieceChance) mob.method_5673(class_1304.field_6166, boots);
    }
    private static class_1799 getHelmet(int tier) {
        return switch (tier) { case 0 -> new class_1799(class_1802.field_8267); case 1 -> new class_1799(class_1802.field_8743);
        case 2 -> new class_1799(class_1802.field_8862); default -> new class_1799(class_1802.field_8805); };
    }
    private static class_1799 getChestplate(int tier) {
        return switch (tier) { case 0 -> new class_1799(class_1802.field_8577); case 1 -> new class_1799(class_1802.field_8523);
        case 2 -> new class_1799(class_1802.field_8678); default -> new class_1799(class_1802.field_8058); };
    }
    private static class_1799 getLeggings(int tier) {
        return switch (tier) { case 0 -> new class_1799(class_1802.field_8570); case 1 -> new class_1799(class_1802.field_8396);
        case 2 -> new class_1799(class_1802.field_8416); default -> new class_1799(class_1802.field_8348); };
    }
    private static class_1799 getBoots(int tier) {
        return switch (tier) { case 0 -> new class_1799(class_1802.field_8370); case 1 -> new class_1799(class_1802.field_8660);
        case 2 -> new class_1799(class_1802.field_8753); default -> new class_1799(class_1802.field_8285); };
    }
}
