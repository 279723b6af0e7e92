// Stand-in for the Bukkit 1.8 API and the server's part of it (see README.md): a thing in a world,
// with a custom name and health.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {
	private final int id;
	private Location location;
	private String customName;
	private boolean customNameVisible;
	private double health = 20;

	protected Entity(int id, Location location) {
		this.id = id;
		this.location = location;
	}

	public Location getLocation() {
		return location.clone();
	}

	/** Puts the entity where the console moved it; plugins use teleport. */
	public void setLocation(Location location) {
		this.location = location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		this.customName = name;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean flag) {
		this.customNameVisible = flag;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	@Override
	public String toString() {
		return "entity " + id;
	}
}
