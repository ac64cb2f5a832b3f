/*
 * While CommandsProtection is on, cancels any command whose first word is in ProtectedCommands,
 * and sends the player CommandsProtectMessage.
 */
package listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import norsalor.protectormain;

public class protectedcommands implements Listener{

    protectormain main = protectormain.getPlugin(protectormain.class);

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e){
        // Lowercasing makes "/OP Bo" match an entry "/op".
        String cmd = e.getMessage().split(" ")[0].toLowerCase();
        if(main.getConfig().getBoolean("CommandsProtection")){
            if(main.getConfig().getStringList("ProtectedCommands").contains(cmd)){
                e.setCancelled(true);
                e.getPlayer().sendMessage(main.ut.tr(main.getConfig().getString("CommandsProtectMessage")));
            }
        }
    }
}
