/*
 * Shared init step run from the mod constructor, which only delegates to BetterLibConfigs.init().
 */
package com.garlatia.mods.better_lib;

import com.garlatia.mods.better_lib.configs.demo.BetterLibConfigs;

public class CommonClass {
    public static void init(){
        BetterLibConfigs.init();
    }
}
