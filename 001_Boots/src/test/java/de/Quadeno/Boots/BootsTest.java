/*
 * Drives the plugin end to end through a Console: each test gets a fresh console, feeds it
 * scripted lines (joins with permissions, slash commands, clicks, moves, sneaks, damage) and
 * asserts on the text the console prints back. The @Before removes config.yml, so start() writes
 * the plugin's defaults unless a test writes its own config between setup and console.start(). The
 * read and write helpers use UTF-8 so that § codes in files compare exactly. wearUnnamedBoots
 * changes a player's boots directly through the Bukkit API, to show that boots without a name are
 * not taken for a plugin pair.
 */
package de.Quadeno.Boots;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/**
 * Starts the plugin in the stand-in server, in target/server, and plays it from the console.
 * 002_Boots runs these tests too, on its own plugin: its jobs are these and more.
 */
public class BootsTest {

	/**
	 * Relative, so it resolves against the JVM working directory; the test reads back what the
	 * plugin writes, so both must see the same plugins folder from there.
	 */
	protected static final Path CONFIG = Paths.get("plugins/Boots/config.yml");
	/**
	 * The whole refusal line as a player receives it: the translated prefix, a space, the §r
	 * reset, then the translated noPex message, which is the same layout the custom-prefix test
	 * expects.
	 */
	protected static final String NO_PEX = "§7[§6Boots§7] §r§cYou dont have Permissons for that!";

	/**
	 * Replaced in each test's setup; protected so a subclass can reuse it and swap in a new
	 * console.
	 */
	protected Console console;

	@Before
	public void newServer() throws Exception {
		// Runs before the console exists, so a test that writes CONFIG next still has its values
		// in place when the plugin starts.
		Files.deleteIfExists(CONFIG);
		console = new Console(new File("../classes"));
	}

	protected static String read(Path file) throws Exception {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	/**
	 * Creates the folders first, because plugins/Boots may not exist yet when a test writes before
	 * the plugin has ever started.
	 */
	protected static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}

	/** Puts dyed leather boots with no name on the player's feet, as a player may wear their own. */
	protected static void wearUnnamedBoots(String player) {
		// Leather boots with a colour but no display name, so they match the material of some menu
		// pairs but none of their names.
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
		meta.setColor(Color.BLUE);
		boots.setItemMeta(meta);
		// Goes straight to the server rather than through a console line, so nothing is printed
		// for it.
		Bukkit.getServer().getPlayer(player).getInventory().setBoots(boots);
	}

	@Test
	public void startWritesTheDefaultsKeepsSetValuesAndStops() throws Exception {
		// Only the prefix is set; start must keep it and add every missing key with its default.
		write(CONFIG, "Message:\n  prefix: '&bMine'\n");
		assertThat(console.start(), containsString("[Boots] is enabled!"));
		String config = read(CONFIG);
		assertThat(config, containsString("# Boots is coded by ExampleDev!\n# ColorCode: &\n# Playername: %player%\n"));
		assertThat(config, containsString("prefix: '&bMine'"));
		assertThat(config, containsString("noPex: '&cYou dont have Permissons for that!'"));
		assertThat(config, containsString("Name: '&6Boots'"));
		assertThat(config, containsString("showName: true"));
		// Steve joins with no permissions, so /boots is refused: the set prefix "&bMine" comes out
		// as §bMine, followed by the default noPex.
		assertThat(console.run("join Steve", "Steve /boots"), containsString("to Steve: §bMine §r§cYou dont have Permissons for that!"));
		assertThat(console.run("stop"), containsString("[Boots] is disabled!"));
	}

