/*
 * Pairs the frame being mined with the repeating task driving it.
 */
package net.lanrivio.endPortal.model;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitTask;
import org.jetbrains.annotations.NotNull;

public record MiningTask(@NotNull Location location, @NotNull BukkitTask task) {}
