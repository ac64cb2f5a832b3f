/*
 * Declares a Bukkit event listener type in the GUI package, with no members.
 */
package GUI;

import org.bukkit.event.Listener;

public class GUI_2 implements Listener{
}
