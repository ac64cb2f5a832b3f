/*
 * Declares a Bukkit event listener type in the GUIOp package, with no members.
 */
package GUIOp;

import org.bukkit.event.Listener;

public class GUIOPListener implements Listener{
}
