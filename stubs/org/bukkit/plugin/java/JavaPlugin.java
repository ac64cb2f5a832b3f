// Bukkit API stand-in; config.yml is kept by the yamlconfiguration library.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final File dataFolder = new File("plugins", getServer().name);
    private final File configFile = new File(dataFolder, "config.yml");
    private YamlConfiguration config;

    public JavaPlugin() { getServer().plugin = this; }
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(Bukkit.getServer().plugin); }
    public void onEnable() {}
    public void onDisable() {}
    public final Server getServer() { return Bukkit.getServer(); }
    public final File getDataFolder() { return dataFolder; }
    public PluginCommand getCommand(String name) { return getServer().commands.get(name); }

    public YamlConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        // Adds no defaults from the jar's config.yml, unlike Bukkit.
        config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
    }

    public void saveConfig() {
        try {
            dataFolder.mkdirs();
            getConfig().save(configFile);
        } catch (IOException e) {
            // Throws, where Bukkit logs the failure.
            throw new UncheckedIOException(e);
        }
    }
}
