// Stand-in for Forge's event bus: hands on to the real NeoForge event bus (net.neoforged:bus), and
// finds Forge's own @SubscribeEvent methods itself when a class or an object is registered.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;
import net.neoforged.bus.api.Event;

public interface IEventBus {
    /** The real bus that events are posted on and listeners are added to. */
    net.neoforged.bus.api.IEventBus bus();

    static IEventBus of(net.neoforged.bus.api.IEventBus bus) {
        return () -> bus;
    }

    default <T extends Event> void addListener(Consumer<T> listener) {
        bus().addListener(listener);
    }

    /** A class registers its static @SubscribeEvent methods, an object its instance methods. */
    @SuppressWarnings("unchecked")
    default void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                bus().addListener((Class<Event>) method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(isClass ? null : target, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    default <T extends Event> T post(T event) {
        return bus().post(event);
    }
}
