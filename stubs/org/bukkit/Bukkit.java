// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public final class Bukkit {
    static Server server;
    public static Server getServer() { return server; }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    /**
     * Ignores owner, size and title, unlike Bukkit, which builds an inventory of that size.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory() {}; }
    public static int broadcastMessage(String message) { getOnlinePlayers().forEach(p -> p.sendMessage(message)); return getOnlinePlayers().size(); }
}
