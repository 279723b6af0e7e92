// Stand-in for the Bukkit 1.8 API (see README.md): a click on a slot of the inventory a player has
// open, or of their own below it.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	/**
	 * What the slot holds now, air where it is empty. A slot past the open inventory's last is one of
	 * the player's own inventory, which holds nothing here.
	 */
	public ItemStack getCurrentItem() {
		ItemStack item = slot < inventory.getSize() ? inventory.getItem(slot) : null;
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
