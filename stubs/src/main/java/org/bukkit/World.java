// Stand-in for the Bukkit 1.8 API and the server's part of it (see README.md): a flat world, solid
// at y 64 and below (down to 0), air above.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;

public class World {
	private final Server server;
	private final String name;

	World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z, y == 64 ? Material.GRASS : y >= 0 && y < 64 ? Material.DIRT : Material.AIR);
	}

	/** Villagers are the one type the plugins spawn. Each entity is numbered from 1 in spawn order. */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Villager(server.getEntities().size() + 1, location.clone());
		server.getEntities().add(entity);
		return entity;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Player player : server.getOnlinePlayers()) {
			if (player.getWorld() == this) {
				players.add(player);
			}
		}
		return players;
	}
}
