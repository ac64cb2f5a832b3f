// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent {
    /**
     * Holds no block, unlike Bukkit's.
     */
    public BlockBreakEvent(Player player) { super(player); }
}
