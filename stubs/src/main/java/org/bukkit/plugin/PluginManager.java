// Stand-in for the Bukkit API: hands each event to the @EventHandler methods taking its type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, org.bukkit.plugin.java.JavaPlugin plugin) {
        Arrays.stream(listener.getClass().getMethods()).filter(method -> method.isAnnotationPresent(EventHandler.class))
                .forEach(method -> handlers.add(Map.entry(listener, method)));
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    // A handler that throws stops the dispatch here; Bukkit logs the error and
                    // goes on to the other handlers.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
