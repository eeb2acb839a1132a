/*
 * Checks the mob rules in a live Fabric example world. Each test builds a fresh host through
 * start(). It changes fields of the mobs' live config objects, either by reflection through
 * config() and set() or through the ModConfigs getters. It then drives the world with host.step
 * commands such as "spawn zombie", "kill zombie", "hurt warden 2" and "tick 1", and reads back the
 * entities that result. The reflective helpers let one loop cover every mob in MOBS, while the
 * ModConfigs calls reach fields that only one mob has. The experience and loot loops set each
 * multiplier back to 1.0 after its kill, so the next mob's drops are not multiplied as well.
 */
package com.garlatia.mods.mob_better_config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.mob_better_config.ai.CustomBreakDoorGoal;
import com.garlatia.mods.mob_better_config.config.MobBetterConfigRoot;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import example.ExampleHost;
import example.FabricHost;
import java.util.List;
import java.util.Map;
import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1472;
import net.minecraft.class_1542;
import net.minecraft.class_1571;
import net.minecraft.class_1634;
import net.minecraft.class_1667;
import net.minecraft.class_1669;
import net.minecraft.class_1676;
import net.minecraft.class_1686;
import net.minecraft.class_1687;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

/** The rules of the 28 mobs whose handlers delegate to events.XxxEvents. */
class MobRulesTest {
    /**
     * Every key of FabricHost.MOBS except slime, magma_cube, drowned and ender_dragon. Each name
     * serves both as the source of a config field name in config() and as the argument of
     * host.step spawn and kill.
     */
    private static final List<String> MOBS = FabricHost.MOBS.keySet().stream()
            .filter(mob -> !List.of("slime", "magma_cube", "drowned", "ender_dragon").contains(mob)).toList();
    /** The base of the extra experience each death handler adds, (xpMultiplier - 1) * base. */
    private static final Map<String, Integer> XP_BASE = Map.ofEntries(Map.entry("blaze", 10), Map.entry("phantom", 5),
            Map.entry("piglin_brute", 20), Map.entry("pillager", 5), Map.entry("ravager", 20), Map.entry("shulker", 5),
            Map.entry("silverfish", 5), Map.entry("skeleton", 5), Map.entry("spider", 5), Map.entry("stray", 5),
            Map.entry("vindicator", 5), Map.entry("warden", 5), Map.entry("witch", 5), Map.entry("wither", 50),
            Map.entry("wither_skeleton", 5), Map.entry("zoglin", 5), Map.entry("zombie", 5),
            Map.entry("zombie_villager", 5), Map.entry("zombified_piglin", 5));

    /** Starts the Fabric mods, lets the player join, and turns off the random boss roll and names. */
    private static FabricHost start() throws Exception {
        ExampleHost example = ExampleHost.start("fabric");
        example.join();
        // Both flags are written by name, so the config of every mob in MOBS must have public
        // fields called exactly bossMode and CustomName, or getField throws NoSuchFieldException
        // before any test body runs.
        for (String mob : MOBS) {
            set(config(mob), "bossMode", false);
            set(config(mob), "CustomName", false);
        }
        return example.fabric;
    }