	@Test
	public void menuShowsTheLayout() {
		console.start();
		// boots.use alone is enough to open the menu.
		String out = console.run("join Steve boots.use", "Steve /boots");
		assertThat(out, containsString("Steve opens \"§6Boots\" (27 slots)\n"
				+ "  slot 0: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 1: LEATHER_BOOTS:0 \"§4§nLoveBoots\" color #FF0000\n"
				+ "  slot 2: LEATHER_BOOTS:0 \"§e§nFireBoots\" color #FFA500\n"
				+ "  slot 3: LEATHER_BOOTS:0 \"§f§nCloadBoots\" color #FFFFFF\n"
				+ "  slot 4: LEATHER_BOOTS:0 \"§f§nFireWorkBoots\" color #FFFFFF\n"
				+ "  slot 5: LEATHER_BOOTS:0 \"§f§nSnowBoots\" color #FFFFFF\n"
				+ "  slot 6: LEATHER_BOOTS:0 \"§5§nHappyBoots\" color #00FFFF\n"
				+ "  slot 7: LEATHER_BOOTS:0 \"§4§nAngryBoots\" color #FF0000\n"
				+ "  slot 8: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 9: LEATHER_BOOTS:0 \"§8§nSmokeBoots\" color #808080\n"));
		// Of the middle row only slot 13 is checked; slots 10 to 12 and 14 to 16 are not asserted.
		assertThat(out, containsString("  slot 13: BARRIER:0 \"§cClear Boots\"\n"));
		assertThat(out, containsString("  slot 17: LEATHER_BOOTS:0 \"§7§nMusicBoots\" color #808080\n"
				+ "  slot 18: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 19: LEATHER_BOOTS:0 \"§2§nSlimeBoots\" color #008000\n"
				+ "  slot 20: LEATHER_BOOTS:0 \"§c§nSpellBoots\" color #800080\n"
				+ "  slot 21: GOLD_BOOTS:0 \"§4§nExplosiveBoots\"\n"
				+ "  slot 22: GOLD_BOOTS:0 \"§6§nJetPackBoots\"\n"
				+ "  slot 23: GOLD_BOOTS:0 \"§5§nTeleportBoots\"\n"
				+ "  slot 24: LEATHER_BOOTS:0 \"§5§nPortalBoots\" color #800080\n"
				+ "  slot 25: LEATHER_BOOTS:0 \"§1§nAquaBoots\" color #0000FF\n"
				+ "  slot 26: STAINED_GLASS_PANE:3 \" \"\n"));
	}

	@Test
	public void menuIsRefusedWithoutUseAndToTheConsole() {
		console.start();
		// Without boots.use the refusal goes to the player and no inventory is opened.
		String out = console.run("join Steve", "Steve /boots");
		assertThat(out, containsString("to Steve: " + NO_PEX));
		assertThat(out, not(containsString("opens")));
		// A line without a player name runs the command as the console sender.
		assertThat(console.run("boots"), containsString("[Boots] You have to be a Player!"));
	}

	@Test
	public void reloadReadsTheConfigAgainForAdminsOnly() throws Exception {
		console.start();
		// Written after start, so only a reload can pick it up; noPex is absent here, so its
		// default must still apply afterwards.
		write(CONFIG, "Message:\n  prefix: '&bNew'\n  reloaded: '&eDone'\n");
		console.run("join Alex");
		// Alex lacks boots.admin, and reload then prints nothing at all, not even a refusal.
		assertEquals("", console.run("Alex /boots reload"));
		assertThat(console.run("join Steve boots.admin", "Steve /boots reload"), containsString("to Steve: §bNew §r§eDone"));
		// The reloaded prefix also applies to ordinary refusals, while noPex keeps its default
		// text.
		assertThat(console.run("Alex /boots"), containsString("to Alex: §bNew §r§cYou dont have Permissons for that!"));
	}

