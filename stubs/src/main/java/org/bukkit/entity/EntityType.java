// Stand-in for the Bukkit 1.8 API (see README.md): the entity type that the plugins spawn.
package org.bukkit.entity;

public enum EntityType {
	VILLAGER
}
