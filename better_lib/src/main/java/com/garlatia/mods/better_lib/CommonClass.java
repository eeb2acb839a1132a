/*
 * Shared init step run from the mod constructor: loads the demo configs and registers the demo
 * welcome popups.
 */
package com.garlatia.mods.better_lib;

import com.garlatia.mods.better_lib.configs.demo.BetterLibConfigs;
import com.garlatia.mods.better_lib.demo.DemoCrystalsPlugin;
import com.garlatia.mods.better_lib.demo.DemoPopupPlugin;

public class CommonClass {
    public static void init(){
        BetterLibConfigs.init();
        DemoPopupPlugin.register();
        DemoCrystalsPlugin.register();
    }
}