	@Test
	public void setVillagerSpawnsTheMenuVillagerThatTakesNoDamage() throws Exception {
		// The name and showName are read at start, so the spawned villager must carry them.
		write(CONFIG, "Villager:\n  Name: '&aWilli'\n  showName: false\n");
		console.start();
		assertThat(console.run("join Alex", "Alex /boots setvillager"), not(containsString("spawned")));
		// Entity 1 is the first entity spawned; it stands where Steve moved, and the slowness
		// effect is given the largest int duration.
		assertThat(console.run("join Steve boots.admin", "Steve move 3.5 65 1.5", "Steve /boots setvillager"), containsString(
				"spawned entity 1 VILLAGER at 3.50 65.00 1.50 (yaw 0.0, pitch 0.0) in world, named \"§aWilli\", name shown false,"
						+ " adult true, picks up items false, effects [SLOW for 2147483647 ticks at amplifier 70000]"));
		// Each of the three causes, not only attacks, must be cancelled for the menu villager.
		String out = console.run("damage 1 FALL 5", "damage 1 ENTITY_ATTACK 5", "damage 1 LAVA 5");
		assertThat(out, containsString("FALL damage to entity 1 cancelled"));
		assertThat(out, containsString("ENTITY_ATTACK damage to entity 1 cancelled"));
		assertThat(out, containsString("LAVA damage to entity 1 cancelled"));
	}

	@Test
	public void aClickedPairGoesOnTheFeet() {
		console.start();
		// Slot 0 holds a glass pane: the click is cancelled but the menu stays open.
		String out = console.run("join Steve boots.use boots.loveboots boots.jetpackboots", "Steve /boots", "Steve click 0");
		assertThat(out, containsString("click on slot 0 cancelled"));
		assertThat(out, not(containsString("closes")));
		// Clicking a permitted pair closes the menu, puts the pair on and still cancels the click,
		// so the item cannot be taken out.
		out = console.run("Steve click 1");
		assertThat(out, containsString("Steve closes \"§6Boots\""));
		assertThat(out, containsString("Steve wears LEATHER_BOOTS:0 \"§4§nLoveBoots\" color #FF0000"));
		assertThat(out, containsString("click on slot 1 cancelled"));
		assertThat(console.run("Steve /boots", "Steve click 22"), containsString("Steve wears GOLD_BOOTS:0 \"§6§nJetPackBoots\""));
		// Slot 30 lies beyond the 27 menu slots; it is cancelled, and the absence of "Could not
		// pass" shows the plugin's handler threw no exception.
		out = console.run("Steve /boots", "Steve click 30");
		assertThat(out, containsString("click on slot 30 cancelled"));
		assertThat(out, not(containsString("Could not pass")));
	}

	@Test
	public void aPairWithoutItsPermissionIsRefused() {
		console.start();
		// Steve holds boots.loveboots only, so FireBoots in slot 2 and Clear Boots in slot 13 are
		// refused after the menu closes.
		String out = console.run("join Steve boots.use boots.loveboots", "Steve /boots", "Steve click 1", "Steve /boots",
				"Steve click 2", "Steve /boots", "Steve click 13");
		assertThat(out, containsString("Steve closes \"§6Boots\"\nto Steve: " + NO_PEX + "\nclick on slot 2 cancelled"));
		assertThat(out, containsString("Steve closes \"§6Boots\"\nto Steve: " + NO_PEX + "\nclick on slot 13 cancelled"));
		// Counts "wears" by splitting: one occurrence splits the text into two parts, giving 2 - 1
		// = 1, the LoveBoots click.
		assertEquals(1, out.split("wears").length - 1);
	}

	@Test
	public void clearBootsTakesThemOffAndEndsJetPackFlight() {
		console.start();
		String out = console.run("join Steve boots.use boots.clear boots.loveboots boots.jetpackboots", "Steve /boots",
				"Steve click 1", "Steve /boots", "Steve click 13");
		assertThat(out, containsString("Steve wears no boots"));
		// Clearing leather boots does not touch flight.
		assertThat(out, not(containsString("may not fly")));
		out = console.run("Steve /boots", "Steve click 22", "Steve /boots", "Steve click 13");
		// With JetPackBoots on, clearing first takes flight away and then removes the boots.
		assertThat(out, containsString("Steve may not fly\nSteve wears no boots"));
		// Sneaking and moving arms jetpack flight; switching to LoveBoots puts them on and then
		// revokes flight.
		out = console.run("Steve /boots", "Steve click 22", "Steve sneak", "Steve move 1 65 1", "Steve /boots", "Steve click 1");
		assertThat(out, containsString("Steve wears LEATHER_BOOTS:0 \"§4§nLoveBoots\" color #FF0000\nSteve may not fly\n"));
		wearUnnamedBoots("Steve");
		// Clear Boots also removes unnamed boots.
		assertThat(console.run("Steve /boots", "Steve click 13"), containsString("Steve wears no boots"));
	}

