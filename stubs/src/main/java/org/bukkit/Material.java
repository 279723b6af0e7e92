// Stand-in for the Bukkit 1.8 API (see README.md): the materials that the plugins name, and the
// blocks of a flat world.
package org.bukkit;

public enum Material {
	AIR, GRASS, DIRT, STAINED_GLASS_PANE, BARRIER, EMERALD, LEATHER_BOOTS, GOLD_BOOTS
}
