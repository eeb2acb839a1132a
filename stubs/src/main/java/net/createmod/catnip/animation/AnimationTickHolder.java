// Stand-in for catnip's animation clock: a level's game time (no partial ticks here).
package net.createmod.catnip.animation;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AnimationTickHolder {
    public static float getRenderTime(LevelAccessor level) {
        return level instanceof Level l ? l.getGameTime() : 0;
    }
}
