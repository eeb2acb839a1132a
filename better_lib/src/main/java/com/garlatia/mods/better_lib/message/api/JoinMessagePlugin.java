/*
 * Lets a mod, identified by its id, supply lists of message sets; enabled unless overridden.
 */
package com.garlatia.mods.better_lib.message.api;

import java.util.List;

public interface JoinMessagePlugin {

    String getModId();

    default boolean enabled() {
        return true;
    }

    List<JoinMessageSet> getMessageSets();
}
