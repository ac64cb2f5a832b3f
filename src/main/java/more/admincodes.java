/*
 * Gate for named staff accounts. When AdminCodesProtection is on, every player in
 * PlayersWithAdminCode is put on the api list as they join and is reminded every few seconds.
 * While the player stays on that list, the listeners freeze their movement and cancel block
 * breaking, chat, teleports, drops, damage and most commands. The /admincode login command
 * compares the given code with AdminCodes.<name>.Code. A correct code takes the player off the
 * list and stops the reminder; a wrong one kicks them. State lives in the plugin's api and task
 * map, so the separate listener and executor instances stay in step.
 */
package more;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.scheduler.BukkitRunnable;

import norsalor.protectormain;

public class admincodes implements Listener, CommandExecutor{

    protectormain main = protectormain.getPlugin(protectormain.class);

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        // The reminder starts with no delay and repeats every 80 ticks, about four seconds at the
        // normal 20 ticks per second.
        if(main.getConfig().getBoolean("AdminCodesProtection") && main.getConfig().getStringList("PlayersWithAdminCode").contains(p.getName())){
            main.api.addInList(p.getName());
            // The check keeps a second join from starting a second reminder for the same player.
            if(!main.task.containsKey(p.getUniqueId())){
                main.task.put(p.getUniqueId(), new BukkitRunnable(){
                    @Override
                    public void run() {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("AdminCodeDeniedMessage")));

                    }
                }.runTaskTimer(main,0L,80L));
            }
        }
    }
    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        Player p = e.getPlayer();
        if(main.getConfig().getBoolean("AdminCodesProtection") && main.getConfig().getStringList("PlayersWithAdminCode").contains(p.getName())){
            main.api.removeInList(p.getName());
            if(main.task.containsKey(p.getUniqueId())){
                main.task.get(p.getUniqueId()).cancel();
                main.task.remove(p.getUniqueId());
            }
        }
    }
    @EventHandler
    public void onMove(PlayerMoveEvent e){
        Player p = e.getPlayer();
        if(isnotLogged(p)){
            // Resetting the destination to the start point holds the player in place without
            // cancelling the event.
            e.setTo(e.getFrom());
        }
    }
    @EventHandler
    public void onBreak(BlockBreakEvent e){
        Player p = e.getPlayer();
        if(isnotLogged(p)){
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onChatMessage(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        if(isnotLogged(p)){
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onTp(PlayerTeleportEvent e){
        Player p = e.getPlayer();
        if(isnotLogged(p)){
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onDrop(PlayerDropItemEvent e){
        Player p = e.getPlayer();
        if(isnotLogged(p)){
            e.setCancelled(true);
        }
    }
    /**
     * Only hits from another entity reach this handler; the next one covers every kind of damage.
     */
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e){
        if(e.getEntity() instanceof Player){
            Player p = (Player)e.getEntity();
            if(isnotLogged(p)){
                e.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void onDamage(EntityDamageEvent e){
        if(e.getEntity() instanceof Player){
            Player p = (Player)e.getEntity();
            if(isnotLogged(p)){
                e.setCancelled(true);
            }
        }
    }
    /**
     * Lower-casing makes the prefix checks case-insensitive. Any message that starts with
     * /admincode, /login or /register passes, so a player who has not logged in can still enter
     * the code and use login or register commands.
     */
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e){
        String cmd = e.getMessage().toLowerCase();
        Player p = e.getPlayer();
        if(main.getConfig().getBoolean("AdminCodesProtection")){
            if(main.getConfig().getStringList("PlayersWithAdminCode").contains(p.getName())){
                if(!cmd.startsWith("/admincode")){
                    if(!cmd.startsWith("/login")){
                        if(!cmd.startsWith("/register")){
                            if(main.api.isInList(p.getName())){
                                e.setCancelled(true);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender s, Command command, String cmd, String[] args) {
        if(!(s instanceof Player)){
            return true;
        }
        Player p = (Player)s;
        if(cmd.equalsIgnoreCase("admincode")){
            if(!p.hasPermission("protector.admincode.login")){
                return true;
            }
            // Any argument count other than two gets the usage line. Two arguments whose first
            // word is not "login" fall through and do nothing.
            if(args.length != 2){
                p.sendMessage(ChatColor.GOLD+"/admincode login <code>");
                return true;
            } else if(args.length == 2 && args[0].equalsIgnoreCase("login")){
                if(!p.hasPermission("protector.admincode.login")){
                    return true;
                }
                // If no code is set for this name, getString returns null and equals is false, so
                // the attempt is treated as a wrong code.
                if(args[1].equals(main.getConfig().getString("AdminCodes."+p.getName()+".Code"))){
                    if(main.api.isInList(p.getName())){
                        main.api.removeInList(p.getName());
                        if(main.task.containsKey(p.getUniqueId())){
                            main.task.get(p.getUniqueId()).cancel();
                            main.task.remove(p.getUniqueId());
                        }
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("AdminCodeIsValid")));
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("AlreadyAuthorized")));
                    }
                } else {
                    // A wrong code kicks only a player who is still on the list. A player who has
                    // already logged in just gets the AlreadyAuthorized message.
                    if(main.api.isInList(p.getName())){
                        p.kickPlayer(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("AdminCodeKickMessage")));
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("AlreadyAuthorized")));
                    }
                }

            }
        }
        return true;
    }

    /**
     * True only when all three hold: protection is on, the name is listed in PlayersWithAdminCode,
     * and api still has the name on its list. Every blocking handler above relies on it.
     */
    private boolean isnotLogged(Player p){
        if(main.getConfig().getBoolean("AdminCodesProtection") && main.getConfig().getStringList("PlayersWithAdminCode").contains(p.getName())){
            if(main.api.isInList(p.getName())){
                    return true;
            }
        }
        return false;
    }
}
