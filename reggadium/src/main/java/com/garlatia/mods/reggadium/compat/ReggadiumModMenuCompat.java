/*
 * Gives Mod Menu a constructor reference, so each config request builds a new
 * ReggadiumOptionsScreen from the parent screen it passes in.
 */
package com.garlatia.mods.reggadium.compat;

import com.garlatia.mods.reggadium.gui.ReggadiumOptionsScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ReggadiumModMenuCompat implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Open the Reggadium options screen
        return ReggadiumOptionsScreen::new;
    }
}
