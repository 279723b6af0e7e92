// Stand-in for the Bukkit 1.8 API (see README.md): an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {
	private String displayName;

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/** True while nothing is set; an item stack keeps no empty meta. */
	public boolean isEmpty() {
		return displayName == null;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return displayName == null ? "" : "\"" + displayName + "\"";
	}
}
