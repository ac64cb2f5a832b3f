/*
 * Appends every command line a player types, with slash and arguments, to commandlogs.txt through
 * the plug-in's log helper.
 */
package listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import norsalor.protectormain;

public class commandlogs implements Listener{

    protectormain main = protectormain.getPlugin(protectormain.class);

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e){
        main.ut.log("commandlogs.txt", e.getPlayer().getName(), e.getMessage());
    }
}
