// Stand-in for the Bukkit 1.8 API (see README.md): an event of one player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Player player;

	protected PlayerEvent(Player who) {
		this.player = who;
	}

	public Player getPlayer() {
		return player;
	}
}
