// Stand-in for Create's contraption collision: no entities are pushed here.
package com.simibubi.create.content.contraptions;

public class ContraptionCollider {
    public static void collideEntities(AbstractContraptionEntity contraptionEntity) {
    }
}
