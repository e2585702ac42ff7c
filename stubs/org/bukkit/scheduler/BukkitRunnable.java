// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Schedules itself on the stub tick scheduler; scheduling twice isn't rejected, unlike Bukkit.
 */
public abstract class BukkitRunnable implements Runnable, BukkitTask {
	long nextTick;
	long period;
	boolean cancelled;

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		plugin.getServer().getScheduler().schedule(this, delay, period);
		return this;
	}

	public void cancel() {
		cancelled = true;
	}
}
