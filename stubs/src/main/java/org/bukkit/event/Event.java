// Stand-in for the Bukkit 1.8 API (see README.md): the base of every event. Cancelling is kept
// here for all of them rather than on a Cancellable interface.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
