// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    GOLD, GRAY, RED, YELLOW;
    public String toString() { return "\u00a7" + "67ce".charAt(ordinal()); }
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code letter's case, unlike Bukkit, which lowercases it.
        return textToTranslate.replaceAll("(?i)\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "\u00a7");
    }
}
