// Bukkit API stand-in.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerQuitEvent;

public class Player implements Entity, CommandSender {
    private final Server server = Bukkit.getServer();
    private final String name, ip;
    public boolean onGround = true;
    public Location location = new Location("0 0 0");

    public Player(String name, String ip) { this.name = name; this.ip = ip; }
    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public InetSocketAddress getAddress() { return new InetSocketAddress(ip, 0); }
    public boolean isOnGround() { return onGround; }
    public boolean isOp() { return server.ops.contains(name); }
    public void setOp(boolean value) { if (value) server.ops.add(name); else server.ops.remove(name); }
    /**
     * Grants every permission to ops and none to others, unlike Bukkit, which also checks
     * attachments and defaults.
     */
    public boolean hasPermission(String name) { return isOp(); }
    public void sendMessage(String message) { server.print("[" + name + "] " + message); }
    public void kickPlayer(String message) { server.print("[" + name + " kicked] " + message); quit(); }
    public void quit() { server.players.remove(name); server.fire(new PlayerQuitEvent(this)); }
}
