// Stand-in for the Bukkit 1.8 API (see README.md): a player presses or lets go of sneak; while it
// is handled isSneaking() gives the new state and the player's own isSneaking() still the old one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
	private final boolean sneaking;

	public PlayerToggleSneakEvent(Player player, boolean sneaking) {
		super(player);
		this.sneaking = sneaking;
	}

	public boolean isSneaking() {
		return sneaking;
	}
}
