// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    /**
     * Takes no damager, cause or amount, unlike Bukkit's.
     */
    public EntityDamageByEntityEvent(Player damagee) { super(damagee); }
}
