/*
 * Exposes setters for three MountedStorage fields, so code can cast a MountedStorage to this
 * interface and write them.
 */
package com.garlatia.mods.create_better_motors.mixin;

import com.simibubi.create.content.contraptions.MountedStorage;

import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MountedStorage.class)
public interface MountedStorageAccessor {

	/**
	 * Mixin takes the target field from the name after "set", so this writes handler.
	 */
	@Accessor
	void setHandler(ItemStackHandler handler);

	@Accessor
	void setValid(boolean isValid);

	@Accessor
	void setNoFuel(boolean noFuel);

}
