// Bukkit API stand-in.
package org.bukkit.scheduler;

public class BukkitTask {
    public final Runnable runnable;
    public boolean cancelled;

    public BukkitTask(Runnable runnable) { this.runnable = runnable; }

    public void cancel() { cancelled = true; }
}
