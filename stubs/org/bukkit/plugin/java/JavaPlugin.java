// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final File dataFolder = new File("plugins", getServer().name);
    private final Path configFile = dataFolder.toPath().resolve("config.yml");
    private FileConfiguration config;

    public JavaPlugin() { getServer().plugin = this; }
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(Bukkit.getServer().plugin); }
    public void onEnable() {}
    public void onDisable() {}
    public final Server getServer() { return Bukkit.getServer(); }
    public final File getDataFolder() { return dataFolder; }
    public PluginCommand getCommand(String name) { return getServer().commands.get(name); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        try {
            if (Files.exists(configFile)) config.loadFromString(new String(Files.readAllBytes(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            Files.createDirectories(dataFolder.toPath());
            Files.write(configFile, getConfig().saveToString().getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
