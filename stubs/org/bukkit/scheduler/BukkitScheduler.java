// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

//Runs tasks by tick; a delay of 0 means the next tick
public class BukkitScheduler {
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, final Runnable task, long delay, long period) {
		schedule(new BukkitRunnable() {
			public void run() {
				task.run();
			}
		}, delay, period);
		return tasks.size();
	}

	void schedule(BukkitRunnable task, long delay, long period) {
		task.nextTick = tick + Math.max(delay, 1);
		task.period = period;
		tasks.add(task);
	}

	//Runs the given number of ticks; a task that throws is reported and kept
	public void runTicks(long ticks) {
		for (long i = 0; i < ticks; i++) {
			tick++;
			for (BukkitRunnable task : new ArrayList<>(tasks)) {
				if (!task.cancelled && task.nextTick == tick) {
					task.nextTick += task.period;
					try {
						task.run();
					} catch (RuntimeException e) {
						System.out.println(e);
					}
				}
				if (task.cancelled) {
					tasks.remove(task);
				}
			}
		}
	}
}
