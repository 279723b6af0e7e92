// Stand-in for the Bukkit 1.8 API (see README.md): the chat codes that the plugins name.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'),
	RED('c'), YELLOW('e'), WHITE('f'), UNDERLINE('n');

	public static final char COLOR_CHAR = '\u00a7';
	/** Every colour and format code of the game, whether or not a constant above names it. */
	private static final String CODES = "0123456789abcdefklmnor";

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		StringBuilder text = new StringBuilder(textToTranslate);
		for (int i = 0; i + 1 < text.length(); i++) {
			char next = Character.toLowerCase(text.charAt(i + 1));
			if (text.charAt(i) == altColorChar && CODES.indexOf(next) >= 0) {
				text.setCharAt(i, COLOR_CHAR);
				text.setCharAt(i + 1, next);
			}
		}
		return text.toString();
	}
}
