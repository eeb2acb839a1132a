// Stand-in for Create's belt block entity: a kinetic block entity with its casing type. Create's casing type
// is an enum that add-ons extend when the game loads; here it is a plain class so add-on types can
// be made as values of it.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BeltBlockEntity extends KineticBlockEntity {
    public CasingType casing = CasingType.NONE;

    public BeltBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** The belt that drives this segment; with no world around it, each belt drives itself. */
    public BeltBlockEntity getControllerBE() {
        return this;
    }

    public void setCasingType(CasingType type) {
        casing = type;
    }

    public static class CasingType {
        public static final CasingType NONE = new CasingType("NONE");
        public static final CasingType ANDESITE = new CasingType("ANDESITE");
        public static final CasingType BRASS = new CasingType("BRASS");

        private final String name;

        public CasingType(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
