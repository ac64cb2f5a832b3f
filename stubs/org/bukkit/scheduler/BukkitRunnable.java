// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.*;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        Server server = Bukkit.getServer();
        long[] next = {server.ticks + delay};
        server.tasks.add(() -> {
            if (!cancelled && server.ticks == next[0]) {
                next[0] += period;
                run();
            }
        });
        return this::cancel;
    }

    /**
     * Never throws, unlike Bukkit's before scheduling.
     */
    public void cancel() { cancelled = true; }
}
