/*
 * Main plugin class. On enable it builds the shared Api and Utils objects and the two settings
 * inventories, registers every listener and command, and writes any missing config keys with their
 * defaults. Then it prints the OP list and any disabled protections to the console. It also acts
 * as a listener that, when OpPlayersSecure is on, grants OP on join only to names in OpPlayers,
 * takes it from everyone else, and removes OP from every player on quit. Other classes read its
 * public fields, such as api, the config and the task map, to share state.
 */
package norsalor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import more.Api;
import more.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class protectormain extends JavaPlugin implements Listener{

    public ArrayList<UUID> list = new ArrayList<>();

    public Api api;
    public Utils ut;
    public String guiname;
    public Inventory inv;
    public String opguiname;
    public Inventory opinv;
    /**
     * Reminder task of each player who has not logged in, keyed by UUID. The admincodes handlers
     * add, cancel and remove the entries.
     */
    public HashMap<UUID,BukkitTask> task = new HashMap<>();

    @Override
    public void onEnable() {
        // api and ut are set before the listeners are registered, so handlers and commands that
        // read main.api or main.ut find them ready.
        api = new Api();
        ut = new Utils();

        // These titles are kept so click handlers can recognise the menus by their titles.
        guiname = ut.tr("&8&l[ &4&lSettings &8&l]");
        // A 9-slot inventory is one row; the OP menu below uses 54 slots, six rows.
        inv = Bukkit.createInventory(null,9,guiname);

        opguiname = ut.tr("&8&l[ &4&lOPSettings &8&l]");
        opinv = Bukkit.createInventory(null,54, opguiname);

        ut.registerCommandsAndListeners();
        // Copies any defaults bundled with the plugin into the live config and saves it. The
        // checks below then add each key that is still missing and save after each one, so
        // existing values are never overwritten.
        getConfig().options().copyDefaults(true);
        saveConfig();

        if (!getConfig().contains("OpPlayers")) {
            getConfig().set("OpPlayers", Arrays.asList("ExampleAdmin"));
            saveConfig();
        }
        if (!getConfig().contains("OpPlayersSecure")) {
            getConfig().set("OpPlayersSecure", true);
            saveConfig();
        }
        if (!getConfig().contains("IpAccountProtection")) {
            getConfig().set("IpAccountProtection", true);
            saveConfig();
        }
        if (!getConfig().contains("IpProtectionKickMessage")) {
            getConfig().set("IpProtectionKickMessage", "&4Nice try but i'm protecting my account from noobs!");
            saveConfig();
        }
        if (!getConfig().contains("IpProtectedPlayers")) {
            getConfig().set("IpProtectedPlayers", "{}");
            saveConfig();
        }
        if (!getConfig().contains("AntiPlayerVaultsDupe")) {
            getConfig().set("AntiPlayerVaultsDupe", true);
            saveConfig();
        }
        if (!getConfig().contains("AntiPlayerVaultsDupeMessage")) {
            getConfig().set("AntiPlayerVaultsDupeMessage", "&cYou are not allowed to execute this command when you are on air");
            saveConfig();
        }
        if (!getConfig().contains("AntiPlayerVaultsDupeCommands")) {
            getConfig().set("AntiPlayerVaultsDupeCommands", Arrays.asList("/pv", "/chest", "/vault", "/playervaults"));
            saveConfig();
        }
        if (!getConfig().contains("CommandsProtection")) {
            getConfig().set("CommandsProtection", true);
            saveConfig();
        }
        if (!getConfig().contains("CommandsProtectMessage")) {
            getConfig().set("CommandsProtectMessage", "&cYou are not allowed to execute this command");
            saveConfig();
        }
        if (!getConfig().contains("ProtectedCommands")) {
            getConfig().set("ProtectedCommands", Arrays.asList("/op", "/deop", "/pl", "/plugins","/bukkit:plugins","/bukkit:pl","/bukkit:p","/help","/?","/bukkit:help","/bukkit:?"));
            saveConfig();
        }
        if (!getConfig().contains("AdminCodesProtection")) {
            getConfig().set("AdminCodesProtection", false);
            saveConfig();
        }
        if (!getConfig().contains("AdminCodeDeniedMessage")) {
            getConfig().set("AdminCodeDeniedMessage", "&cPlease enter a valid admincode &6/admincode <code>");
            saveConfig();
        }
        if (!getConfig().contains("AdminCodeIsValid")) {
            getConfig().set("AdminCodeIsValid", "&aSuccessfully authorized");
            saveConfig();
        }
        if (!getConfig().contains("AlreadyAuthorized")) {
            getConfig().set("AlreadyAuthorized", "&cYou are already authorized");
            saveConfig();
        }
        if (!getConfig().contains("AdminCodeKickMessage")) {
            getConfig().set("AdminCodeKickMessage", "&4Wrong AdminCode");
            saveConfig();
        }
        if (!getConfig().contains("AdminCodeReloadKick")) {
            getConfig().set("AdminCodeReloadKick", "&4You have been kicked because of reload");
            saveConfig();
        }
        if (!getConfig().contains("PlayersWithAdminCode")) {
            getConfig().set("PlayersWithAdminCode", Arrays.asList("ExampleAdmin"));
            saveConfig();
        }
        if (!getConfig().contains("AdminCodes")) {
            // Setting the nested path creates the AdminCodes section with one example entry, the
            // shape that admincodes reads as AdminCodes.<name>.Code.
            getConfig().set("AdminCodes.ExampleAdmin.Code", "DeleteThisForYourOwnSafety");
            saveConfig();
        }

        List<String> opp = getConfig().getStringList("OpPlayers");
        getServer().getConsoleSender().sendMessage(ChatColor.RED + "[Protector]: " + ChatColor.GRAY + "Enabled");
        // Stripping the brackets prints a list such as [A, B] as "A, B".
        getServer().getConsoleSender().sendMessage(ChatColor.RED + "[OpPlayers]: " + ChatColor.GRAY + opp.toString().replace("[", "").replace("]", ""));
        if(!getConfig().getBoolean("OpPlayersSecure")){
            getServer().getConsoleSender().sendMessage(ChatColor.RED+"[Protector] " + ChatColor.GRAY + "The op players secure is disabled");
        }
        if(!getConfig().getBoolean("IpAccountProtection")){
            getServer().getConsoleSender().sendMessage(ChatColor.RED+"[Protector]: " + ChatColor.GRAY + "The ip account protection is disabled");
        }
    }

    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage(ChatColor.RED+"[Protector]: "+ChatColor.GRAY+"Disabled");
    }
    @EventHandler
    public void onPlayerlogin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        if(getConfig().getBoolean("OpPlayersSecure")){
            if(!getConfig().getStringList("OpPlayers").isEmpty()){
                for(String loop : getConfig().getStringList("OpPlayers")){
                    if(loop.equals(p.getName())){
                        if(!p.isOp()){
                            p.setOp(true);
                            getServer().getConsoleSender().sendMessage(ChatColor.RED+"[Protector]: "+ChatColor.GRAY+"Player " +ChatColor.YELLOW+ p.getName() + ChatColor.GRAY+ " got his OP");
                        }
                        // Returning on the first match means a name listed twice is handled once.
                        return;
                    } else if(!loop.equals(p.getName()) && !getConfig().getStringList("OpPlayers").contains(p.getName())){
                        if(p.isOp()){
                            p.setOp(false);
                            getServer().getConsoleSender().sendMessage(ChatColor.RED+"[Protector]: "+ChatColor.GRAY+"Player " +ChatColor.YELLOW+ p.getName() + ChatColor.GRAY+ " lost his OP because he wasn't on the list");
                        }
                    }
                }
            } else {
                // Unlike the loop, this case writes nothing to the console.
                if(p.isOp()){
                    p.setOp(false);
                }
            }
        }
    }
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e){
        Player p = e.getPlayer();
        if(getConfig().getBoolean("OpPlayersSecure")){
            if(p.isOp()){
                p.setOp(false);
                getServer().getConsoleSender().sendMessage(ChatColor.RED+"[Protector]: "+ChatColor.GRAY+"Player "+ChatColor.YELLOW+p.getName()+ChatColor.GRAY+" disconnected and lost his OP until he join again");
            }
        }
    }
}
