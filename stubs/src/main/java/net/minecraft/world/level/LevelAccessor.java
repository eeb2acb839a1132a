// Stand-in for Minecraft's level access interface.
package net.minecraft.world.level;

public interface LevelAccessor {
    boolean isClientSide();
}
