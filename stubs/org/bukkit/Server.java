// Bukkit API stand-in; also its own scheduler and plugin manager.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Server {
    public final Map<UUID, Player> players = new HashMap<>();
    public final List<Listener> listeners = new ArrayList<>();
    public final List<BukkitTask> tasks = new ArrayList<>();

    public Player getPlayer(UUID id) { return players.get(id); }
    public Server getScheduler() { return this; }
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Ignores delay and period, so the task runs on every tick(); Bukkit waits delay ticks and
     * then repeats every period.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        BukkitTask task = new BukkitTask(runnable);
        tasks.add(task);
        return task;
    }

    public void tick() {
        for (BukkitTask task : List.copyOf(tasks)) {
            if (!task.cancelled) task.runnable.run();
        }
        tasks.removeIf(task -> task.cancelled);
    }
}
