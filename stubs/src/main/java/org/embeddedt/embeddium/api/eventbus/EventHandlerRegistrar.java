// Stand-in for Embeddium's own small event bus: listeners of one event type, called in order.
package org.embeddedt.embeddium.api.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventHandlerRegistrar<T> {
    private final List<Consumer<T>> handlers = new ArrayList<>();

    public void addListener(Consumer<T> handler) {
        handlers.add(handler);
    }

    public T post(T event) {
        handlers.forEach(handler -> handler.accept(event));
        return event;
    }
}
