// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
    /**
     * Takes no dropped item, unlike Bukkit's.
     */
    public PlayerDropItemEvent(Player who) { super(who); }
}
