// Stand-in for the Bukkit 1.8 API and the server's part of it (see README.md): tasks that run
// after a number of ticks.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long currentTick;

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<>(currentTick + Math.max(1, delay), task));
	}

	/** One tick passes: every task due by now runs. */
	public void tick() {
		currentTick++;
		List<Map.Entry<Long, Runnable>> due = new ArrayList<>();
		for (Map.Entry<Long, Runnable> task : tasks) {
			if (task.getKey() <= currentTick) {
				due.add(task);
			}
		}
		tasks.removeAll(due);
		for (Map.Entry<Long, Runnable> task : due) {
			try {
				task.getValue().run();
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
