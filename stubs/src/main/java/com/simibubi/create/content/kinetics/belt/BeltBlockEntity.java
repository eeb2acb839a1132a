// Stand-in for Create's belt block entity: its casing type. Create's casing type
// is an enum that add-ons extend when the game loads; here it is a plain class so add-on types can
// be made as values of it.
package com.simibubi.create.content.kinetics.belt;

public class BeltBlockEntity {
    public CasingType casing = CasingType.NONE;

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
