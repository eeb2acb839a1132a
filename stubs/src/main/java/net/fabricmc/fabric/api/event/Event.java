// Stand-in for Fabric API's array-backed event: keeps its callbacks in registration order; the
// invoker calls them in that order. A new game (the example host starting again) clears them all.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    private final List<T> callbacks = new ArrayList<>();
    private final T invoker;

    /** @param invokerFactory builds the invoker over the live list of callbacks */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(callbacks);
        ALL.add(this);
    }

    /** Drops the callbacks of every event, as a fresh game has none. */
    public static void clearAll() {
        ALL.forEach(event -> event.callbacks.clear());
    }

    public T invoker() {
        return invoker;
    }

    public void register(T callback) {
        callbacks.add(callback);
    }
}
