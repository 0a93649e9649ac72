// Bukkit API stand-in.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    /**
     * Ignores the worlds; Bukkit throws when they differ.
     */
    public double distanceSquared(Location o) {
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
    }
}
