/*
 * Plays the plugin through a Console that is built and started before every test, so no config
 * file is prepared and each test begins from the plugin's own defaults. Tests join players with
 * permissions, run /boots, click menu slots, move, sneak and deal damage, then assert on the
 * printed text or on the exact whole output. The menu stays open across clicks, so one /boots
 * serves a series of clicks.
 */
package de.Quadeno.Boots;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;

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
 */
public class BootsTest {

	/**
	 * German refusal for a pair whose permission is missing, compared with its colour codes
	 * included.
	 */
	private static final String VIP = "§7Kaufe dir §6VIP§7 um dieses §6Feature §7benutzten zu können!";

	private Console console;

	@Before
	public void start() throws Exception {
		console = new Console(new File("../classes"));
		// Started here, so no test can write a config before the plugin reads it.
		console.start();
	}

	@Test
	public void menuShowsTheLayout() {
		String out = console.run("join Steve boots.use", "Steve /boots");
		assertThat(out, containsString("Steve opens \"§6Boots\" (27 slots)\n"
				+ "  slot 0: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 1: LEATHER_BOOTS:0 \"§4LoveBoots\" color #FF0000\n"
				+ "  slot 2: LEATHER_BOOTS:0 \"§eFireBoots\" color #FFA500\n"
				+ "  slot 3: LEATHER_BOOTS:0 \"§fCloadBoots\" color #FFFFFF\n"
				+ "  slot 4: LEATHER_BOOTS:0 \"§fFireWorkBoots\" color #FFFFFF\n"
				+ "  slot 5: LEATHER_BOOTS:0 \"§fSnowBoots\" color #FFFFFF\n"
				+ "  slot 6: LEATHER_BOOTS:0 \"§5HappyBoots\" color #00FFFF\n"
				+ "  slot 7: LEATHER_BOOTS:0 \"§4AngryBoots\" color #FF0000\n"
				+ "  slot 8: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 9: LEATHER_BOOTS:0 \"§8SmokeBoots\" color #808080\n"
				+ "  slot 10: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 11: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 12: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 13: LEATHER_BOOTS:0 \"§7MusikBoots\" color #808080\n"
				+ "  slot 14: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 15: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 16: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 17: LEATHER_BOOTS:0 \"§5PortalBoots\" color #800080\n"
				+ "  slot 18: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 19: LEATHER_BOOTS:0 \"§2SlimeBoots\" color #008000\n"
				+ "  slot 20: LEATHER_BOOTS:0 \"§cSpellBoots\" color #800080\n"
				+ "  slot 21: GOLD_BOOTS:0 \"§4ExplosiveBoots\"\n"
				+ "  slot 22: GOLD_BOOTS:0 \"§6JetPackBoots\"\n"
				+ "  slot 23: GOLD_BOOTS:0 \"§5TeleportBoots\"\n"
				+ "  slot 24: LEATHER_BOOTS:0 \"§6FootBoots\" color #800080\n"
				+ "  slot 25: LEATHER_BOOTS:0 \"§1WaterBoots\" color #0000FF\n"
				+ "  slot 26: STAINED_GLASS_PANE:3 \" \"\n"));
	}

	@Test
	public void menuIsRefusedWithoutUseAndToTheConsole() {
		console.run("join Steve");
		// Without boots.use /boots prints nothing at all.
		assertEquals("", console.run("Steve /boots"));
		// The console sender gets its answer as a message "to CONSOLE".
		assertThat(console.run("boots"), containsString("to CONSOLE: Nur ein Spieler kann dieses Command ausführen!"));
	}

	@Test
	public void aClickedPairGoesOnTheFeetWithItsPermission() {
		String out = console.run("join Steve boots.use boots.fireworkboots", "Steve /boots", "Steve click 0");
		assertThat(out, containsString("click on slot 0 cancelled"));
		assertThat(out, not(containsString("wears")));
		out = console.run("Steve click 4");
		// The worn pair is named "FireworkBoots", spelled differently from "FireWorkBoots" in the
		// menu; the click is cancelled right after, with no close between.
		assertThat(out, containsString("Steve wears LEATHER_BOOTS:0 \"§fFireworkBoots\" color #FFFFFF\nclick on slot 4 cancelled"));
		out = console.run("Steve click 1", "Steve click 22");
		// Slots 1 and 22 lack their permissions, and each click sends the VIP message while the
		// menu stays open.
		assertThat(out, containsString("to Steve: " + VIP + "\nclick on slot 1 cancelled\nto Steve: " + VIP));
		assertThat(out, not(containsString("wears")));
	}

