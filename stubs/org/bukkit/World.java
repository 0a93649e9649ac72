// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<ItemStack> drops = new ArrayList<>();

    /**
     * Only records the item; no item entity spawns.
     */
    public void dropItemNaturally(Location location, ItemStack item) { drops.add(item); }
}
