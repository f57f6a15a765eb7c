// Stand-in for Forge's Event (1.20.1): cancel state (for @Cancelable classes) and result.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.Annotation;

public class Event {
    private static final ClassValue<Boolean> CANCELABLE = marked(Cancelable.class);

    private boolean canceled;

    public Event() {
    }

    public boolean isCancelable() {
        return CANCELABLE.get(getClass());
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException(
                    "Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        }
        canceled = cancel;
    }

    // The annotation counts for the class it is on and every subclass, as Forge's transformer makes it.
    private static ClassValue<Boolean> marked(Class<? extends Annotation> annotation) {
        return new ClassValue<>() {
            @Override
            protected Boolean computeValue(Class<?> type) {
                for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                    if (c.isAnnotationPresent(annotation)) return true;
                }
                return false;
            }
        };
    }
}
