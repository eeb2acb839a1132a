package com.garlatia.mods.reggadium.culling;

/**
 * Exposes a block entity's "overstress visual state changed" flag so it can be
 * read and cleared without depending on the block entity's concrete class.
 */
public interface IKineticOverstressTracker {
    /**
     * The flag stays set until a caller clears it through the setter.
     */
    boolean reggadium$isOverstressVisualDirty();
    void reggadium$setOverstressVisualDirty(boolean dirty);
}
