// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    public GameMode gameMode = GameMode.SURVIVAL;
    public Location location;
    public Block target;
    public boolean online = true;
    public float blockDamage;

    public UUID getUniqueId() { return uniqueId; }
    public int getEntityId() { return uniqueId.hashCode(); }
    public GameMode getGameMode() { return gameMode; }
    public Location getLocation() { return location; }
    /**
     * maxDistance is ignored; the set target is returned at any range.
     */
    public Block getTargetBlockExact(int maxDistance) { return target; }
    public boolean isOnline() { return online; }
    /**
     * Keeps only the last progress value; location and sourceId are ignored.
     */
    public void sendBlockDamage(Location location, float progress, int sourceId) { blockDamage = progress; }
}
