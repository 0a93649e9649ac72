// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    private final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) { this.values = values; }

    /**
     * There are no defaults: a missing path gives false or 0, whereas Bukkit falls back to the
     * default config.
     */
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
    public double getDouble(String path) { return values.get(path) instanceof Number n ? n.doubleValue() : 0; }
    /**
     * deep is ignored, so only top-level keys are returned.
     */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }

    public ConfigurationSection getConfigurationSection(String path) {
        return values.get(path) instanceof Map m ? new ConfigurationSection(m) : null;
    }
}
