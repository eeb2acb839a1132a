// Stand-in for Create's depot block entity.
package com.simibubi.create.content.logistics.depot;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no items, unlike Create's depot.
 */
public class DepotBlockEntity extends SmartBlockEntity {
    public DepotBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
