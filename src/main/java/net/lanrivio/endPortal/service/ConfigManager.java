/*
 * Wraps the plugin config. reload() rereads the file and rebuilds a map from tool material to a
 * per-tool number. The other getters read scalar settings from the live config on each call.
 * items() stays null until reload() has run once, so reload must be called before it.
 */
package net.lanrivio.endPortal.service;

import java.util.HashMap;
import java.util.Map;

import net.lanrivio.endPortal.EndPortal;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.jetbrains.annotations.NotNull;

public class ConfigManager {
    private final EndPortal plugin;
    private Map<Material, Double> items;

    public ConfigManager(@NotNull EndPortal plugin) {
        this.plugin = plugin;
    }

    public void reload() {
        plugin.reloadConfig();
        // A fresh map replaces the old one, so a material deleted from the file stops counting
        // after the next reload.
        items = new HashMap<>();
        ConfigurationSection section = plugin.getConfig().getConfigurationSection("items");
        // Only the top-level names under items are read; each must match a material name.
        for (String name : section.getKeys(false)) {
            Material material = Material.matchMaterial(name);
            // An unknown name is skipped so one typo does not disable the other tools.
            if (material != null) items.put(material, section.getDouble(name));
        }
    }

    public boolean enabled() {
        return plugin.getConfig().getBoolean("enabled");
    }

    public int hardness() {
        return plugin.getConfig().getInt("hardness");
    }

    public boolean silkTouchRequired() {
        return plugin.getConfig().getBoolean("silk-touch-required");
    }

    public double efficiencyMultiplier() {
        return plugin.getConfig().getDouble("efficiency-multiplier");
    }

    public @NotNull Map<Material, Double> items() {
        return items;
    }
}
