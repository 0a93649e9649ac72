// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockDamageEvent {
    private final Player player;
    private final Block block;
    private final ItemStack itemInHand;
    /**
     * Has no instaBreak flag, which Bukkit's event carries.
     */
    public boolean cancelled;

    public BlockDamageEvent(Player player, Block block, ItemStack itemInHand) {
        this.player = player;
        this.block = block;
        this.itemInHand = itemInHand;
    }

    public Player getPlayer() { return player; }
    public Block getBlock() { return block; }
    public ItemStack getItemInHand() { return itemInHand; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
