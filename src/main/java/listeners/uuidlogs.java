/*
 * On every join, appends the player's name and UUID to uuidlogs.txt through the plug-in's log
 * helper.
 */
package listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import norsalor.protectormain;

public class uuidlogs implements Listener{

    protectormain main = protectormain.getPlugin(protectormain.class);

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        main.ut.log("uuidlogs.txt", e.getPlayer().getName(), e.getPlayer().getUniqueId().toString());
    }
}
