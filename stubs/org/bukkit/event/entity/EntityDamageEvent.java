// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerEvent;

// Only players get hurt on this stand-in.
public class EntityDamageEvent extends PlayerEvent {
    public EntityDamageEvent(Player damagee) { super(damagee); }
    public Entity getEntity() { return getPlayer(); }
}
