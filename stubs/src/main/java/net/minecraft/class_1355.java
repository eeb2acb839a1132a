// Stand-in for Minecraft's goal selector (Fabric intermediary names): goals by priority; each tick a
// goal that can start starts, a running one ticks until it may not go on.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /** Removes the goals that match. */
    public void clear(Predicate<class_1352> predicate) {
        goals.removeIf(entry -> predicate.test(entry.goal));
    }

    /** The goals with their priorities, highest priority first. */
    public List<Entry> goals() {
        return goals;
    }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.method_6266()) {
                entry.running = false;
                entry.goal.method_6270();
            } else if (!entry.running && entry.goal.method_6264()) {
                entry.running = true;
                entry.goal.method_6269();
            }
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    public static final class Entry {
        private final int priority;
        private final class_1352 goal;
        private boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public int priority() {
            return priority;
        }

        public class_1352 goal() {
            return goal;
        }
    }
}
