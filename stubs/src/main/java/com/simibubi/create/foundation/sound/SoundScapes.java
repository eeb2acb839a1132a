// Stand-in for Create's machine ambience: no sound is played.
package com.simibubi.create.foundation.sound;

import net.minecraft.core.BlockPos;

public class SoundScapes {
    public static void play(AmbienceGroup group, BlockPos pos, float pitch) {
    }

    public enum AmbienceGroup {
        KINETIC, COG, CRUSHING, MILLING
    }
}
