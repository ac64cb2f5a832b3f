// Bukkit server stand-in: loads the plug-in through plugin.yml, then plays the console lines of standard input (README).
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Set<String> ops = new HashSet<>();
    public final List<Runnable> tasks = new ArrayList<>();
    public String name;
    public JavaPlugin plugin;
    public long ticks;
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) { print("[console] " + message); }
        public boolean hasPermission(String name) { return true; }
    };

    public static void main(String[] args) throws Exception {
        Server s = Bukkit.server = new Server();
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        s.name = yml.getString("name");
        // Each command starts with no executor, and dispatching it then throws, unlike Bukkit,
        // which falls back to the plug-in itself.
        for (String command : yml.getConfigurationSection("commands").getKeys(false)) s.commands.put(command, new PluginCommand());
        Class.forName(yml.getString("main")).newInstance();
        s.plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                s.console(line.split(" ", 3));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        s.plugin.onDisable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    /**
     * Returns a copy, so a plug-in may kick players while looping over it, unlike Bukkit, which
     * returns a view of the online players.
     */
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }
    public void print(String line) { System.out.println(line.replaceAll("\u00a7.", "")); }

    public boolean fire(Event event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) print("cancelled");
        return event.isCancelled();
    }

    private void dispatch(CommandSender sender, String line, boolean tab) {
        String[] w = line.replaceFirst("^/", "").split(" ", tab ? -1 : 0), args = Arrays.copyOfRange(w, 1, w.length);
        PluginCommand c = commands.get(w[0].toLowerCase());
        if (tab) print(c == null || c.completer == null ? "[]" : "" + c.completer.onTabComplete(sender, c, w[0], args));
        else if (c == null) sender.sendMessage("Unknown command");
        else c.executor.onCommand(sender, c, w[0], args);
    }

    private void console(String[] w) {
        String text = w.length > 2 ? w[2] : "";
        Player p = players.get(w.length > 1 ? w[1] : "");
        if (p == null && !w[0].matches("/.*|join|op|tick")) {
            print("No such player: " + String.join(" ", w));
            return;
        }
        switch (w[0].startsWith("/") ? "/" : w[0]) {
            case "/": dispatch(console, String.join(" ", w), false); break;
            case "join": players.put(w[1], p = new Player(w[1], w.length > 2 ? text : "127.0.0.1")); fire(new PlayerJoinEvent(p)); break;
            case "quit": p.quit(); break;
            case "op": ops.add(w[1]); break;
            case "tick": for (long n = Long.parseLong(w[1]); n > 0; n--, ticks++) new ArrayList<>(tasks).forEach(Runnable::run); break;
            case "tab": dispatch(p, text, true); break;
            case "fly": case "land": p.onGround = w[0].equals("land"); break;
            case "break": fire(new BlockBreakEvent(p)); break;
            case "drop": fire(new PlayerDropItemEvent(p)); break;
            case "hurt": fire(w.length > 2 ? new EntityDamageByEntityEvent(p) : new EntityDamageEvent(p)); break;
            case "say":
                if (!text.startsWith("/")) {
                    // Fires chat on the console thread, while Bukkit fires player chat off the
                    // main thread.
                    if (!fire(new AsyncPlayerChatEvent(p, text))) print("<" + w[1] + "> " + text);
                } else if (!fire(new PlayerCommandPreprocessEvent(p, text))) {
                    dispatch(p, text, false);
                }
                break;
            case "move": case "tp":
                Location to = new Location(text);
                PlayerMoveEvent e = w[0].equals("tp") ? new PlayerTeleportEvent(p, p.location, to) : new PlayerMoveEvent(p, p.location, to);
                if (!fire(e)) p.location = e.getTo();
                print(w[1] + " is at " + p.location);
                break;
            default: print("No such line: " + String.join(" ", w));
        }
    }
}
