// The example host's Fabric mode: does the Fabric loader's and the game's part for the Fabric mods.
// It runs the entrypoints each folder's fabric.mod.json names (every "main", then every "client";
// "modmenu" ones are kept for the mods list), starts a server with one world, lets a player join it
// and runs the steps, each standing for the host's events:
//   spawn <mob>           a mob spawns next to the player (ENTITY_LOAD)
//   hurt <mob> <amount>   the player hits the mob (ALLOW_DAMAGE, then the damage)
//   kill <mob>            the mob dies (its drops and experience, then AFTER_DEATH)
//   tick <n>              n server ticks (END_WORLD_TICK, END_SERVER_TICK)
//   difficulty <name>     the world's difficulty (peaceful, easy, normal, hard)
//   screen <modid>        the mod's config screen, opened from the mods list
// After each step it prints the named mob's state and what appeared in the world: copies, drops, experience.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1510;
import net.minecraft.class_1542;
import net.minecraft.class_1551;
import net.minecraft.class_1589;
import net.minecraft.class_1621;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;

/**
 * Each instance owns its own server, world and player, and start() is the only place one is built.
 * The maps and the seen set are what later steps read: a step names a mob through mobs, and
 * printNew compares the world against seen.
 */
public class FabricHost {
    /** The mobs the steps can name, as the game makes each. */
    public static final Map<String, Function<class_3218, class_1309>> MOBS = new LinkedHashMap<>();

    static {
        // Each factory builds a new mob for the given world and does nothing more. The spawn step
        // then places it and adds it with method_8649, so it is also the only caller that puts a
        // mob in the world.
        MOBS.put("slime", world -> new class_1621(class_1299.field_6069, world));
        MOBS.put("magma_cube", world -> new class_1589(class_1299.field_6102, world));
        MOBS.put("drowned", world -> new class_1551(class_1299.field_6123, world));
        MOBS.put("ender_dragon", world -> new class_1510(class_1299.field_6116, world));
        MOBS.put("blaze", world -> new net.minecraft.class_1545(class_1299.field_6099, world));
        MOBS.put("cave_spider", world -> new net.minecraft.class_1549(class_1299.field_6084, world));
        MOBS.put("creeper", world -> new net.minecraft.class_1548(class_1299.field_6046, world));
        MOBS.put("elder_guardian", world -> new net.minecraft.class_1550(class_1299.field_6086, world));
        MOBS.put("enderman", world -> new net.minecraft.class_1560(class_1299.field_6091, world));
        MOBS.put("evoker", world -> new net.minecraft.class_1564(class_1299.field_6090, world));
        MOBS.put("ghast", world -> new net.minecraft.class_1571(class_1299.field_6107, world));
        MOBS.put("guardian", world -> new net.minecraft.class_1577(class_1299.field_6118, world));
        MOBS.put("hoglin", world -> new net.minecraft.class_4760(class_1299.field_21973, world));
        MOBS.put("husk", world -> new net.minecraft.class_1576(class_1299.field_6071, world));
        MOBS.put("phantom", world -> new net.minecraft.class_1593(class_1299.field_6078, world));
        MOBS.put("piglin_brute", world -> new net.minecraft.class_5419(class_1299.field_25751, world));
        MOBS.put("pillager", world -> new net.minecraft.class_1604(class_1299.field_6105, world));
        MOBS.put("ravager", world -> new net.minecraft.class_1584(class_1299.field_6134, world));
        MOBS.put("shulker", world -> new net.minecraft.class_1606(class_1299.field_6109, world));
        MOBS.put("silverfish", world -> new net.minecraft.class_1614(class_1299.field_6125, world));
        MOBS.put("skeleton", world -> new net.minecraft.class_1613(class_1299.field_6137, world));
        MOBS.put("spider", world -> new net.minecraft.class_1628(class_1299.field_6079, world));
        MOBS.put("stray", world -> new net.minecraft.class_1627(class_1299.field_6098, world));
        MOBS.put("vindicator", world -> new net.minecraft.class_1632(class_1299.field_6117, world));
        MOBS.put("warden", world -> new net.minecraft.class_7260(class_1299.field_38095, world));
        MOBS.put("witch", world -> new net.minecraft.class_1640(class_1299.field_6145, world));
        MOBS.put("wither", world -> new net.minecraft.class_1528(class_1299.field_6119, world));
        MOBS.put("wither_skeleton", world -> new net.minecraft.class_1639(class_1299.field_6076, world));
        MOBS.put("zoglin", world -> new net.minecraft.class_5136(class_1299.field_23696, world));
        MOBS.put("zombie", world -> new net.minecraft.class_1642(class_1299.field_6051, world));
        MOBS.put("zombie_villager", world -> new net.minecraft.class_1641(class_1299.field_6054, world));
        MOBS.put("zombified_piglin", world -> new net.minecraft.class_1590(class_1299.field_6050, world));
    }

