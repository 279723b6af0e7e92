// Stand-in for the Bukkit 1.8 API (see README.md): the meta of leather armour, which can be dyed.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	/** Null while undyed. */
	private Color color;

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && color == null;
	}

	@Override
	public String toString() {
		return (super.toString() + (color == null ? "" : " color " + color)).trim();
	}
}
