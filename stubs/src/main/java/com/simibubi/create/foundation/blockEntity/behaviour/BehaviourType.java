// Stand-in for Create's behaviour key: one per kind of block-entity behaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

public class BehaviourType<T extends BlockEntityBehaviour> {
}
