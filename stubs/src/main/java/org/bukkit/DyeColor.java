// Stand-in for the Bukkit 1.8 API (see README.md): the dye colour that the plugins name.
package org.bukkit;

public enum DyeColor {
	LIGHT_BLUE(3);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	/** The data value of wool, stained clay and stained glass of this colour. */
	@Deprecated
	public byte getData() {
		return data;
	}
}
