// Stand-in for the Bukkit 1.8 API (see README.md): a player presses or lets go of sneak; while it
// is handled isSneaking() still gives the old state.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
	public PlayerToggleSneakEvent(Player player) {
		super(player);
	}
}
