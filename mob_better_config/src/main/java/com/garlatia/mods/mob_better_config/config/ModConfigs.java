/*
 * Gives the rest of the mod static access to each mob's section of the loaded MobBetterConfigRoot.
 * Every getter goes through root(), which asks AutoConfig for the registered holder and its
 * current config object, so nothing is cached here and each call sees whatever object the holder
 * holds at that moment. The root config must have been registered with AutoConfig before the first
 * getter runs.
 */
package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.AutoConfig;

public class ModConfigs {

    /**
     * Looks the holder up on each call instead of keeping it in a static field, so loading this
     * class does not depend on registration having happened yet; only calling a getter does.
     */
    private static MobBetterConfigRoot root() {
        return AutoConfig.getConfigHolder(MobBetterConfigRoot.class).getConfig();
    }

    /**
     * Each getter returns the section object held by the root itself, not a copy, so writing to
     * its fields changes the live config; those changes reach the file only if something saves the
     * holder.
     */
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

    public static BlazeConfig getBlaze() {
        return root().blaze;
    }

    public static CaveSpiderConfig getCaveSpider() {
        return root().caveSpider;
    }

    public static CreeperConfig getCreeper() {
        return root().creeper;
    }

    public static ElderGuardianConfig getElderGuardian() {
        return root().elderGuardian;
    }

    public static EndermanConfig getEnderman() {
        return root().enderman;
    }

    public static EvokerConfig getEvoker() {
        return root().evoker;
    }

    public static GhastConfig getGhast() {
        return root().ghast;
    }

    public static GuardianConfig getGuardian() {
        return root().guardian;
    }

    public static HoglinConfig getHoglin() {
        return root().hoglin;
    }

    public static HuskConfig getHusk() {
        return root().husk;
    }

    public static PhantomConfig getPhantom() {
        return root().phantom;
    }

    public static PiglinBruteConfig getPiglinBrute() {
        return root().piglinBrute;
    }

    public static PillagerConfig getPillager() {
        return root().pillager;
    }

    public static RavagerConfig getRavager() {
        return root().ravager;
    }

    public static ShulkerConfig getShulker() {
        return root().shulker;
    }

    public static SilverfishConfig getSilverfish() {
        return root().silverfish;
    }

    public static SkeletonConfig getSkeleton() {
        return root().skeleton;
    }

    public static SpiderConfig getSpider() {
        return root().spider;
    }

    public static StrayConfig getStray() {
        return root().stray;
    }

    public static VindicatorConfig getVindicator() {
        return root().vindicator;
    }

    public static WardenConfig getWarden() {
        return root().warden;
    }

    public static WitchConfig getWitch() {
        return root().witch;
    }

    public static WitherConfig getWither() {
        return root().wither;
    }

    public static WitherSkeletonConfig getWitherSkeleton() {
        return root().witherSkeleton;
    }

    public static ZoglinConfig getZoglin() {
        return root().zoglin;
    }

    public static ZombieConfig getZombie() {
        return root().zombie;
    }

    public static ZombieVillagerConfig getZombieVillager() {
        return root().zombieVillager;
    }

    public static ZombifiedPiglinConfig getZombifiedPiglin() {
        return root().zombifiedPiglin;
    }
}
