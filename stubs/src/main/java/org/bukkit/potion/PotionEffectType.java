// Stand-in for the Bukkit 1.8 API (see README.md): the potion effect that the plugins give.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW
}
