// Stand-in for the Bukkit 1.8 API (see README.md): the sound that the plugins play.
package org.bukkit;

public enum Sound {
	FIREWORK_LAUNCH
}
