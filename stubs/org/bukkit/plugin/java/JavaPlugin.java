// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Path configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Server server = new Server();
    private ConfigurationSection config;

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    /**
     * Returns null until reloadConfig runs; Bukkit loads the file on the first call.
     */
    public ConfigurationSection getConfig() { return config; }

    public PluginCommand getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
        return declared.containsKey(name) ? commands.computeIfAbsent(name, n -> new PluginCommand()) : null;
    }

    public void saveDefaultConfig() {
        try {
            if (Files.exists(configFile)) return;
            Files.createDirectories(configFile.getParent());
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A missing file throws here and no jar defaults are attached; Bukkit logs the error and uses
     * an empty config backed by the defaults.
     */
    public void reloadConfig() {
        try (InputStream in = Files.newInputStream(configFile)) {
            config = new ConfigurationSection(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
