// Stand-in for Create's kinetic block entity: its speed, network state and effects.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity {
    protected KineticEffectHandler effects = new KineticEffectHandler();
    protected float speed;
    public boolean networkDirty;
    private boolean speedUpdatePending;
    private int flickerScore;

    public KineticBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        this.speedUpdatePending = true;
    }

    public boolean needsSpeedUpdate() {
        return speedUpdatePending;
    }

    public int getFlickerScore() {
        return flickerScore;
    }

    @Override
    public void tick() {
        super.tick();
        effects.tick();
        speedUpdatePending = false;
    }

    /**
     * Empty here, unlike Create, whose version plays the machine's ambience sound.
     */
    public void tickAudio() {
    }
}
