// Stand-in for the Bukkit 1.8 API and the server's part of it (see README.md): a player online,
// whose permissions are those the console gave. What the player is shown is printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Player extends HumanEntity {
	private final Set<String> permissions = new HashSet<>();
	private final Spigot spigot = new Spigot();
	private Vector velocity = new Vector(0, 0, 0);
	private boolean sneaking;

	public Player(String name, Location location) {
		super(name, location);
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		getServer().log("to " + getName() + ": " + message);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
		getServer().log(getName() + " velocity set to " + velocity);
	}

	public void setAllowFlight(boolean flight) {
		getServer().log(getName() + (flight ? " may fly" : " may not fly"));
	}

	public boolean teleport(Location location) {
		setLocation(location);
		getServer().log(getName() + " teleported to " + location);
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		getServer().log(getName() + " hears " + sound + " at " + location);
	}

	/**
	 * The first block along the view from eye height, 1.62 above the feet, that is not air, else
	 * the air block at maxDistance. The transparent set is not read: only air is seen through.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Location eye = getLocation();
		eye.setY(eye.getY() + 1.62);
		Vector step = eye.getDirection().multiply(0.05);
		Block block = eye.getBlock();
		for (int i = 0; i * 0.05 <= maxDistance && block.getType() == Material.AIR; i++) {
			block = new Location(getWorld(), eye.getX() + step.getX() * i, eye.getY() + step.getY() * i,
					eye.getZ() + step.getZ() * i).getBlock();
		}
		return block;
	}

	public Spigot spigot() {
		return spigot;
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			getServer().log(String.format(java.util.Locale.ROOT, "%s sees %s x%d at %s (offset %.2f %.2f %.2f, speed %.2f)",
					getName(), effect, particleCount, location, offsetX, offsetY, offsetZ, speed));
		}
	}
}
