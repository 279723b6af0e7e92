// Stand-in for the Bukkit 1.8 API and the server's part of it (see README.md): a villager, spawned
// adult and picking up no items, as the game spawns one.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class Villager extends Entity {
	private final List<PotionEffect> effects = new ArrayList<>();
	private boolean adult = true;
	private boolean canPickupItems;

	public Villager(int id, Location location) {
		super(id, location);
	}

	public void setAdult() {
		adult = true;
	}

	public boolean isAdult() {
		return adult;
	}

	public void setCanPickupItems(boolean pickup) {
		canPickupItems = pickup;
	}

	public boolean getCanPickupItems() {
		return canPickupItems;
	}

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		return effects.add(effect);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects;
	}
}
