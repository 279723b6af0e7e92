package de.Quadeno.Boots;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;

import standin.Console;

/**
 * The jobs of 001 (inherited, run on this plugin), and what 002 adds: the menu layout in inv.yml,
 * its editor and the one-world limit.
 */
public class BootsInvTest extends BootsTest {

	private static final Path INV = Paths.get("plugins/Boots/inv.yml");
	private static final String PREFIX = "§7[§6Boots§7] §r";

	@Before
	public void noLayout() throws Exception {
		Files.deleteIfExists(INV);
	}

	@Override
	@Test
	public void startWritesTheDefaultsKeepsSetValuesAndStops() throws Exception {
		write(CONFIG, "World:\n  WorldName: nether\n");
		assertThat(console.start(), containsString("[Boots] is enabled!"));
		String config = read(CONFIG);
		assertThat(config, containsString("# Boots is coded by Nightowl!\n# ColorCode: &\n"));
		assertThat(config, containsString("prefix: '&7[&6Boots&7]'"));
		assertThat(config, containsString("WrongWorld: '&cYou are currently in the wrong world!'"));
		assertThat(config, containsString("showName: true"));
		assertThat(config, containsString("isOneWorld: false"));
		assertThat(config, containsString("WorldName: nether"));
		String inv = read(INV);
		assertThat(inv, containsString("# Do not edit something! -PLEASE-\n"));
		assertThat(inv, containsString("name: §4§nLoveBoots"));
		assertThat(console.run("stop"), containsString("[Boots] is disabled!"));
	}

	@Test
	public void oneWorldLimitsTheMenuToItsWorldInAnyCase() throws Exception {
		write(CONFIG, "World:\n  isOneWorld: true\n  WorldName: WORLD\n");
		console.start();
		assertThat(console.run("join Steve boots.use", "Steve /boots"), containsString("Steve opens \"§6Boots\""));
		String out = console.run("Steve world nether", "Steve /boots");
		assertThat(out, containsString("to Steve: " + PREFIX + "§cYou are currently in the wrong world!"));
		assertThat(out, not(containsString("opens")));
	}

	@Test
	public void reloadReadsTheLayoutAgain() throws Exception {
		console.start();
		write(INV, "Boots:\n  Content:\n  - ==: ItemStack\n    type: EMERALD\n    amount: 1\n    data: 0\n");
		String out = console.run("join Steve boots.use boots.admin", "Steve /boots reload", "Steve /boots");
		assertThat(out, containsString("to Steve: " + PREFIX + "§aPlugin reloaded!\n"
				+ "Steve opens \"§6Boots\" (27 slots)\n  slot 0: EMERALD:0\n"));
		assertThat(out, not(containsString("slot 1:")));
	}

	@Test
	public void theEditorCyclesSlotsAndSavesAFullLayout() throws Exception {
		console.start();
		String saved = read(INV);
		String out = console.run("join Steve boots.use boots.admin", "Steve /boots edit");
		assertThat(out, containsString("Steve opens \"Boots Editor\" (27 slots)\n  slot 0: EMERALD:0 \"§cClick for choose something!\"\n"));
		assertThat(out, containsString("  slot 26: EMERALD:0 \"§cClick for choose something!\"\n"));
		assertEquals("click on slot 30 cancelled\n", console.run("Steve click 30"));
		String[] cycle = {"STAINED_GLASS_PANE:3 \" \"", "BARRIER:0 \"§cClear Boots\"", "\"§4§nLoveBoots\" color #FF0000",
			"\"§e§nFireBoots\" color #FFA500", "\"§f§nCloadBoots\"", "\"§f§nFireWorkBoots\"", "\"§f§nSnowBoots\"",
			"\"§5§nHappyBoots\"", "\"§4§nAngryBoots\"", "\"§8§nSmokeBoots\"", "\"§7§nMusicBoots\"", "\"§2§nSlimeBoots\"",
			"\"§c§nSpellBoots\"", "GOLD_BOOTS:0 \"§4§nExplosiveBoots\"", "GOLD_BOOTS:0 \"§6§nJetPackBoots\"",
			"GOLD_BOOTS:0 \"§5§nTeleportBoots\"", "\"§1§nAquaBoots\" color #0000FF", "\"§5§nPortalBoots\" color #800080",
			"STAINED_GLASS_PANE:3 \" \""};
		for (String item : cycle) {
			out = console.run("Steve click 0");
			assertThat(out, containsString("click on slot 0 cancelled\nslot 0 of \"Boots Editor\" now holds "));
			assertThat(out, containsString(item));
		}
		assertThat(console.run("Steve click 0", "Steve click 0", "Steve close"),
				containsString("to Steve: " + PREFIX + "§cYou have to change all Emeralds!"));
		assertEquals(saved, read(INV));
		console.run("Steve /boots edit", "Steve click 0", "Steve click 0", "Steve click 0");
		for (int slot = 1; slot < 27; slot++) {
			console.run("Steve click " + slot);
		}
		assertThat(console.run("Steve close"), containsString("to Steve: " + PREFIX + "§aChanged Boots Inventory seccesfully!"));
		String layout = "Steve opens \"§6Boots\" (27 slots)\n  slot 0: LEATHER_BOOTS:0 \"§4§nLoveBoots\" color #FF0000\n"
				+ "  slot 1: STAINED_GLASS_PANE:3 \" \"\n";
		assertThat(console.run("Steve /boots"), containsString(layout));
		console.run("stop");
		console = new Console(new File("../classes"));
		console.start();
		assertThat(console.run("join Steve boots.use", "Steve /boots"), containsString(layout));
	}

	@Test
	public void oneEditorAtATime() {
		console.start();
		console.run("join Steve boots.admin", "join Alex boots.admin", "Steve /boots edit");
		String out = console.run("Alex /boots edit");
		assertThat(out, containsString("to Alex: " + PREFIX + "§6Steve §cis already editing!"));
		assertThat(out, not(containsString("opens")));
		assertThat(console.run("Steve close", "Alex /boots edit"), containsString("Alex opens \"Boots Editor\""));
	}

	@Test
	public void setDefaultPutsTheDefaultLayoutBackForAdmins() throws Exception {
		console.start();
		write(INV, "Boots:\n  Content:\n  - ==: ItemStack\n    type: EMERALD\n    amount: 1\n    data: 0\n");
		console.run("join Steve boots.use boots.admin", "join Alex boots.use", "Steve /boots reload");
		assertThat(console.run("Alex /boots setdefault"), containsString("Alex opens \"§6Boots\" (27 slots)\n  slot 0: EMERALD:0\n"));
		assertThat(console.run("Steve /boots setdefault"), containsString("to Steve: " + PREFIX + "§aSet Boots Inventory back!"));
		assertThat(console.run("Alex /boots"), containsString("  slot 0: STAINED_GLASS_PANE:3 \" \"\n"
				+ "  slot 1: LEATHER_BOOTS:0 \"§4§nLoveBoots\" color #FF0000\n"));
		assertThat(read(INV), containsString("# Do not edit something! -PLEASE-\n"));
	}
}
