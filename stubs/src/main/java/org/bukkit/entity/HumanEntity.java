// Stand-in for the Bukkit 1.8 API and the server's part of it (see README.md): a player's body, its
// armour and the inventory it has open.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends Entity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Inventory open;

	protected HumanEntity(String name, Location location) {
		super(0, location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The inventory this player has open, or null. */
	public Inventory getOpenInventory() {
		return open;
	}

	/** Closes what is open first, then shows the title and every slot that holds an item. */
	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		Bukkit.getServer().log(name + " opens \"" + inventory.getName() + "\" (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				Bukkit.getServer().log("  slot " + slot + ": " + item);
			}
		}
	}

	public void closeInventory() {
		if (open != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, open));
			Bukkit.getServer().log(name + " closes \"" + open.getName() + "\"");
			open = null;
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