    /**
     * Field initializers run in declaration order. The world needs the server and the player needs
     * the world, so these three lines must stay in this order.
     */
    public final MinecraftServer server = new MinecraftServer(Path.of("run", "world"));
    public final class_3218 world = new class_3218(server, 1L);
    public final class_3222 player = new class_3222(world);
    /** Every entrypoint constructed, by class name. */
    public final Map<String, Object> entrypoints = new LinkedHashMap<>();
    /** The Mod Menu entrypoints, by mod id. */
    public final Map<String, ModMenuApi> modMenus = new LinkedHashMap<>();
    /** The last mob spawned under each name. */
    public final Map<String, class_1309> mobs = new LinkedHashMap<>();
    /**
     * The identity-based set compares entities by reference, not by equals. printNew relies on add
     * returning false for an entity it has already met.
     */
    private final Set<class_1297> seen = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Loads every folder's fabric.mod.json and runs the entrypoints as the loader does. */
    public static FabricHost start() throws Exception {
        // Runs before the host and any entrypoint exist, so whatever Event.clearAll resets is
        // reset before any mod registers with an event.
        Event.clearAll();
        FabricHost host = new FabricHost();
        // The world is added to the server before any entrypoint is constructed or initialized.
        host.server.addWorld(host.world);
        // Goes two levels up from the location FabricHost was loaded from: for a location r/a/b
        // the root is r. Each folder directly under r is then checked for a fabric.mod.json.
        Path root = Path.of(FabricHost.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent().getParent();
        List<JsonObject> mods = new ArrayList<>();
        try (Stream<Path> folders = Files.list(root)) {
            // The directory stream is closed by the try block. Iterating it through a method
            // reference lets the loop body throw IOException from Files.readString, which a lambda
            // could not. Sorting by path fixes the mods' order, and that order decides entrypoint
            // order within each kind.
            for (Path folder : (Iterable<Path>) folders.sorted()::iterator) {
                Path file = folder.resolve("src/main/resources/fabric.mod.json");
                // A folder without the file is skipped. Each file that is read must have an "id"
                // string and an "entrypoints" object, because both are read below without a check.
                if (Files.exists(file)) {
                    mods.add(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                }
            }
        }
        // Every id is added to the loader's mods before any entrypoint is constructed, whatever
        // position its folder has.
        mods.forEach(mod -> FabricLoader.getInstance().mods.add(mod.get("id").getAsString()));
        // The outer loop is the kind, so for mods a and b the order is a.main, b.main, a.client,
        // b.client, a.modmenu, b.modmenu.
        for (String kind : List.of("main", "client", "modmenu")) {
            for (JsonObject mod : mods) {
                String id = mod.get("id").getAsString();
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                // A mod without this kind iterates an empty list.
                for (JsonElement name : entrypoints.has(kind) ? entrypoints.getAsJsonArray(kind) : List.<JsonElement>of()) {
                    // Each listed name gets a fresh instance from its public no-argument
                    // constructor. A class named twice therefore gets two instances, and the later
                    // one replaces the earlier in entrypoints.
                    Object entry = Class.forName(name.getAsString()).getConstructor().newInstance();
                    host.entrypoints.put(name.getAsString(), entry);
                    // An initializer only runs when its interface matches the kind it is listed
                    // under: a ModInitializer listed as "client" is constructed but not
                    // initialized. The ModMenuApi branch has no kind check, and a later Mod Menu
                    // entrypoint of the same mod replaces the earlier one.
                    if (entry instanceof ModInitializer initializer && kind.equals("main")) {
                        initializer.onInitialize();
                    } else if (entry instanceof ClientModInitializer initializer && kind.equals("client")) {
                        initializer.onInitializeClient();
                    } else if (entry instanceof ModMenuApi modMenu) {
                        host.modMenus.put(id, modMenu);
                    }
                    // Printed for every constructed entry, including those no branch used.
                    System.out.println("[host] " + kind + " entrypoint of " + id + ": " + name.getAsString());
                }
            }
        }
        return host;
    }

    /** The player joins the world. */
    public void join() {
        System.out.println("[host] player joins the world");
        // The player must be placed before a spawn step reads its coordinates.
        player.method_5808(0, 64, 0, 0, 0);
        world.method_8649(player);
        // Marks the player as already seen, so the next printNew does not report it.
        seen.add(player);
    }

    /** Runs one step (see the top of this file). */
    public void step(String step) {
        // A step missing its argument throws here or in its case rather than reaching default. So
        // does a mob name that was never spawned or is not in MOBS.
        String[] words = step.split(" ");
        switch (words[0]) {
            case "spawn" -> {
                // A repeated spawn of the same name replaces the map entry. The older mob stays in
                // the world but can no longer be named by a step.
                class_1309 mob = MOBS.get(words[1]).apply(world);
                // Puts the mob three blocks from the player along x, at height 64, on the player's
                // z.
                mob.method_5808(player.method_23317() + 3, 64, player.method_23321(), 0, 0);
                if (mob instanceof class_1621 slime) {
                    // One shifted left by n gives a power of two: n = 0, 1, 2 give sizes 1, 2, 4.
                    // The size is set before the mob is added to the world.
                    slime.method_7161(1 << world.method_8409().method_43048(3), true);
                }
                mobs.put(words[1], mob);
                world.method_8649(mob);
            }
            case "hurt" -> mobs.get(words[1]).method_64419(playerAttack(), Float.parseFloat(words[2]));
            // Calls method_6078 directly with the player's damage source, whatever the mob's
            // health.
            case "kill" -> mobs.get(words[1]).method_6078(playerAttack());
            case "tick" -> {
                // "tick 0" runs no ticks but still prints the living mobs and anything new.
                for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                    server.method_3748();
                }
            }
            // Picks the constant whose method_5460 string equals the word exactly, e.g. "hard". No
            // match throws from orElseThrow.
            case "difficulty" -> world.setDifficulty(Stream.of(class_1267.values()).filter(d -> d.method_5460().equals(words[1])).findFirst().orElseThrow());
            case "screen" -> openConfigScreen(words[1]);
            default -> System.out.println("[host] unknown step: " + step);
        }
        // After hurt or kill, the named mob is printed even when dead. After tick, only mobs for
        // which method_29504 is false are printed, so a killed mob drops out of tick reports.
        if (words[0].equals("hurt") || words[0].equals("kill")) {
            System.out.println("[mob] " + describe(mobs.get(words[1])));
        } else if (words[0].equals("tick")) {
            mobs.values().stream().filter(mob -> !mob.method_29504()).forEach(mob -> System.out.println("[mob] " + describe(mob)));
        }
        // Runs after every step, unknown ones included.
        printNew();
    }

    /** Opens a mod's config screen from the mods list, as its "Configure" button does. */
    public Screen openConfigScreen(String modId) {
        // A bare screen titled "Mods" is the parent passed to the config screen factory.
        class_437 modList = new class_437(class_2561.method_43470("Mods")) {
        };
        // A mod without a Mod Menu entrypoint and a factory that returns null both end in the same
        // message.
        Screen screen = modMenus.containsKey(modId) ? modMenus.get(modId).getModConfigScreenFactory().create(modList) : null;
        if (screen == null) {
            System.out.println("[host] " + modId + " has no config screen");
            return null;
        }
        // Only a non-null screen is set. The step discards the return value.
        Minecraft.getInstance().setScreen(screen);
        return screen;
    }

    /** One line of a mob's state: name, health, size, attributes, equipment, tags, glow, fire. */
    public static String describe(class_1309 mob) {
        // The line starts with the mob's method_5864 value, its quoted name, then current and
        // maximum health, e.g. ... health 12.0/20.0.
        StringBuilder line = new StringBuilder(mob.method_5864() + " \"" + mob.method_5477().getString() + "\" health "
                + mob.method_6032() + "/" + mob.method_6063());
        if (mob instanceof class_1621 slime) {
            line.append(" size ").append(slime.method_7152());
        }
        // Attribute values go through round, so 20.0 prints as 20.
        for (class_1324 attribute : mob.attributeInstances()) {
            line.append(' ').append(attribute.method_6198()).append('=').append(round(attribute.method_6201()));
        }
        for (class_1304 slot : class_1304.values()) {
            // Slots whose stack method_7960 reports as empty are left out.
            if (!mob.method_6118(slot).method_7960()) {
                line.append(' ').append(slot.method_5923()).append('=').append(mob.method_6118(slot));
            }
        }
        // Tags are always printed, even when there are none.
        line.append(" tags ").append(mob.method_5752());
        if (mob.method_5851()) {
            line.append(" glowing");
        }
        if (mob.method_20802() > 0) {
            line.append(" burning ").append(mob.method_20802()).append(" ticks");
        }
        // Each goal is printed as its priority and the simple class name of the goal, e.g. goal
        // 2:SomeGoal.
        if (mob instanceof class_1308 ai && ai.getGoalSelector().goals().size() > 0) {
            ai.getGoalSelector().goals().forEach(goal -> line.append(" goal ").append(goal.priority()).append(':').append(goal.goal().getClass().getSimpleName()));
        }
        // A removed mob is told apart as dead or merely removed by method_29504.
        if (mob.method_31481()) {
            line.append(mob.method_29504() ? " dead" : " removed");
        }
        return line.toString();
    }

    private class_1282 playerAttack() {
        // A new damage source on every call, with the player given as both entity arguments.
        return new class_1282("player", player, player);
    }

    /** Prints what appeared in the world since the last step. */
    private void printNew() {
        // seen.add runs before the removed check. An entity first met already removed is therefore
        // recorded and never printed, even later.
        for (class_1297 entity : world.method_27909()) {
            if (seen.add(entity) && !entity.method_31481()) {
                // Only items, experience orbs and class_1309 mobs are printed; other new entities
                // are recorded silently. A mob added by spawn shows here on that same step.
                if (entity instanceof class_1542 item) {
                    System.out.println("[drop] " + item.method_6983());
                } else if (entity instanceof class_1303 orb) {
                    System.out.println("[xp] " + orb.method_5919());
                } else if (entity instanceof class_1309 mob) {
                    System.out.println("[spawned] " + describe(mob));
                }
            }
        }
    }

    private static String round(double value) {
        // Locale.ROOT keeps a dot as the decimal separator. The pattern then strips trailing zeros
        // and a bare dot: 20.0 gives 20.000 then 20, 0.25 gives 0.250 then 0.25, and 0.1234 gives
        // 0.123.
        return String.format(Locale.ROOT, "%.3f", value).replaceAll("\\.?0+$", "");
    }
}