	@Test
	public void eachPairLeavesItsTrail() {
		console.start();
		console.run("join Steve boots.use boots.loveboots boots.fireboots boots.cloadboots boots.fireworkboots boots.snowboots"
				+ " boots.happyboots boots.angryboots boots.smokeboots boots.musicboots boots.slimeboots boots.spellboots"
				+ " boots.portalboots boots.aquaboots");
		assertThat(console.run("Steve move 0.5 65 1"), not(containsString("sees")));
		// Each entry is "slot particle xcount"; SpellBoots, last, send a count of 0 because they
		// show a coloured particle.
		String[] trails = {"1 HEART x10", "2 FLAME x10", "3 CLOUD x10", "4 FIREWORKS_SPARK x10", "5 SNOWBALL_BREAK x10",
			"6 HAPPY_VILLAGER x10", "7 VILLAGER_THUNDERCLOUD x10", "9 LARGE_SMOKE x10", "17 NOTE x10", "19 SLIME x10",
			"24 PORTAL x10", "25 SPLASH x10", "20 POTION_SWIRL x0"};
		for (String trail : trails) {
			// The limit of 2 keeps "HEART x10" together as the second part.
			String[] slotAndParticle = trail.split(" ", 2);
			console.run("Steve /boots", "Steve click " + slotAndParticle[0]);
			// Uses the slot number as z, so each step goes to a new spot.
			String out = console.run("Steve move 0.5 65 " + slotAndParticle[0]);
			assertThat(out, containsString("Steve sees " + slotAndParticle[1] + " at 0.50 65.00 "));
			// Exactly one particle line per move, so no previous pair's trail remains.
			assertEquals(trail, 1, out.split("sees").length - 1);
		}
	}

	@Test
	public void spellBootsShowARandomColour() {
		console.start();
		console.run("join Steve boots.use boots.spellboots", "Steve /boots", "Steve click 20");
		String first = console.run("Steve move 0.5 65 1");
		String second = console.run("Steve move 0.5 65 2");
		assertThat(first, containsString("Steve sees POTION_SWIRL x0 at 0.50 65.00 0.50"));
		// Speed 1.00 is what a coloured particle is sent with.
		assertThat(first, containsString(", speed 1.00)"));
		// Takes the text after "offset" up to the first comma, the red value, and expects it to
		// change between two moves.
		assertNotEquals(first.split("offset")[1].split(",")[0], second.split("offset")[1].split(",")[0]);
	}

	@Test
	public void explosiveBootsLaunchWhileSneakingOnGround() {
		console.start();
		String out = console.run("join Steve boots.use boots.explosiveboots", "Steve /boots", "Steve click 21",
				"Steve move 1 70 1", "Steve sneak", "Steve move 1 71 1", "Steve move 1 65 1");
		assertThat(out, not(containsString("velocity")));
		out = console.run("Steve move 1 65 2");
		assertThat(out, containsString("Steve velocity set to (0.00, 3.00, 0.00)"));
		// The explosion shows at the position before the move, z 1, not the new z 2.
		assertThat(out, containsString("Steve sees EXPLOSION_LARGE x10 at 1.00 65.00 1.00"));
	}

