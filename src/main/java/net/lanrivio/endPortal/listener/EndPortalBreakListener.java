/*
 * Turns a player's hit on an end portal frame into plugin-driven mining. A qualifying damage event
 * is cancelled and handed to the service, and releasing the button stops that player's mining.
 */
package net.lanrivio.endPortal.listener;

import net.lanrivio.endPortal.service.EndPortalService;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageAbortEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class EndPortalBreakListener implements Listener {
    private final EndPortalService service;

    public EndPortalBreakListener(@NotNull EndPortalService service) {
        this.service = service;
    }

    /**
     * Runs last and skips events that are already cancelled, so other plugins' protections can
     * veto mining before it starts.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBlockDamage(@NotNull BlockDamageEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        ItemStack heldItem = event.getItemInHand();
        if (block.getType() != Material.END_PORTAL_FRAME) return;
        if (!service.canMinePortal(player, heldItem)) return;
        // Cancelling suppresses vanilla handling; the service's timer then advances the crack and
        // breaks the block.
        event.setCancelled(true);
        service.startMining(player, block, heldItem);
    }

    @EventHandler
    public void onAbort(@NotNull BlockDamageAbortEvent event) {
        Block block = event.getBlock();
        if (block.getType() != Material.END_PORTAL_FRAME) return;
        // Tasks are keyed per player, so this removes the player's task whatever frame it targets.
        service.stopMining(event.getPlayer(), block.getLocation());
    }
}
