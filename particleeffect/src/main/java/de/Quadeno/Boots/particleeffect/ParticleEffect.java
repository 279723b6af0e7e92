package de.Quadeno.Boots.particleeffect;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The particles of the boots. Each is shown at its centre to every player of that world within the
 * range, through Spigot's particle call of the 1.8 API.
 */
public enum ParticleEffect {

	HEART(Effect.HEART),
	FLAME(Effect.FLAME),
	CLOUD(Effect.CLOUD),
	FIREWORKS_SPARK(Effect.FIREWORKS_SPARK),
	SNOWBALL(Effect.SNOWBALL_BREAK),
	VILLAGER_HAPPY(Effect.HAPPY_VILLAGER),
	VILLAGER_ANGRY(Effect.VILLAGER_THUNDERCLOUD),
	SMOKE_LARGE(Effect.LARGE_SMOKE),
	SMOKE_NORMAL(Effect.PARTICLE_SMOKE),
	NOTE(Effect.NOTE),
	SLIME(Effect.SLIME),
	SPELL(Effect.SPELL),
	SPELL_MOB(Effect.POTION_SWIRL),
	WATER_SPLASH(Effect.SPLASH),
	PORTAL(Effect.PORTAL),
	EXPLOSION_LARGE(Effect.EXPLOSION_LARGE),
	FOOTSTEP(Effect.FOOTSTEP);

	private final Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		for (Player player : center.getWorld().getPlayers()) {
			if (player.getLocation().distanceSquared(center) <= range * range) {
				player.spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) Math.ceil(range));
			}
		}
	}

	/**
	 * A coloured particle: sent as one particle with speed 1, the client takes the offsets as red,
	 * green and blue from 0 to 1.
	 */
	public void display(OrdinaryColor color, Location center, double range) {
		display(color.red / 255F, color.green / 255F, color.blue / 255F, 1F, 0, center, range);
	}

	public static final class OrdinaryColor {

		private final int red;
		private final int green;
		private final int blue;

		public OrdinaryColor(int red, int green, int blue) {
			this.red = red;
			this.green = green;
			this.blue = blue;
		}
	}
}
