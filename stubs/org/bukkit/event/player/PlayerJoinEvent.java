// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    /**
     * Takes no join message, unlike Bukkit's.
     */
    public PlayerJoinEvent(Player who) { super(who); }
}
