// Stand-in for the Bukkit 1.8 API (see README.md): an RGB colour, as leather armour is dyed.
package org.bukkit;

public final class Color {
	public static final Color WHITE = fromRGB(0xFFFFFF);
	public static final Color GRAY = fromRGB(0x808080);
	public static final Color RED = fromRGB(0xFF0000);
	public static final Color BLUE = fromRGB(0x0000FF);
	public static final Color GREEN = fromRGB(0x008000);
	public static final Color AQUA = fromRGB(0x00FFFF);
	public static final Color PURPLE = fromRGB(0x800080);
	public static final Color ORANGE = fromRGB(0xFFA500);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int rgb) {
		// Masks off bits above 24; Bukkit's fromRGB throws IllegalArgumentException instead.
		return new Color(rgb & 0xFFFFFF);
	}

	public int asRGB() {
		return rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
