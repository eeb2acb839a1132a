// Stand-in for Minecraft's dropped-item renderer (its shouldRender is inherited in the game, not
// declared here); nothing is drawn.
package net.minecraft.client.renderer.entity;

public class ItemEntityRenderer {
}
