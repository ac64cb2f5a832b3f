/*
 * Shared helper for the plugin: it wires every listener and command to the plugin instance, turns
 * '&' colour codes into chat colours, sends messages to one player or to everyone, and appends
 * time-stamped lines to files in the plugin's data folder. It fetches the running plugin through
 * getPlugin, so it must be built only after the plugin has loaded, as onEnable does.
 */
package more;

import GUI.GUI_2;

import GUIOp.GUIOPListener;

import commands.protectorcommand;

import listeners.addressaccount;
import listeners.addresslogs;
import listeners.antipvdupe;
import listeners.chatlogs;
import listeners.commandlogs;
import listeners.protectedcommands;
import listeners.uuidlogs;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import norsalor.protectormain;

public class Utils {

    /**
     * Resolved once, when the object is built; every other method relies on it for the server, the
     * config and the data folder.
     */
    protectormain main = protectormain.getPlugin(protectormain.class);
    /**
     * Target of msg; it must be set before msg is called.
     */
    public Player p;
    /**
     * The plugin itself is registered too, so its own join and quit handlers run. The command
     * names must exist in the plugin's command declarations, or getCommand returns null.
     */
    public void registerCommandsAndListeners(){
        main.getServer().getPluginManager().registerEvents(main,main);
        main.getServer().getPluginManager().registerEvents(new commandlogs(), main);
        main.getServer().getPluginManager().registerEvents(new chatlogs(), main);
        main.getServer().getPluginManager().registerEvents(new uuidlogs(), main);
        main.getServer().getPluginManager().registerEvents(new GUI_2(), main);
        main.getServer().getPluginManager().registerEvents(new addresslogs(), main);
        main.getServer().getPluginManager().registerEvents(new addressaccount(),main);
        main.getServer().getPluginManager().registerEvents(new antipvdupe(),main);
        main.getServer().getPluginManager().registerEvents(new protectedcommands(),main);
        main.getServer().getPluginManager().registerEvents(new admincodes(),main);
        main.getServer().getPluginManager().registerEvents(new GUIOPListener(),main);
        main.getCommand("admincode").setExecutor(new admincodes());
        main.getCommand("protector").setExecutor(new protectorcommand());
        main.getCommand("protector").setTabCompleter(new protectorcommand());
    }
    /**
     * For example "&cHi" becomes the red colour code followed by "Hi".
     */
    public String tr(String msg){
        return ChatColor.translateAlternateColorCodes('&',msg);
    }
    public void msg(String msg){
        p.sendMessage(tr(msg));
    }
    public void bc(String msg){
        Bukkit.broadcastMessage(tr(msg));
    }
    /**
     * The true flag opens the file in append mode, so each call adds one line. The line holds the
     * ISO date, then the time of the same Date (%<tT reuses the argument), then the name and the
     * text. An IOException is printed and not thrown further.
     */
    public void log(String file, String name, String text){
        try(FileWriter w = new FileWriter(new File(main.getDataFolder(), file), true)){
            w.write(String.format("[%tF %<tT] %s: %s%n", new Date(), name, text));
        } catch(IOException e){
            e.printStackTrace();
        }
    }
}
