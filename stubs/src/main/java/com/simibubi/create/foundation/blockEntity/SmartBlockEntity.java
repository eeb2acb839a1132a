// Stand-in for Create's smart block entity: its behaviours by type; a tick ticks each of them.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BehaviourType;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
    private final Map<BehaviourType<?>, BlockEntityBehaviour> behaviours = new LinkedHashMap<>();

    protected SmartBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /**
     * Behaviours are never added here, so nothing ticks; Create's tick also initializes and
     * lazy-ticks.
     */
    public void tick() {
        forEachBehaviour(BlockEntityBehaviour::tick);
    }

    public void forEachBehaviour(Consumer<BlockEntityBehaviour> action) {
        behaviours.values().forEach(action);
    }
}
