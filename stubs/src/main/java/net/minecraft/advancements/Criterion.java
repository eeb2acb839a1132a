// Stand-in for Minecraft's advancement criterion: a trigger and what it waits for.
package net.minecraft.advancements;

public record Criterion<T>(String trigger, T conditions) {
}
