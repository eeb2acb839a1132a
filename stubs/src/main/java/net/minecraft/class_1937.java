// Stand-in for Minecraft's world (Fabric intermediary names): the entities in it, its difficulty,
// time of day and random; no blocks are stored, a block broken is recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    protected final List<class_1297> entities = new ArrayList<>();
    /** The blocks broken, in order. */
    public final List<class_2338> brokenBlocks = new ArrayList<>();
    private final class_5819 random;
    private final boolean isClient;
    private class_1267 difficulty = class_1267.field_5802;
    protected long timeOfDay;

    protected class_1937(boolean isClient, long seed) {
        this.isClient = isClient;
        this.random = new class_5819(seed);
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    public class_5819 method_8409() {
        return random;
    }

    public boolean method_8608() {
        return isClient;
    }

    /** Whether the sun is up. */
    public boolean method_8530() {
        return timeOfDay % 24000 < 13000;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** Every entity in the world. */
    public Iterable<class_1297> method_27909() {
        return new ArrayList<>(entities);
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && !player.method_31481()) {
                players.add(player);
            }
        }
        return players;
    }

    /** Adds an entity to the world. */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    /** Breaks the block at a position. */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        return brokenBlocks.add(pos);
    }

    /** The entities of a class whose box meets the given box. */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
