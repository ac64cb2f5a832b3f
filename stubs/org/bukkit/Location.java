// Bukkit API stand-in.
package org.bukkit;

public class Location {
    /**
     * Holds plain text, unlike Bukkit's world and coordinates.
     */
    private final String xyz;
    public Location(String xyz) { this.xyz = xyz; }
    public String toString() { return xyz; }
}
