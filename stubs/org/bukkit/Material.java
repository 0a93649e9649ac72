// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, END_PORTAL_FRAME, IRON_PICKAXE, DIAMOND_PICKAXE, NETHERITE_PICKAXE;

    /**
     * Matches exact names only; Bukkit also strips a minecraft: prefix and turns spaces into
     * underscores.
     */
    public static Material matchMaterial(String name) {
        for (Material material : values()) if (material.name().equalsIgnoreCase(name)) return material;
        return null;
    }
}
