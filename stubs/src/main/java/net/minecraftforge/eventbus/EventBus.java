// Stand-in for Forge's event bus (IEventBus): static @SubscribeEvent methods and addListener listeners, by event class.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private static class Listener {
        final Class<?> eventType;
        final Class<?> genericType;
        final Consumer<Event> handler;

        Listener(Class<?> eventType, Class<?> genericType, Consumer<Event> handler) {
            this.eventType = eventType;
            this.genericType = genericType;
            this.handler = handler;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** Registers every static method of the class annotated @SubscribeEvent. */
    public void register(Class<?> target) {
        for (Method method : target.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            method.setAccessible(true);
            // Takes the first parameter unchecked; Forge rejects @SubscribeEvent methods without
            // exactly one Event-typed parameter.
            Type param = method.getGenericParameterTypes()[0];
            Class<?> generic = null;
            if (param instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                generic = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
            }
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        listeners.add(new Listener(type, null, event -> consumer.accept((T) event)));
    }

    /** Returns true when a handler cancelled the event; a cancelled event reaches no later handler. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.eventType.isInstance(event)) continue;
            if (listener.genericType != null && ((GenericEvent<?>) event).getGenericType() != listener.genericType) continue;
            listener.handler.accept(event);
            // Stops at the first cancel; Forge keeps calling handlers marked receiveCanceled, and
            // orders listeners by priority rather than by registration.
            if (event.isCanceled()) return true;
        }
        return false;
    }
}
