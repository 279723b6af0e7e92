// Stand-in for the Bukkit 1.8 API (see README.md): a chest-like inventory with a title.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder owner, int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/** Fills the slots from the first on and empties the rest; more items than slots is an error. */
	public void setContents(ItemStack[] contents) {
		if (contents.length > items.length) {
			throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
		}
		for (int i = 0; i < items.length; i++) {
			items[i] = i < contents.length ? contents[i] : null;
		}
	}

	public boolean contains(Material material) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == material) {
				return true;
			}
		}
		return false;
	}
}
