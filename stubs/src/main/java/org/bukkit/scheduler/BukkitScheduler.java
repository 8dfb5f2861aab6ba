// Stand-in for the Bukkit API: runs tasks as the server runs ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    /**
     * Keyed by Runnable, so rescheduling one replaces its pending run; Bukkit would keep both
     * tasks.
     */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, new long[] {tick + Math.max(1, delay), 0}); }

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + Math.max(1, delay), Math.max(1, period)});
    }

    public void tick() {
        tick++;
        for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            long[] when = task.getValue();
            if (when[0] == tick) {
                when[0] += when[1];
                task.getKey().run();
            }
        }
        tasks.values().removeIf(when -> when[0] <= tick);
    }
}
