// Stand-in for the Bukkit 1.8 API and the server's part of it (see README.md): a player's armour;
// the boots put on are printed.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory {
	private final HumanEntity holder;
	private ItemStack boots;

	public PlayerInventory(HumanEntity holder) {
		this.holder = holder;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
		Bukkit.getServer().log(holder.getName() + " wears " + (boots == null ? "no boots" : boots));
	}
}
