/*
 * Handles /protector and its tab completion: senders lacking protector.admin get
 * CommandsProtectMessage, and a lone "reload" argument rereads config.yml. With
 * AdminCodesProtection on, a reload also kicks each online player named in PlayersWithAdminCode,
 * and any other input shows the usage line.
 */
package commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import norsalor.protectormain;

public class protectorcommand implements CommandExecutor, TabCompleter{

    /**
     * Resolved when the executor is built, so the plug-in must already be loaded by then.
     */
    protectormain main = protectormain.getPlugin(protectormain.class);

    @Override
    public boolean onCommand(CommandSender s, Command command, String cmd, String[] args) {
        if(!s.hasPermission("protector.admin")){
            main.ut.p = (Player)s;
            main.ut.msg(main.getConfig().getString("CommandsProtectMessage"));
        } else if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
            main.reloadConfig();
            // Read after reloadConfig, so the flag and the name list come from the new file.
            if(main.getConfig().getBoolean("AdminCodesProtection")){
                for(Player p : Bukkit.getOnlinePlayers()){
                    if(main.getConfig().getStringList("PlayersWithAdminCode").contains(p.getName())){
                        p.kickPlayer(main.ut.tr(main.getConfig().getString("AdminCodeReloadKick")));
                    }
                }
            }
            s.sendMessage(main.ut.tr("&c[Protector]: &7Reloaded"));
        } else {
            s.sendMessage(main.ut.tr("&6/protector [reload]"));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender s, Command command, String cmd, String[] args) {
        List<String> list = new ArrayList<>();
        // Case-insensitive prefix match: "re" gives [reload], "x" gives [].
        if(args.length == 1 && "reload".startsWith(args[0].toLowerCase())){
            list.add("reload");
        }
        return list;
    }
}
