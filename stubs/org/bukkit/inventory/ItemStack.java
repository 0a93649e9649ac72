// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * Has no amount or item meta; enchantments sit in a plain map.
 */
public record ItemStack(Material getType, Map<Enchantment, Integer> enchantments) {
    public ItemStack(Material type) { this(type, new HashMap<>()); }

    public boolean containsEnchantment(Enchantment e) { return enchantments.containsKey(e); }
    public int getEnchantmentLevel(Enchantment e) { return enchantments.getOrDefault(e, 0); }
}
