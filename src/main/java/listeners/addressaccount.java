/*
 * Kicks a joining player whose address differs from the one stored for their name under
 * IpProtectedPlayers, while IpAccountProtection is on.
 */
package listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import norsalor.protectormain;

public class addressaccount implements Listener{

    protectormain main = protectormain.getPlugin(protectormain.class);

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        String ip = main.getConfig().getString("IpProtectedPlayers." + p.getName());
        // A null ip means the name has no entry, so that player is never checked.
        if(main.getConfig().getBoolean("IpAccountProtection") && ip != null){
            if(!ip.equals(p.getAddress().getAddress().getHostAddress())){
                p.kickPlayer(main.ut.tr(main.getConfig().getString("IpProtectionKickMessage")));
            }
        }
    }
}
