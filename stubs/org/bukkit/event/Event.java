// Bukkit API stand-in.
package org.bukkit.event;

// Real Bukkit has this state only on Cancellable events.
public abstract class Event {
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
