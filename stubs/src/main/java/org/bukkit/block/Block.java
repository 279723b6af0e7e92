// Stand-in for the Bukkit 1.8 API (see README.md): one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private final Material type;

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
