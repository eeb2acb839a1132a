package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

@Config(name = "mob_better_config")
public class MobBetterConfigRoot extends PartitioningSerializer.GlobalData {

    @ConfigEntry.Category("drowned")
    @ConfigEntry.Gui.TransitiveObject
    public DrownedConfig drowned = new DrownedConfig();

    @ConfigEntry.Category("ender_dragon")
    @ConfigEntry.Gui.TransitiveObject
    public EnderDragonConfig enderDragon = new EnderDragonConfig();

    @ConfigEntry.Category("magma_cube")
    @ConfigEntry.Gui.TransitiveObject
    public MagmaCubeConfig magmaCube = new MagmaCubeConfig();

    @ConfigEntry.Category("slime")
    @ConfigEntry.Gui.TransitiveObject
    public SlimeConfig slime = new SlimeConfig();
}
