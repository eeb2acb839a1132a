package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.AutoConfig;

public class ModConfigs {

    private static MobBetterConfigRoot root() {
        return AutoConfig.getConfigHolder(MobBetterConfigRoot.class).getConfig();
    }

    public static DrownedConfig getDrowned() {
        return root().drowned;
    }

    public static EnderDragonConfig getEnderDragon() {
        return root().enderDragon;
    }

    public static MagmaCubeConfig getMagmaCube() {
        return root().magmaCube;
    }

    public static SlimeConfig getSlime() {
        return root().slime;
    }
}
