// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;

public class IEventBus {
    private final List<Method> listeners = new ArrayList<>();
    public void register(Class<?> subscriber) {
        for (Method m : subscriber.getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(m);
    }
    public boolean post(Object event) {
        // Keeps calling listeners after a cancel; Forge skips them by default.
        for (Method m : listeners) if (m.getParameterTypes()[0].isInstance(event)) {
            try { m.invoke(null, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        }
        return event instanceof Event e && e.isCanceled();
    }
}
