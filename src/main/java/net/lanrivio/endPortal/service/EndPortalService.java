/*
 * Runs timed mining of end portal frames, one task per player, tracked in a map keyed by UUID.
 * startMining schedules a per-tick timer that checks reach and aim, sends rising crack progress,
 * and finally swaps the frame for air and drops a frame item. stopMining and cancelAllMining
 * cancel timers and reset the overlay.
 */
package net.lanrivio.endPortal.service;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.lanrivio.endPortal.EndPortal;
import net.lanrivio.endPortal.model.MiningTask;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;
import org.jetbrains.annotations.NotNull;

public class EndPortalService {
    private final EndPortal plugin;
    private final ConfigManager config;
    /**
     * At most one entry per player, present from start until stop, completion or plugin disable.
     */
    private final Map<UUID, MiningTask> mining = new HashMap<>();

    public EndPortalService(@NotNull EndPortal plugin, @NotNull ConfigManager config) {
        this.plugin = plugin;
        this.config = config;
    }

    // Plugin checks if it can start mining the portal
    public boolean canMinePortal(@NotNull Player player, @NotNull ItemStack item) {
        if (!config.enabled()) return false;
        if (player.getGameMode() != GameMode.SURVIVAL) return false;
        if (!player.hasPermission("endportal.use")) return false;
        return config.items().containsKey(item.getType())
                && (!config.silkTouchRequired() || item.containsEnchantment(Enchantment.SILK_TOUCH));
    }

    public boolean isAlreadyBreaking(@NotNull UUID playerUuid) {
        return mining.containsKey(playerUuid);
    }

    public boolean isBreakingBlock(@NotNull Player player, @NotNull Block block) {
        MiningTask task = mining.get(player.getUniqueId());
        return task != null && task.location().equals(block.getLocation());
    }

    public void startMining(@NotNull Player player, @NotNull Block block, @NotNull ItemStack tool) {
        UUID uuid = player.getUniqueId();
        if (isBreakingBlock(player, block)) return;
        // A player already mining anything keeps that task, and this second start is ignored.
        if (isAlreadyBreaking(uuid)) return;
        Location blockLocation = block.getLocation();
        int hardnessTicks = calculateHardnessTicks(tool);
        BukkitTask task = plugin.getServer().getScheduler().runTaskTimer(plugin, new Runnable() {
            int ticks = 0;

            @Override
            public void run() {
                // Skips a tick once the player's entry is gone, so a run after stopMining does
                // nothing.
                if (!isAlreadyBreaking(uuid)) {
                    return;
                }
                Block target = player.getTargetBlockExact(6);
                boolean playerOffline = !player.isOnline();
                boolean wrongBlockType = block.getType() != Material.END_PORTAL_FRAME;
                boolean targetMismatch = target == null || !target.equals(block);
                double distanceSquared = player.getLocation().distanceSquared(blockLocation);
                // 36 is six squared, matching the six-block reach used for targeting.
                boolean tooFar = distanceSquared > 36.0;
                if (playerOffline || wrongBlockType || targetMismatch || tooFar) {
                    stopMining(player, blockLocation);
                    return;
                }
                ticks++;
                // With hardnessTicks 50, tick 25 sends 0.5 progress and tick 50 sends 1.0 and
                // breaks the frame.
                float progress = Math.min(1.0F, (float) ticks / hardnessTicks);
                player.sendBlockDamage(blockLocation, progress, getDamageSourceId(player));
                if (ticks >= hardnessTicks) {
                    block.setType(Material.AIR, true);
                    block.getWorld().dropItemNaturally(blockLocation, new ItemStack(Material.END_PORTAL_FRAME));
                    // Cancels this timer and clears the overlay after the drop.
                    stopMining(player, blockLocation);
                }
            }
        }, 0L, 1L);
        mining.put(uuid, new MiningTask(blockLocation, task));
    }

    public void stopMining(@NotNull Player player, @NotNull Location location) {
        MiningTask task = mining.remove(player.getUniqueId());
        if (task != null) {
            task.task().cancel();
        }
        player.sendBlockDamage(location, 0.0F, getDamageSourceId(player));
    }

    public void cancelAllMining() {
        // Cancels tasks directly instead of calling stopMining, which would remove entries from
        // the map during iteration; the map is cleared once afterwards.
        for (Map.Entry<UUID, MiningTask> entry : mining.entrySet()) {
            Player player = plugin.getServer().getPlayer(entry.getKey());
            MiningTask task = entry.getValue();
            task.task().cancel();
            // Offline players get no overlay reset.
            if (player != null) {
                player.sendBlockDamage(task.location(), 0.0F, getDamageSourceId(player));
            }
        }
        mining.clear();
    }

    // Calculate hardness with item multiplier and efficiency
    private int calculateHardnessTicks(@NotNull ItemStack tool) {
        double itemMultiplier = config.items().getOrDefault(tool.getType(), 1.0);
        int efficiencyLevel = tool.getEnchantmentLevel(Enchantment.EFFICIENCY);
        long hardnessTicks = config.hardness() * 20L;
        // Example: hardness 5 gives 100 ticks, multiplier 0.5 makes 50, and Efficiency 3 with
        // multiplier 4 subtracts 12, giving 38. The floor of 1 keeps the count positive for the
        // progress division.
        double adjustedTicks = (hardnessTicks * itemMultiplier) - (efficiencyLevel * config.efficiencyMultiplier());
        return Math.max(1, (int) Math.round(adjustedTicks));
    }

    private int getDamageSourceId(@NotNull Player player) {
        // A fixed per-player id keeps every progress update and the final reset on the same crack
        // overlay.
        return player.getEntityId() ^ 0x5F3759DF;
    }
}