	@Test
	public void eachLeatherPairLeavesItsTrail() {
		console.run("join Steve boots.use boots.loveboots boots.fireboots boots.cloadboots boots.fireworkboots"
				+ " boots.musikboots boots.happyboots boots.angryboots boots.smokeboots boots.snowboots boots.portalboots"
				+ " boots.slimeboots boots.spellboots boots.waterboots boots.footboots", "Steve /boots");
		assertThat(console.run("Steve move 0.5 65 1"), not(containsString("sees")));
		// Counts differ per pair: PORTAL 50 and SPLASH 20, the rest 10.
		String[] trails = {"1 HEART x10", "2 FLAME x10", "3 CLOUD x10", "4 FIREWORKS_SPARK x10", "13 NOTE x10",
			"6 HAPPY_VILLAGER x10", "7 VILLAGER_THUNDERCLOUD x10", "9 LARGE_SMOKE x10", "5 SNOWBALL_BREAK x10",
			"17 PORTAL x50", "19 SLIME x10", "20 SPELL x10", "25 SPLASH x20", "24 FOOTSTEP x10"};
		for (String trail : trails) {
			String[] slotAndParticle = trail.split(" ", 2);
			// Only clicks: the menu opened once stays open through the loop.
			console.run("Steve click " + slotAndParticle[0]);
			String out = console.run("Steve move 0.5 65 " + slotAndParticle[0]);
			assertThat(out, containsString("Steve sees " + slotAndParticle[1] + " at 0.50 65.00 "));
			assertEquals(trail, 1, out.split("sees").length - 1);
		}
	}

	@Test
	public void sneakingPairsActOnlyWhileSneaking() {
		console.run("join Steve boots.use boots.jetpackboots boots.teleportboots boots.explosiveboots", "Steve /boots",
				"Steve click 22", "Steve look 90 0");
		// Without sneaking a move prints only the position: no flight and no push.
		assertEquals("Steve is at 0.50 65.00 1.00 (yaw 90.0, pitch 0.0) in world\n", console.run("Steve move 0.5 65 1"));
		String out = console.run("Steve sneak", "Steve move 0.5 90 1");
		// Sneaking plus a move grants flight and pushes -1.5 on x for yaw 90; the sound is at the
		// position before the move.
		assertThat(out, containsString("Steve may fly\nSteve velocity set to (-1.50, 0.50, 0.00)\n"
				+ "Steve hears FIREWORK_LAUNCH at 0.50 65.00 1.00"));
		assertThat(out, containsString("Steve sees PARTICLE_SMOKE x10 at 0.50 65.00 1.00"));
		// The following move gives no new push.
		assertThat(console.run("Steve move 0.5 91 1"), not(containsString("velocity")));
		out = console.run("Steve click 23", "Steve move 0.5 65 1");
		assertThat(out, containsString("Steve wears GOLD_BOOTS:0 \"§5TeleportBoots\"\nSteve may not fly\n"));
		// Switching to TeleportBoots revokes flight, and their PORTAL trail is at the last
		// position, y 91.
		assertThat(out, containsString("Steve sees PORTAL x50 at 0.50 91.00 1.00"));
		out = console.run("Steve click 21", "Steve move 0.5 65 2");
		// ExplosiveBoots push along the view too: -1.5 on x and 3 upward.
		assertThat(out, containsString("Steve velocity set to (-1.50, 3.00, 0.00)"));
		assertThat(out, containsString("Steve sees EXPLOSION_LARGE x10 at 0.50 65.00 1.00"));
		console.run("Steve move 0.5 70 2");
		// Moving from 70 to 71 is in the air and gives no push.
		assertThat(console.run("Steve move 0.5 71 2"), not(containsString("velocity")));
		// The second sneak stops sneaking, after which a move prints only the position.
		assertEquals("Steve stops sneaking\nSteve is at 0.50 65.00 2.00 (yaw 90.0, pitch 0.0) in world\n",
				console.run("Steve sneak", "Steve move 0.5 65 2"));
	}

	@Test
	public void explosiveAndJetPackBootsTakeNoDamage() {
		console.run("join Steve boots.use boots.jetpackboots boots.explosiveboots boots.loveboots", "Steve /boots");
		// No boots yet, so LAVA hurts: 20 minus 2 gives 18.
		assertThat(console.run("damage Steve LAVA 2"), containsString("Steve takes 2.0 LAVA damage, health 18.0"));
		for (String slot : new String[] {"21", "22"}) {
			// With either pair every cause is cancelled, LAVA and attacks included.
			String out = console.run("Steve click " + slot, "damage Steve FALL 2", "damage Steve LAVA 2", "damage Steve ENTITY_ATTACK 2");
			assertThat(out, containsString("FALL damage to Steve cancelled\nLAVA damage to Steve cancelled\n"
					+ "ENTITY_ATTACK damage to Steve cancelled"));
		}
		console.run("Steve click 1");
		// LoveBoots do not guard: 18 minus 1 gives 17.
		assertThat(console.run("damage Steve FALL 1"), containsString("Steve takes 1.0 FALL damage, health 17.0"));
		ItemStack unnamed = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta meta = (LeatherArmorMeta) unnamed.getItemMeta();
		meta.setColor(Color.BLUE);
		unnamed.setItemMeta(meta);
		Bukkit.getServer().getPlayer("Steve").getInventory().setBoots(unnamed);
		// Unnamed boots leave no trail, and the next damage is not cancelled: 17 minus 1 gives 16.
		assertEquals("Steve is at 0.50 65.00 1.00 (yaw 0.0, pitch 0.0) in world\n", console.run("Steve move 0.5 65 1"));
		assertEquals("Steve takes 1.0 FALL damage, health 16.0\n", console.run("damage Steve FALL 1"));
	}
}
