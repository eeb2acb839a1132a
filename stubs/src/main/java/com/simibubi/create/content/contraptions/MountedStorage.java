// Stand-in for Create's mounted storage of a contraption (0.5 API): the fields an accessor mixin
// sets.
package com.simibubi.create.content.contraptions;

import net.minecraftforge.items.ItemStackHandler;

public class MountedStorage {
    private ItemStackHandler handler;
    private boolean valid;
    private boolean noFuel;
}
