// Stand-in for Forge's EventBus (1.20.1): dispatch by event class (superclass listeners too), priority then registration order, cancellation.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Class<?> markerType;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Object, List<Listener>> byTarget = new IdentityHashMap<>();

    public EventBus() {
        this(null);
    }

    // markerType: only event types implementing it may be listened to (the mod bus takes IModBusEvent).
    public EventBus(Class<?> markerType) {
        this.markerType = markerType;
    }

    @Override
    public synchronized void register(Object target) {
        if (byTarget.containsKey(target)) return;
        List<Listener> added = new ArrayList<>();
        if (target instanceof Class<?> type) {
            for (Method m : type.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class)) {
                    added.add(methodListener(null, m));
                }
            }
        } else {
            for (Method m : target.getClass().getMethods()) {
                if (!Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class)) {
                    added.add(methodListener(target, m));
                }
            }
        }
        byTarget.put(target, added);
        added.forEach(this::insert);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        addConsumer(priority, receiveCancelled, eventType, consumer);
    }

    @Override
    public boolean post(Event event) {
        // A listener's exception leaves post with no report, while Forge passes it to the bus's
        // exception handler before rethrowing.
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.invoke(event);
        }
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private synchronized void addConsumer(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<?> consumer) {
        checkType(type, consumer);
        Listener l = new Listener(priority, receiveCanceled, type, (Consumer<Event>) consumer, null, null);
        byTarget.computeIfAbsent(consumer, k -> new ArrayList<>()).add(l);
        insert(l);
    }

    private Listener methodListener(Object target, Method m) {
        Class<?>[] params = m.getParameterTypes();
        if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
            throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but takes "
                    + params.length + " arguments; event handler methods take a single Event argument");
        }
        checkType(params[0], m);
        m.trySetAccessible();
        SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
        return new Listener(sub.priority(), sub.receiveCanceled(), params[0], null, target, m);
    }

    private void checkType(Class<?> type, Object listener) {
        if (markerType != null && type != null && !markerType.isAssignableFrom(type)) {
            throw new IllegalArgumentException("This bus only accepts subclasses of " + markerType.getSimpleName()
                    + ", which " + type.getName() + " (listened by " + listener + ") is not");
        }
    }

    // Keeps the list ordered by priority; equal priorities stay in registration order.
    private void insert(Listener l) {
        // Within one priority, listeners run in registration order whatever type they listen to,
        // while Forge runs listeners on a superclass of the event before those on the event's own
        // class.
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) i++;
        listeners.add(i, l);
    }

    private static final class Listener {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> type;
        final Consumer<Event> consumer;
        final Object target;
        final Method method;

        Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> consumer, Object target, Method method) {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.type = type;
            this.consumer = consumer;
            this.target = target;
            this.method = method;
        }

        void invoke(Event event) {
            if (method != null) {
                if (!type.isInstance(event)) return;
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException r) throw r;
                    if (cause instanceof Error err) throw err;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            } else if (type.isInstance(event)) {
                consumer.accept(event);
            }
        }
    }
}
