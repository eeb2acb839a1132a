// Stand-in for Create's block-entity behaviour: a part of a smart block entity that ticks with it.
package com.simibubi.create.foundation.blockEntity.behaviour;

public abstract class BlockEntityBehaviour {
    public void tick() {
    }
}
