/*
 * Appends every chat message, with the sender's name, to chatlogs.txt through the plug-in's log
 * helper.
 */
package listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import norsalor.protectormain;

public class chatlogs implements Listener{

    protectormain main = protectormain.getPlugin(protectormain.class);

    @EventHandler
    public void onChatMessage(AsyncPlayerChatEvent e){
        main.ut.log("chatlogs.txt", e.getPlayer().getName(), e.getMessage());
    }
}
