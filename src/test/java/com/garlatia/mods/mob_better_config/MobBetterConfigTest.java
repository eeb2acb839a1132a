/*
 * Runs the Fabric mob config mod over JSON config files chosen per test and checks the effect on
 * spawned mobs. It covers size, stats and names, spawn copies, boss rolls, loot and experience
 * multipliers, damage scaling, daylight burning, door breaking, trident aim and the mod-menu
 * screen. Each test starts with start(), which wipes the config folder, writes the given files and
 * starts a host with the player joined. The test then drives the world with host.step commands and
 * reads back mobs, drops and orbs with all() and count().
 */
package com.garlatia.mods.mob_better_config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.mob_better_config.ai.CustomBreakDoorGoal;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import example.ExampleHost;
import example.FabricHost;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import me.shedaniel.autoconfig.AutoConfigClient;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1295;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1409;
import net.minecraft.class_1510;
import net.minecraft.class_1542;
import net.minecraft.class_1551;
import net.minecraft.class_1589;
import net.minecraft.class_1621;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class MobBetterConfigTest {
    private static final Path CONFIG = Path.of("run/config/mob_better_config");
    /**
     * Turns boss mode off, so boss rolls cannot change stats or loot in tests that do not cover
     * them.
     */
    private static final String NO_BOSS = "{\"bossMode\": false}";

    /** Starts the Fabric mods over the given config files (name, JSON, ...) and lets the player join. */
    private static FabricHost start(String... files) throws Exception {
        if (Files.exists(CONFIG)) {
            try (Stream<Path> paths = Files.walk(CONFIG)) {
                // The walk is sorted in reverse so files are deleted before the folders that hold
                // them. Deleting a folder that still has entries would fail.
                for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(path);
                }
            }
        }
        Files.createDirectories(CONFIG);
        // The arguments come in pairs of name and JSON. An odd count would throw at files[i + 1].
        // Each pair becomes configurable_<name>.json.
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(CONFIG.resolve("configurable_" + files[i] + ".json"), files[i + 1]);
        }
        ExampleHost host = ExampleHost.start("fabric");
        host.join();
        return host.fabric;
    }

    private static <T extends class_1297> List<T> all(FabricHost host, Class<T> type) {
        // Queries a fixed box around the origin and drops any entity whose method_31481 returns
        // true, such as mobs taken away on peaceful in the tests below.
        return host.world.method_18467(type, new class_238(-100, -100, -100, 100, 300, 100)).stream()
                .filter(entity -> !entity.method_31481()).toList();
    }

    private static int count(FabricHost host, Object item) {
        // Adds up the method_7947 counts of every dropped stack whose item is the same instance as
        // the given one.
        return all(host, class_1542.class).stream().filter(drop -> drop.method_6983().method_7909() == item)
                .mapToInt(drop -> drop.method_6983().method_7947()).sum();
    }

    @Test
    void configFilesAreWrittenWithDefaultsAndEditedValuesAreUsed() throws Exception {
        // Starting with no files writes a default file for each mob, such as slime with
        // healthMultiplier 1.0.
        start();
        assertTrue(Files.readString(CONFIG.resolve("configurable_slime.json")).contains("\"healthMultiplier\": 1.0"));
        assertTrue(Files.exists(CONFIG.resolve("configurable_drowned.json")));

        FabricHost host = start("slime", "{\"healthMultiplier\": 2.5, \"fixedSize\": 2, \"bossMode\": false}");
        host.step("spawn slime");
        assertEquals(10.0f, host.mobs.get("slime").method_6063());
        // The edited file had no CustomName key. After loading it holds "CustomName": true, so the
        // file is rewritten with the keys it lacked.
        assertTrue(Files.readString(CONFIG.resolve("configurable_slime.json")).contains("\"CustomName\": true"));
    }

    @Test
    void modMenuOpensTheConfigScreenOverTheParent() throws Exception {
        FabricHost host = start("ender_dragon", "{\"lootMultiplier\": 4.0}");
        class_437 parent = new class_437(class_2561.method_43470("Mods")) {
        };
        class_437 screen = (class_437) host.modMenus.get("mob_better_config").getModConfigScreenFactory().create(parent);
        AutoConfigClient.ConfigScreen config = (AutoConfigClient.ConfigScreen) screen;
        assertSame(parent, config.parent);
        assertEquals("text.autoconfig.mob_better_config.title", screen.method_25440().getString());
        assertTrue(config.options.contains("text.autoconfig.mob_better_config.option.enderDragon.lootMultiplier = 4.0"));
        assertTrue(config.options.contains("text.autoconfig.mob_better_config.option.slime.bossChance = 0.01"));
        assertTrue(config.options.contains("text.autoconfig.mob_better_config.option.caveSpider.healthMultiplier = 1.0"));
    }

    @Test
    void slimesAndMagmaCubesTakeTheirConfig() throws Exception {
        FabricHost host = start("slime", "{\"fixedSize\": 3, \"sizeMultiplier\": 2.0, \"healthMultiplier\": 2.0, \"attackDamageMultiplier\": 1.5,"
                        + " \"baseMovementSpeed\": 0.1, \"speedPerSize\": 0.05, \"glowing\": true, \"forceAllBoss\": true, \"spawnMultiplier\": 3,"
                        + " \"xpMultiplier\": 2.0, \"despawnInPeaceful\": false, \"damageScalesWithSize\": false, \"fireImmune\": true}",
                "magma_cube", "{\"fixedSize\": 5, \"CustomName\": false, \"bossMode\": false, \"damageScalesWithSize\": false}");
        host.step("spawn slime");
        class_1621 slime = (class_1621) host.mobs.get("slime");
        // The expected 6 equals fixedSize 3 × sizeMultiplier 2.0.
        assertEquals(6, slime.method_7152());
        assertEquals(216.0f, slime.method_6032());
        assertEquals(18.0, slime.method_5996(class_5134.field_23721).method_6201());
        // 0.4 equals baseMovementSpeed 0.1 + 6 × speedPerSize 0.05. The tolerance absorbs
        // floating-point error in that sum.
        assertEquals(0.4, slime.method_5996(class_5134.field_23719).method_6201(), 1e-9);
        assertTrue(slime.method_5851());
        assertTrue(slime.method_5477().getString().startsWith("Boss "));
        List<class_1621> slimes = all(host, class_1621.class);
        // spawnMultiplier 3 gives three slimes: the one spawned and two copies tagged
        // mob_better_config_spawned.
        assertEquals(3, slimes.size());
        assertEquals(2, slimes.stream().filter(copy -> copy.method_5752().contains("mob_better_config_spawned") && copy.method_6063() == 72.0f).count());

        host.step("spawn magma_cube");
        class_1589 cube = (class_1589) host.mobs.get("magma_cube");
        assertEquals(5, cube.method_7152());
        assertFalse(cube.method_16914());
        // The magma cube counts in this query too, so three slimes plus one cube make four.
        assertEquals(4, all(host, class_1621.class).size());

        // without size scaling a hit deals what a size-1 one of its kind would (a magma cube's adds 2)
        slime.method_20803(100);
        float health = host.player.method_6032();
        host.player.method_64419(new class_1282("mob", slime, slime), 18.0f);
        // An 18-point hit takes 3 health when damageScalesWithSize is off, and the cube's 7-point
        // hit below takes 3 more. Once scaling is turned on, the same 7-point hit takes the full
        // 7, for 13 in total.
        assertEquals(health - 3.0f, host.player.method_6032());
        host.step("tick 10");
        assertEquals(0, slime.method_20802());
        host.player.method_64419(new class_1282("mob", cube, cube), 7.0f);
        assertEquals(health - 6.0f, host.player.method_6032());
        ModConfigs.getMagmaCube().damageScalesWithSize = true;
        host.step("tick 10");
        host.player.method_64419(new class_1282("mob", cube, cube), 7.0f);
        assertEquals(health - 13.0f, host.player.method_6032());

        host.step("kill slime");
        // An orb of value 10 is expected after the kill with xpMultiplier 2.0.
        assertTrue(all(host, class_1303.class).stream().anyMatch(orb -> orb.method_5919() == 10));

        host.step("difficulty peaceful");
        host.step("tick 1");
        // Under peaceful the count falls from four to two and the cube is gone, even though the
        // slime config sets despawnInPeaceful false.
        assertEquals(2, all(host, class_1621.class).size());
        assertTrue(cube.method_31481());
    }

    @Test
    void slimeLootIsMultipliedAndSlimesDespawnOnPeaceful() throws Exception {
        FabricHost host = start("slime", "{\"fixedSize\": 1, \"spawnMultiplier\": 6, \"lootMultiplier\": 3.0, \"bossMode\": false}");
        host.step("spawn slime");
        for (class_1621 slime : all(host, class_1621.class)) {
            slime.method_6078(new class_1282("player", host.player, host.player));
        }
        int balls = count(host, class_1802.field_8777);
        // With lootMultiplier 3.0 the total must be a positive multiple of 3. The exact count
        // varies from run to run.
        assertTrue(balls > 0 && balls % 3 == 0, "slime balls: " + balls);

        host.step("spawn slime");
        host.world.setDifficulty(class_1267.field_5801);
        host.step("tick 1");
        assertTrue(all(host, class_1621.class).isEmpty());
    }

    @Test
    void drownedTakeTheirConfig() throws Exception {
        FabricHost host = start("drowned", "{\"health\": 40.0, \"attackDamage\": 6.0, \"armor\": 5.0, \"tridentChance\": 1.0,"
                + " \"nautilusShellChance\": 1.0, \"canBreakDoors\": true, \"doorBreakMode\": 5, \"forceAllBoss\": true,"
                + " \"bossHealthMultiplier\": 2.0, \"spawnMultiplier\": 2, \"tridentInaccuracy\": 0.0, \"burnSeconds\": 5,"
                + " \"aggressiveSwimming\": false}");
        host.step("spawn drowned");
        class_1551 drowned = (class_1551) host.mobs.get("drowned");
        // 80.0 is health 40.0 × bossHealthMultiplier 2.0, since forceAllBoss makes this drowned a
        // boss.
        assertEquals(80.0f, drowned.method_6032());
        assertEquals(12.0, drowned.method_5996(class_5134.field_23721).method_6201());
        assertEquals(5.0, drowned.method_5996(class_5134.field_23724).method_6201());
        assertEquals(class_1802.field_8547, drowned.method_6047().method_7909());
        assertEquals(class_1802.field_8864, drowned.method_6118(class_1304.field_6171).method_7909());
        assertEquals(2, all(host, class_1551.class).size());

        assertTrue(((class_1409) drowned.method_5942()).canOpenDoors());
        // The custom door goal is added at priority 1 and sits first in the goal list.
        assertEquals(1, drowned.getGoalSelector().goals().get(0).priority());
        assertTrue(drowned.getGoalSelector().goals().get(0).goal() instanceof CustomBreakDoorGoal);
        drowned.field_5976 = true;
        // No block breaks during the first 59 ticks. On the 60th tick the block at (3, 64, 1)
        // breaks.
        host.step("tick 59");
        assertTrue(host.world.brokenBlocks.isEmpty());
        assertEquals(100, drowned.method_20802());
        host.step("tick 1");
        assertEquals(List.of(new class_2338(3, 64, 1)), host.world.brokenBlocks);

        drowned.method_5980(host.player);
        class_1685 trident = new class_1685(host.world, drowned, new class_1799(class_1802.field_8547));
        host.world.method_8649(trident);
        class_243 velocity = trident.method_18798();
        // With tridentInaccuracy 0.0 the trident's speed is exactly 1.6, and its velocity has a
        // negative x part and no z part.
        assertEquals(1.6, velocity.method_1033(), 1e-6);
        assertTrue(velocity.field_1352 < 0 && velocity.field_1350 == 0);
    }

    @Test
    void theDragonGlowsItsBreathHitsHarderOnceAndItsLootIsMultiplied() throws Exception {
        FabricHost host = start("ender_dragon", "{\"glowing\": true, \"dragonBreathDamageMultiplier\": 3.0, \"lootMultiplier\": 2.0}");
        host.step("spawn ender_dragon");
        class_1309 dragon = host.mobs.get("ender_dragon");
        assertTrue(dragon.method_5851());

        class_1295 breath = new class_1295(host.world, 0, 64, 0);
        breath.method_5607(dragon);
        host.player.method_64419(new class_1282("dragon_breath", breath, dragon), 2);
        // The breath hit is dealt by an entity owned by the dragon, so
        // dragonBreathDamageMultiplier 3.0 applies to it.
        assertEquals(14.0f, host.player.method_6032());

        host.world.method_8649(new class_1542(host.world, dragon.method_23317(), 64, 0, new class_1799(class_1802.field_8135, 3)));
        host.step("kill ender_dragon");
        // Three items lie on the ground when the dragon dies, and lootMultiplier 2.0 makes them 6.
        assertEquals(6, count(host, class_1802.field_8135));
    }

    @Test
    void aBossDropsItsLootAndExperienceTimesTheBossMultipliers() throws Exception {
        FabricHost host = start("drowned", "{\"nautilusShellChance\": 1.0, \"forceAllBoss\": true, \"bossLootMultiplier\": 3.0,"
                + " \"bossXpMultiplier\": 10.0, \"CustomName\": false}");
        host.step("spawn drowned");
        assertEquals("Boss Drowned", host.mobs.get("drowned").method_5477().getString());
        host.step("kill drowned");
        // With bossLootMultiplier 3.0 the one guaranteed shell becomes 3, and with
        // bossXpMultiplier 10.0 an orb of value 90 appears. CustomName false still yields the name
        // "Boss Drowned".
        assertEquals(3, count(host, class_1802.field_8864));
        assertTrue(all(host, class_1303.class).stream().anyMatch(orb -> orb.method_5919() == 90));

        host = start("drowned", "{\"nautilusShellChance\": 1.0, \"bossMode\": false}");
        host.step("spawn drowned");
        host.step("kill drowned");
        assertEquals(1, count(host, class_1802.field_8864));
    }

    @Test
    void initializedMobsAreNotConfiguredAgainAndBossRollsFollowTheSettings() throws Exception {
        FabricHost host = start("slime", "{\"fixedSize\": 2, \"healthMultiplier\": 2.0, \"spawnMultiplier\": 2, \"bossChance\": 0.5}",
                "magma_cube", "{\"forceAllBoss\": true, \"bossMode\": false}");
        host.step("spawn slime");
        class_1621 slime = (class_1621) host.mobs.get("slime");
        float health = slime.method_6063();
        // Firing the load event again on a mob that is already set up must not apply the health
        // multiplier a second time.
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(slime, host.world);
        assertEquals(health, slime.method_6063());
        assertEquals(2, all(host, class_1621.class).size());

        for (int i = 0; i < 40; i++) {
            host.step("spawn slime");
        }
        long bosses = all(host, class_1621.class).stream().filter(s -> s.method_5752().contains("mob_better_config_boss")).count();
        // With bossChance 0.5 the boss count is random, so the test only checks that it falls
        // within a range.
        assertTrue(bosses > 5 && bosses < 36, "bosses: " + bosses);

        host.step("spawn magma_cube");
        // The magma cube has forceAllBoss true but bossMode false, and it is not tagged as a boss,
        // so bossMode gates forceAllBoss.
        assertFalse(host.mobs.get("magma_cube").method_5752().contains("mob_better_config_boss"));
    }

    @Test
    void lootRulesMultiplyOnlyFreshDropsAndRollTheFraction() throws Exception {
        FabricHost host = start();
        host.step("spawn ender_dragon");
        class_1309 dragon = host.mobs.get("ender_dragon");
        class_1542 old = new class_1542(host.world, 0, 64, 0, new class_1799(class_1802.field_8511, 5));
        host.world.method_8649(old);
        // The tick makes the old stack pre-existing. Only the stack spawned after it counts as a
        // fresh drop.
        host.step("tick 1");
        class_1542 fresh = new class_1542(host.world, 3, 64, 0, new class_1799(class_1802.field_8777, 4));
        host.world.method_8649(fresh);
        // 4 × 0.5 gives 2 for the fresh stack, and the old stack of 5 is left alone.
        LootUtil.applyLootMultiplier(null, host.world, dragon, 0.5);
        assertEquals(2, fresh.method_6983().method_7947());
        assertEquals(5, old.method_6983().method_7947());
        LootUtil.applyLootMultiplier(null, host.world, dragon, 1.25);
        // 2 × 1.25 = 2.5, so the fractional half is rolled and the stack ends at 2 or 3.
        assertTrue(List.of(2, 3).contains(fresh.method_6983().method_7947()));
        LootUtil.applyLootMultiplier(null, host.world, dragon, 0.0);
        // A multiplier of 0.0 removes the fresh drop completely.
        assertTrue(fresh.method_31481());
    }

    @Test
    void daylightBurnAndDoorBreakingRules() throws Exception {
        FabricHost host = start("drowned", NO_BOSS);
        host.step("spawn drowned");
        class_1551 drowned = (class_1551) host.mobs.get("drowned");
        drowned.method_20803(0);
        drowned.touchingWater = true;
        // Each call here leaves the fire counter at 0, except one. Touching water, wearing the
        // head item, and passing true as the fourth or fifth boolean all prevent it, and so does
        // the evening set at time 14000.
        DaylightBurnUtil.handleDaylightBurn(drowned, true, false, 8, true);
        assertEquals(0, drowned.method_20802());
        drowned.touchingWater = false;
        drowned.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
        DaylightBurnUtil.handleDaylightBurn(drowned, true, false, 8, true);
        assertEquals(0, drowned.method_20802());
        DaylightBurnUtil.handleDaylightBurn(drowned, true, false, 8, false);
        // The one call that does set the counter gives 160, which is 20 times the 8 passed in.
        assertEquals(160, drowned.method_20802());
        DaylightBurnUtil.handleDaylightBurn(drowned, true, true, 8, false);
        assertEquals(0, drowned.method_20802());
        host.world.setTimeOfDay(14000);
        DaylightBurnUtil.handleDaylightBurn(drowned, true, false, 8, false);
        assertEquals(0, drowned.method_20802());

        CustomBreakDoorGoal goal = new CustomBreakDoorGoal(drowned, 1);
        drowned.field_5976 = true;
        // The goal's method_6264 follows the field_19388 game rule: false while the rule is off,
        // true once it is on.
        host.world.method_64395().set(class_1928.field_19388, false);
        assertFalse(goal.method_6264());
        host.world.method_64395().set(class_1928.field_19388, true);
        assertTrue(goal.method_6264());
    }
}
