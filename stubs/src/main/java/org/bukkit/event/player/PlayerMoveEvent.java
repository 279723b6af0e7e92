// Stand-in for the Bukkit 1.8 API (see README.md): a player is about to move or turn; while it is
// handled they still stand where they were.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
