// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type;

    public Block(Location location, Material type) { this.location = location; this.type = type; }

    public Material getType() { return type; }
    /**
     * applyPhysics is ignored; no neighbour updates happen.
     */
    public void setType(Material type, boolean applyPhysics) { this.type = type; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.world(); }
}
