// Stand-in for the Bukkit 1.8 API (see README.md): an entity is about to take damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	private final Entity entity;
	private final DamageCause cause;

	public EntityDamageEvent(Entity damagee, DamageCause cause) {
		this.entity = damagee;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public enum DamageCause {
		ENTITY_ATTACK, FALL, LAVA
	}
}