	@Test
	public void jetPackBootsFlyAlongTheViewWhileSneaking() {
		console.start();
		String out = console.run("join Steve boots.use boots.jetpackboots", "Steve /boots", "Steve click 22",
				"Steve look 90 0");
		// Looking without sneaking neither grants flight nor pushes.
		assertThat(out, not(containsString("fly")));
		out = console.run("Steve sneak", "Steve move 2 90 1");
		assertThat(out, containsString("Steve may fly"));
		// Yaw 90 looks along negative x, so the push is -1.5 on x with 0.5 upward.
		assertThat(out, containsString("Steve velocity set to (-1.50, 0.50, 0.00)"));
		// Sound and smoke are at the spawn point, where Steve stood before this move.
		assertThat(out, containsString("Steve hears FIREWORK_LAUNCH at 0.50 65.00 0.50"));
		assertThat(out, containsString("Steve sees PARTICLE_SMOKE x10 at 0.50 65.00 0.50"));
		out = console.run("Steve move 2 91 1");
		assertThat(out, containsString("Steve may fly"));
		// Flight stays granted, but the next move gives no new push.
		assertThat(out, not(containsString("velocity")));
	}

	@Test
	public void jetPackAndExplosiveBootsTakeNoFallDamage() {
		console.start();
		console.run("join Steve boots.use boots.jetpackboots boots.explosiveboots boots.loveboots");
		// The baseline without boots: 20 health minus 2 gives 18.
		assertThat(console.run("damage Steve FALL 2"), containsString("Steve takes 2.0 FALL damage, health 18.0"));
		for (String slot : new String[] {"21", "22"}) {
			console.run("Steve /boots", "Steve click " + slot);
			assertThat(console.run("damage Steve FALL 2"), containsString("FALL damage to Steve cancelled"));
		}
		// LAVA still hurts with a guarding pair on, since only FALL is cancelled: 18 minus 3 gives
		// 15.
		assertThat(console.run("damage Steve LAVA 3"), containsString("Steve takes 3.0 LAVA damage, health 15.0"));
		console.run("Steve /boots", "Steve click 1");
		assertThat(console.run("damage Steve FALL 1"), containsString("Steve takes 1.0 FALL damage, health 14.0"));
		wearUnnamedBoots("Steve");
		// The whole output is just the damage line: unnamed boots neither guard nor leave a trail.
		assertEquals("Steve takes 1.0 FALL damage, health 13.0\n", console.run("damage Steve FALL 1"));
	}

	@Test
	public void teleportBootsTeleportOnTopOfTheBlockInView() {
		console.start();
		console.run("join Steve boots.use boots.teleportboots", "Steve /boots", "Steve click 23");
		// With the default view two sneaks teleport nowhere.
		assertThat(console.run("Steve sneak", "Steve sneak"), not(containsString("teleported")));
		String out = console.run("Steve look 30 45", "Steve sneak");
		// The second sneak stops sneaking and does not teleport again.
		assertThat(console.run("Steve sneak"), not(containsString("teleported")));
		assertThat(out, containsString("Steve sees PORTAL x10 at 0.50 65.00 0.50 (yaw 30.0, pitch 45.0)"));
		// Portal particles appear at the old spot and then at the new one, where the view's yaw
		// and pitch are kept.
		assertThat(out, containsString("Steve teleported to -1.00 65.00 1.00 (yaw 30.0, pitch 45.0)"));
		assertThat(out, containsString("Steve sees PORTAL x10 at -1.00 65.00 1.00 (yaw 30.0, pitch 45.0)"));
	}

	@Test
	public void rightClickingTheVillagerOpensTheMenuATickLater() {
		console.start();
		console.run("join Steve boots.admin", "Steve /boots setvillager", "join Alex boots.use", "join Bob");
		// Right-clicking a player is left alone.
		assertThat(console.run("Steve rightclick Alex"), not(containsString("cancelled")));
		String out = console.run("Alex /boots", "Alex rightclick 1");
		// Alex already has the menu open: the right-click on the villager closes it, is cancelled,
		// and opens it again afterwards.
		assertThat(out, containsString("Alex closes \"§6Boots\"\nright-click cancelled\nAlex opens \"§6Boots\""));
		// Bob lacks boots.use, so the villager gives him the refusal instead of the menu.
		assertThat(console.run("Bob rightclick 1"), containsString("to Bob: " + NO_PEX));
	}
}
