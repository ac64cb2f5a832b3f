// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        // Calls handlers in registration order, ignoring priority, unlike Bukkit.
        for (Listener l : listeners) for (Method m : l.getClass().getMethods()) {
            try {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }
}
