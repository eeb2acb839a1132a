/*
 * Gives a mod id, a message URL and a clickable URL; enabled unless overridden.
 */
package com.garlatia.mods.better_lib.message.api;

public interface OnlineMessagePlugin {

    String getModId();

    String getMessageUrl();

    String getClickableUrl();

    default boolean isOnlineMessageEnabled() {
        return true;
    }

}
