// Stand-in for Minecraft's loaded advancement tree: no advancements are loaded here.
package net.minecraft.server;

public class ServerAdvancementManager {
}
