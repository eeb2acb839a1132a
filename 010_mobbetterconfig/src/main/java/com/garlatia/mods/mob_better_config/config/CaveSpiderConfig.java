package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "configurable_cave_spider")
public class CaveSpiderConfig extends MobConfig {
}