    /** The live config of a mob, by the example's name for it. */
    private static Object config(String mob) throws Exception {
        // Builds the camelCase field name: the first word stays as it is and each later word gets
        // its first letter upper-cased, so "zombie_villager" becomes "zombieVillager" and
        // "piglin_brute" becomes "piglinBrute". That field is then read from the config object
        // AutoConfig currently holds.
        StringBuilder field = new StringBuilder();
        for (String word : mob.split("_")) {
            field.append(field.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return MobBetterConfigRoot.class.getField(field.toString()).get(AutoConfig.getConfigHolder(MobBetterConfigRoot.class).getConfig());
    }

    /**
     * Writes a public field through reflection. The boxed value must fit the field's type, so
     * multipliers are passed as doubles like 3.0 and flags as booleans; a mismatch makes Field.set
     * throw IllegalArgumentException.
     */
    private static void set(Object config, String field, Object value) throws Exception {
        config.getClass().getField(field).set(config, value);
    }

    /**
     * Places the entity two blocks along x from the player at height 64. Instances of class_1676
     * get their owner through method_7432 before the entity is added to the world, so the handlers
     * that run on adding already see the owner. The same entity is returned so the test can
     * inspect it after those handlers ran.
     */
    private static <T extends class_1297> T spawn(FabricHost host, T entity, class_1297 owner) {
        entity.method_5808(host.player.method_23317() + 2, 64, 0, 0, 0);
        if (entity instanceof class_1676 projectile) {
            projectile.method_7432(owner);
        }
        host.world.method_8649(entity);
        return entity;
    }

    /**
     * A snapshot of the world's current entities; comparing one taken before a kill with one taken
     * after isolates what the kill added.
     */
    private static List<class_1297> entities(FabricHost host) {
        return java.util.stream.StreamSupport.stream(host.world.method_27909().spliterator(), false).toList();
    }

    /** Damage the target takes from one hit, once the hurt cooldown of an earlier hit is over. */
    private static float damage(class_1309 target, class_1282 source, float amount) {
        for (int i = 0; i < 10; i++) {
            target.method_5773();
        }
        // The result is the drop in method_6032 across the single method_64419 call. A hit the
        // handlers cancel reads as 0, and a multiplied one reads as amount times the multiplier,
        // as long as the target has that much left to lose.
        float before = target.method_6032();
        target.method_64419(source, amount);
        return before - target.method_6032();
    }

    @Test
    void everyMobTakesItsSpawnSettingsOnce() throws Exception {
        FabricHost host = start();
        for (String mob : MOBS) {
            set(config(mob), "healthMultiplier", 2.0);
            set(config(mob), "attackDamageMultiplier", 3.0);
            set(config(mob), "glowing", true);
            // An unmodified instance built straight from the FabricHost.MOBS factory, never added
            // through host.step, is the baseline the spawned mob is compared with.
            class_1309 vanilla = FabricHost.MOBS.get(mob).apply(host.world);
            host.step("spawn " + mob);
            class_1309 spawned = host.mobs.get(mob);
            // With healthMultiplier 2.0, method_6063 of the spawned mob must be twice the
            // baseline's (20 becomes 40), and method_6032 must already equal that raised value.
            assertEquals(2 * vanilla.method_6063(), spawned.method_6063(), mob);
            assertEquals(spawned.method_6063(), spawned.method_6032(), mob);
            // Only mobs whose baseline has an attribute for class_5134.field_23721 are checked.
            // Its base value must be three times the baseline's within 1e-9, so 3.0 becomes 9.0.
            if (vanilla.method_5996(class_5134.field_23721) != null) {
                assertEquals(3 * vanilla.method_5996(class_5134.field_23721).method_6201(), spawned.method_5996(class_5134.field_23721).method_6201(), 1e-9, mob);
            }
            assertTrue(spawned.method_5851(), mob);

            // Firing the load event again simulates the same mob being loaded a second time. The
            // value must stay at twice the baseline rather than becoming four times, so the spawn
            // settings are applied once per mob.
            ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(spawned, host.world);
            assertEquals(2 * vanilla.method_6063(), spawned.method_6063(), mob + " loaded again");
        }
    }

    @Test
    void zombiesAndSkeletonsGetArmorAndZombiesAndVindicatorsBreakDoors() throws Exception {
        FabricHost host = start();
        // A chance of 1.0 leaves nothing to luck, so each of the four class_1304 slots checked
        // below must hold a non-empty stack on both the zombie and the skeleton.
        ModConfigs.getZombie().armorChance = 1.0f;
        ModConfigs.getZombie().canBreakDoors = true;
        ModConfigs.getSkeleton().armorChance = 1.0f;
        ModConfigs.getVindicator().canBreakDoors = true;
        ModConfigs.getVindicator().doorBreakMode = 5;
        for (String mob : List.of("zombie", "skeleton", "vindicator")) {
            host.step("spawn " + mob);
        }
        for (class_1304 slot : List.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166)) {
            assertFalse(host.mobs.get("zombie").method_6118(slot).method_7960());
            assertFalse(host.mobs.get("skeleton").method_6118(slot).method_7960());
        }
        for (String mob : List.of("zombie", "vindicator")) {
            // The cast to class_1308 is needed to reach getGoalSelector, because host.mobs holds
            // class_1309 values. The check only requires that some registered goal is a
            // CustomBreakDoorGoal; it does not test how doorBreakMode 5 is used.
            assertTrue(((class_1308) host.mobs.get(mob)).getGoalSelector().goals().stream().anyMatch(goal -> goal.goal() instanceof CustomBreakDoorGoal), mob);
        }
    }

    @Test
    void experienceMultipliersDropTheExtraOrbs() throws Exception {
        FabricHost host = start();
        // The phantom starts at 1.0 before the loop. Each mob is then set to 3.0 only around its
        // own spawn and kill and is put back to 1.0 right after.
        ModConfigs.getPhantom().xpMultiplier = 1.0;
        for (Map.Entry<String, Integer> mob : XP_BASE.entrySet()) {
            set(config(mob.getKey()), "xpMultiplier", 3.0);
            host.step("spawn " + mob.getKey());
            // Taken after the spawn and before the kill, so only entities the kill adds pass the
            // filter below.
            List<class_1297> before = entities(host);
            host.step("kill " + mob.getKey());
            set(config(mob.getKey()), "xpMultiplier", 1.0);
            // With multiplier 3.0 the extra is (3 - 1) * base, so a new class_1303 whose
            // method_5919 is 2 * base must appear: 20 for blaze, 100 for wither, 10 for a base of
            // 5.
            assertTrue(entities(host).stream().filter(entity -> !before.contains(entity))
                    .anyMatch(entity -> entity instanceof class_1303 orb && orb.method_5919() == 2 * mob.getValue()), mob.getKey());
        }
    }

    @Test
    void lootMultipliersMultiplyTheDrops() throws Exception {
        FabricHost host = start();
        for (String mob : MOBS) {
            if (mob.equals("cave_spider") || mob.equals("ghast")) {
                continue;
            }
            set(config(mob), "lootMultiplier", 3.0);
            host.step("spawn " + mob);
            class_1309 spawned = host.mobs.get(mob);
            // A stack of two class_1802.field_8606 is placed at the mob's x before the kill. With
            // lootMultiplier 3.0 it must read 6 afterwards (2 × 3), so the kill handler is
            // expected to multiply this item entity as part of the mob's drops.
            class_1542 drop = new class_1542(host.world, spawned.method_23317(), 64, 0, new class_1799(class_1802.field_8606, 2));
            host.world.method_8649(drop);
            host.step("kill " + mob);
            set(config(mob), "lootMultiplier", 1.0);
            assertEquals(6, drop.method_6983().method_7947(), mob);
        }
    }

    @Test
    void evokerFangsVexesAndSheepFollowTheConfig() throws Exception {
        FabricHost host = start();
        ModConfigs.getEvoker().allowFangs = false;
        // With allowFangs false, a freshly added class_1669 must come back with method_31481 true.
        // After the flag is set back to true the next one stays, and that live one is the direct
        // source of the hit below.
        assertTrue(spawn(host, new class_1669(class_1299.field_6060, host.world), null).method_31481());
        ModConfigs.getEvoker().allowFangs = true;
        class_1669 fangs = spawn(host, new class_1669(class_1299.field_6060, host.world), null);
        assertFalse(fangs.method_31481());

        ModConfigs.getEvoker().fangDamageMultiplier = 2.0;
        host.step("spawn evoker");
        host.step("spawn zombie");
        // fangDamageMultiplier 2.0 on a 3.0 hit whose direct entity is the fangs and whose
        // attacker is the evoker: 3.0 × 2.0 = 6.0 taken by the zombie.
        assertEquals(6.0f, damage(host.mobs.get("zombie"), new class_1282("magic", fangs, host.mobs.get("evoker")), 3.0f));

        ModConfigs.getEvoker().maxVexes = 2;
        List<class_1634> vexes = List.of(new class_1634(class_1299.field_6059, host.world), new class_1634(class_1299.field_6059, host.world),
                new class_1634(class_1299.field_6059, host.world));
        vexes.forEach(vex -> spawn(host, vex, null));
        // With maxVexes 2, the first two vexes stay and the third is removed when it is added,
        // giving false, false, true, even though none of them has an owner.
        assertEquals(List.of(false, false, true), vexes.stream().map(class_1297::method_31481).toList());
        ModConfigs.getEvoker().allowVexes = false;
        assertTrue(spawn(host, new class_1634(class_1299.field_6059, host.world), null).method_31481());

        // Each dye change is followed by a tick. While allowSheepConversion is true the sheep
        // keeps the second color set, field_7964. Once it is false, the same two steps must leave
        // the sheep on field_7966.
        class_1472 sheep = spawn(host, new class_1472(class_1299.field_6115, host.world), null);
        sheep.method_6631(class_1767.field_7966);
        host.step("tick 1");
        sheep.method_6631(class_1767.field_7964);
        host.step("tick 1");
        assertEquals(class_1767.field_7964, sheep.method_6633());
        ModConfigs.getEvoker().allowSheepConversion = false;
        sheep.method_6631(class_1767.field_7966);
        host.step("tick 1");
        sheep.method_6631(class_1767.field_7964);
        host.step("tick 1");
        assertEquals(class_1767.field_7966, sheep.method_6633());
    }

    @Test
    void witherSkullsStrayArrowsAndWardenHitsDealTheirMultipliedDamage() throws Exception {
        FabricHost host = start();
        ModConfigs.getWither().skullDamageMultiplier = 2.0;
        ModConfigs.getStray().arrowDamageMultiplier = 3.0;
        ModConfigs.getWarden().hitDamageMultiplier = 4.0;
        for (String mob : List.of("wither", "stray", "warden", "zombie")) {
            host.step("spawn " + mob);
        }
        class_1309 zombie = host.mobs.get("zombie");
        // The zombie's field_23716 base and its method_6033 value are raised to 1000, so the five
        // hits below, which add up to 38.5, are measured in full.
        zombie.method_5996(class_5134.field_23716).method_6192(1000);
        zombie.method_6033(1000);
        class_1687 skull = new class_1687(class_1299.field_6130, host.world);
        // Skull hit: 4.0 × skullDamageMultiplier 2.0 = 8.0.
        assertEquals(8.0f, damage(zombie, new class_1282("wither_skull", skull, host.mobs.get("wither")), 4.0f));
        class_1667 arrow = new class_1667(class_1299.field_6122, host.world);
        arrow.method_7432(host.mobs.get("stray"));
        // An arrow owned by the stray deals 2.0 × 3.0 = 6.0. The same arrow re-owned by the player
        // deals just 2.0, so the multiplier depends on the stray being the shooter.
        assertEquals(6.0f, damage(zombie, new class_1282("arrow", arrow, host.mobs.get("stray")), 2.0f));
        arrow.method_7432(host.player);
        assertEquals(2.0f, damage(zombie, new class_1282("arrow", arrow, host.player), 2.0f));
        // Warden melee: 5.0 × 4.0 = 20.0, and with 0.5 it is 2.5, so a multiplier below one lowers
        // damage too.
        assertEquals(20.0f, damage(zombie, new class_1282("mob", host.mobs.get("warden"), host.mobs.get("warden")), 5.0f));
        ModConfigs.getWarden().hitDamageMultiplier = 0.5;
        assertEquals(2.5f, damage(zombie, new class_1282("mob", host.mobs.get("warden"), host.mobs.get("warden")), 5.0f));
    }

    @Test
    void skeletonAndStrayArrowsFlyAtTheirVelocity() throws Exception {
        FabricHost host = start();
        ModConfigs.getSkeleton().arrowVelocityMultiplier = 2.0;
        ModConfigs.getStray().arrowVelocityMultiplier = 3.0;
        host.step("spawn skeleton");
        host.step("spawn stray");
        // Each shooter maps to the expected x velocity of an arrow started at (1, 0, 0): 2.0 for
        // the skeleton, 3.0 for the stray, and an unchanged 1.0 when the player owns it. Because
        // spawn() sets the owner before adding the arrow, the multiplier has to be applied when
        // the arrow is added.
        for (Map.Entry<class_1309, Double> shooter : Map.of(host.mobs.get("skeleton"), 2.0, host.mobs.get("stray"), 3.0, host.player, 1.0).entrySet()) {
            class_1667 arrow = new class_1667(class_1299.field_6122, host.world);
            arrow.method_18800(1, 0, 0);
            spawn(host, arrow, shooter.getKey());
            assertEquals(shooter.getValue(), arrow.method_18798().field_1352, 1e-9);
        }
    }

    @Test
    void wardenTurnsOnItsAttackerAndHitsBackAtShooters() throws Exception {
        FabricHost host = start();
        ModConfigs.getWarden().projectileRetaliationDamage = 5.0;
        host.step("spawn warden");
        class_1308 warden = (class_1308) host.mobs.get("warden");
        host.step("hurt warden 2");
        // The hurt step comes from the player, so the warden's method_5968 must then be that same
        // player object.
        assertSame(host.player, warden.method_5968());
        class_1667 arrow = new class_1667(class_1299.field_6122, host.world);
        arrow.method_7432(host.player);
        float health = host.player.method_6032();
        // A player-owned arrow hitting the warden must cost the player exactly
        // projectileRetaliationDamage, 5.0, whatever the 2.0 the arrow itself dealt.
        warden.method_64419(new class_1282("arrow", arrow, host.player), 2.0f);
        assertEquals(health - 5.0f, host.player.method_6032());
    }

    @Test
    void guardianThornsHoglinHitsAndHuskSlownessFollowTheConfig() throws Exception {
        FabricHost host = start();
        ModConfigs.getGuardian().thornsDamage = 3.0;
        ModConfigs.getHoglin().hitDamageMultiplier = 2.0;
        ModConfigs.getHusk().slowTicks = 2;
        ModConfigs.getHusk().slowMultiplier = 0.5;
        for (String mob : List.of("guardian", "hoglin", "husk", "zombie")) {
            host.step("spawn " + mob);
        }
        float health = host.player.method_6032();
        // Hurting the guardian by 1 must send thornsDamage 3.0 back to the player.
        host.step("hurt guardian 1");
        assertEquals(health - 3.0f, host.player.method_6032());

        class_1309 zombie = host.mobs.get("zombie");
        // Hoglin hits: 3.0 × 2.0 = 6.0, then 3.0 × 0.5 = 1.5.
        assertEquals(6.0f, damage(zombie, new class_1282("mob", host.mobs.get("hoglin"), host.mobs.get("hoglin")), 3.0f));
        ModConfigs.getHoglin().hitDamageMultiplier = 0.5;
        assertEquals(1.5f, damage(zombie, new class_1282("mob", host.mobs.get("hoglin"), host.mobs.get("hoglin")), 3.0f));

        double speed = zombie.method_5996(class_5134.field_23719).method_6201();
        // One husk hit with slowMultiplier 0.5 halves the field_23719 base. It is still halved
        // after one tick and back to the stored value after the second, matching slowTicks 2.
        damage(zombie, new class_1282("mob", host.mobs.get("husk"), host.mobs.get("husk")), 1.0f);
        assertEquals(speed / 2, zombie.method_5996(class_5134.field_23719).method_6201(), 1e-9);
        host.step("tick 1");
        assertEquals(speed / 2, zombie.method_5996(class_5134.field_23719).method_6201(), 1e-9);
        host.step("tick 1");
        assertEquals(speed, zombie.method_5996(class_5134.field_23719).method_6201(), 1e-9);
    }

    @Test
    void witchPotionsAndTheGhastLimitFollowTheConfig() throws Exception {
        FabricHost host = start();
        ModConfigs.getWitch().canThrowPotions = false;
        host.step("spawn witch");
        // With canThrowPotions false, a class_1686 owned by the witch is removed when added, while
        // one owned by the player stays, so the rule depends on the owner.
        assertTrue(spawn(host, new class_1686(class_1299.field_6045, host.world), host.mobs.get("witch")).method_31481());
        assertFalse(spawn(host, new class_1686(class_1299.field_6045, host.world), host.player).method_31481());

        // With maxGhasts 1, the second of two ghasts added in the same tick is removed once the
        // tick runs. After the first dies through method_6078 and another tick passes, a third
        // ghast is allowed, so the limit counts only ghasts still alive.
        ModConfigs.getGhast().maxGhasts = 1;
        class_1571 first = spawn(host, new class_1571(class_1299.field_6107, host.world), null);
        class_1571 second = spawn(host, new class_1571(class_1299.field_6107, host.world), null);
        host.step("tick 1");
        assertFalse(first.method_31481());
        assertTrue(second.method_31481());
        first.method_6078(host.player.method_48923().method_48830());
        host.step("tick 1");
        class_1571 third = spawn(host, new class_1571(class_1299.field_6107, host.world), null);
        host.step("tick 1");
        assertFalse(third.method_31481());
    }

    @Test
    void undeadBurnInDaylightAndBlazesShedWaterDamage() throws Exception {
        FabricHost host = start();
        // Set before the skeleton spawns. It makes the skeleton's method_20802 read 0 after one
        // tick even though method_20803(100) was called on it.
        ModConfigs.getSkeleton().fireImmune = true;
        for (String mob : List.of("zombie", "husk", "skeleton", "phantom", "blaze")) {
            host.step("spawn " + mob);
        }
        host.mobs.get("skeleton").method_20803(100);
        host.step("tick 1");
        // After one tick, the zombie and the phantom must read 160 from method_20802, while the
        // husk and the fire-immune skeleton read 0.
        assertEquals(160, host.mobs.get("zombie").method_20802());
        assertEquals(160, host.mobs.get("phantom").method_20802());
        assertEquals(0, host.mobs.get("husk").method_20802());
        assertEquals(0, host.mobs.get("skeleton").method_20802());

        class_1309 blaze = host.mobs.get("blaze");
        // A "drown" source hurts the blaze by 2.0 while allowWaterDamage is on. With it off, the
        // same source deals 0, but a "generic" source still deals 2.0.
        assertEquals(2.0f, damage(blaze, new class_1282("drown", null, null), 2.0f));
        ModConfigs.getBlaze().allowWaterDamage = false;
        assertEquals(0.0f, damage(blaze, new class_1282("drown", null, null), 2.0f));
        assertEquals(2.0f, damage(blaze, new class_1282("generic", null, null), 2.0f));
    }
}
