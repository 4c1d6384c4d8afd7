// Stand-in for Bukkit's task.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
}
