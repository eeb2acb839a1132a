/*
 * Gathers one settings object per mob into a single AutoConfig config. Extending
 * PartitioningSerializer.GlobalData lets a PartitioningSerializer write each field to its own
 * file, named by the @Config annotation on that field's class, so the names in the section classes
 * decide the files. Every field starts as a fresh instance, so each section has its defaults
 * before anything is read. ModConfigs reads each section out of the object this class is loaded
 * into, one getter per field here and in the same order.
 */
package com.garlatia.mods.mob_better_config.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

/**
 * Names the combined config that AutoConfig registers; the section files take the names given on
 * each section class instead.
 */
@Config(name = "mob_better_config")
public class MobBetterConfigRoot extends PartitioningSerializer.GlobalData {

    /**
     * Category puts each section on its own tab in the generated screen, and TransitiveObject lays
     * out the section's fields directly on that tab rather than as one nested entry; every field
     * below follows this same pattern.
     */
    @ConfigEntry.Category("drowned")
    @ConfigEntry.Gui.TransitiveObject
    public DrownedConfig drowned = new DrownedConfig();

    /**
     * The category id, not the Java field name, labels the tab; ids here use snake_case while
     * fields use camelCase, and the two are kept apart.
     */
    @ConfigEntry.Category("ender_dragon")
    @ConfigEntry.Gui.TransitiveObject
    public EnderDragonConfig enderDragon = new EnderDragonConfig();

    /**
     * After the first four sections, the rest run alphabetically from blaze to zombified_piglin.
     */
    @ConfigEntry.Category("magma_cube")
    @ConfigEntry.Gui.TransitiveObject
    public MagmaCubeConfig magmaCube = new MagmaCubeConfig();

    @ConfigEntry.Category("slime")
    @ConfigEntry.Gui.TransitiveObject
    public SlimeConfig slime = new SlimeConfig();

    @ConfigEntry.Category("blaze")
    @ConfigEntry.Gui.TransitiveObject
    public BlazeConfig blaze = new BlazeConfig();

    @ConfigEntry.Category("cave_spider")
    @ConfigEntry.Gui.TransitiveObject
    public CaveSpiderConfig caveSpider = new CaveSpiderConfig();

    @ConfigEntry.Category("creeper")
    @ConfigEntry.Gui.TransitiveObject
    public CreeperConfig creeper = new CreeperConfig();

    @ConfigEntry.Category("elder_guardian")
    @ConfigEntry.Gui.TransitiveObject
    public ElderGuardianConfig elderGuardian = new ElderGuardianConfig();

    @ConfigEntry.Category("enderman")
    @ConfigEntry.Gui.TransitiveObject
    public EndermanConfig enderman = new EndermanConfig();

    @ConfigEntry.Category("evoker")
    @ConfigEntry.Gui.TransitiveObject
    public EvokerConfig evoker = new EvokerConfig();

    @ConfigEntry.Category("ghast")
    @ConfigEntry.Gui.TransitiveObject
    public GhastConfig ghast = new GhastConfig();

    @ConfigEntry.Category("guardian")
    @ConfigEntry.Gui.TransitiveObject
    public GuardianConfig guardian = new GuardianConfig();

    @ConfigEntry.Category("hoglin")
    @ConfigEntry.Gui.TransitiveObject
    public HoglinConfig hoglin = new HoglinConfig();

    @ConfigEntry.Category("husk")
    @ConfigEntry.Gui.TransitiveObject
    public HuskConfig husk = new HuskConfig();

    /**
     * Each section is a separate object and file, so the same field name in two sections gives two
     * separate stored values.
     */
    @ConfigEntry.Category("phantom")
    @ConfigEntry.Gui.TransitiveObject
    public PhantomConfig phantom = new PhantomConfig();

    @ConfigEntry.Category("piglin_brute")
    @ConfigEntry.Gui.TransitiveObject
    public PiglinBruteConfig piglinBrute = new PiglinBruteConfig();

    @ConfigEntry.Category("pillager")
    @ConfigEntry.Gui.TransitiveObject
    public PillagerConfig pillager = new PillagerConfig();

    @ConfigEntry.Category("ravager")
    @ConfigEntry.Gui.TransitiveObject
    public RavagerConfig ravager = new RavagerConfig();

    @ConfigEntry.Category("shulker")
    @ConfigEntry.Gui.TransitiveObject
    public ShulkerConfig shulker = new ShulkerConfig();

    @ConfigEntry.Category("silverfish")
    @ConfigEntry.Gui.TransitiveObject
    public SilverfishConfig silverfish = new SilverfishConfig();

    @ConfigEntry.Category("skeleton")
    @ConfigEntry.Gui.TransitiveObject
    public SkeletonConfig skeleton = new SkeletonConfig();

    @ConfigEntry.Category("spider")
    @ConfigEntry.Gui.TransitiveObject
    public SpiderConfig spider = new SpiderConfig();

    @ConfigEntry.Category("stray")
    @ConfigEntry.Gui.TransitiveObject
    public StrayConfig stray = new StrayConfig();

    @ConfigEntry.Category("vindicator")
    @ConfigEntry.Gui.TransitiveObject
    public VindicatorConfig vindicator = new VindicatorConfig();

    /**
     * Initializing with new makes the default section; when a file is read the loaded object takes
     * the place of this instance.
     */
    @ConfigEntry.Category("warden")
    @ConfigEntry.Gui.TransitiveObject
    public WardenConfig warden = new WardenConfig();

    @ConfigEntry.Category("witch")
    @ConfigEntry.Gui.TransitiveObject
    public WitchConfig witch = new WitchConfig();

    @ConfigEntry.Category("wither")
    @ConfigEntry.Gui.TransitiveObject
    public WitherConfig wither = new WitherConfig();

    @ConfigEntry.Category("wither_skeleton")
    @ConfigEntry.Gui.TransitiveObject
    public WitherSkeletonConfig witherSkeleton = new WitherSkeletonConfig();

    @ConfigEntry.Category("zoglin")
    @ConfigEntry.Gui.TransitiveObject
    public ZoglinConfig zoglin = new ZoglinConfig();

    @ConfigEntry.Category("zombie")
    @ConfigEntry.Gui.TransitiveObject
    public ZombieConfig zombie = new ZombieConfig();

    @ConfigEntry.Category("zombie_villager")
    @ConfigEntry.Gui.TransitiveObject
    public ZombieVillagerConfig zombieVillager = new ZombieVillagerConfig();

    /**
     * ModConfigs has a matching getter for this field and each one above it, so a field added
     * later is reachable through ModConfigs only once a getter is added there too.
     */
    @ConfigEntry.Category("zombified_piglin")
    @ConfigEntry.Gui.TransitiveObject
    public ZombifiedPiglinConfig zombifiedPiglin = new ZombifiedPiglinConfig();
}
