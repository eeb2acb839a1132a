// Stand-in for Create's moving contraption entity.
package com.simibubi.create.content.contraptions;

import net.minecraft.world.entity.Entity;

public abstract class AbstractContraptionEntity extends Entity {
}
