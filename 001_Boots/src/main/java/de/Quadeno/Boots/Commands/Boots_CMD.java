/*
 * Handles the "boots" command. A single argument of "reload" or "setvillager" runs an admin
 * action: reloading the config, or spawning a named villager that is held in place at the player's
 * position. Every other call opens a three-row chest menu holding fifteen named boot items, a
 * clear barrier and filler panes, but only for players with boots.use. Messages and villager
 * settings come from the static fields on Boots, so a reload changes what later calls use.
 */
package de.Quadeno.Boots.Commands;

import de.Quadeno.Boots.Boots;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Boots_CMD implements CommandExecutor {

	/**
	 * Covers deprecated Bukkit calls, such as DyeColor.getData, which is passed below as the
	 * item's data value to pick the pane colour.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only exactly one argument can select a subcommand, matched case-insensitively; with
		// zero, two or more arguments, or one unknown word such as "foo", the menu path below
		// runs.
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				// Without boots.admin nothing is sent, and returning true still stops Bukkit from
				// showing the usage message.
				if (sender.hasPermission("boots.admin")) {
					Boots.registerFiles();
					sender.sendMessage(Boots.reload);
				}
				return true;
			}
			if (args[0].equalsIgnoreCase("setvillager")) {
				if (sender.hasPermission("boots.admin")) {
					// A console sender with admin permission gets no villager and no message.
					if (sender instanceof Player) {
						Player p = (Player) sender;
						Villager villager = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
						villager.setCustomName(Boots.villagerName);
						villager.setCustomNameVisible(Boots.showCostumName);
						villager.setAdult();
						// The slowness below lasts Integer.MAX_VALUE ticks, over three years at 20 ticks
						// per second, so it does not run out while the villager stands there.
						villager.setCanPickupItems(false);
						// very strong slowness keeps the villager in place
						villager.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 70000), false);
					}
				}
				return true;
			}
		}
		// Reached with no arguments, an unknown single argument, or more than one argument.
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (!(p.hasPermission("boots.use"))) {
				p.sendMessage(Boots.noPex);
				return true;
			}

			// 27 slots make three rows of nine; the title uses a § colour code.
			Inventory inv = Bukkit.createInventory(null, 27, "§6Boots");

			// filler pane for unused slots
			ItemStack nothing = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.LIGHT_BLUE.getData());
			// Its only display name is a single space, so hovering over a filler pane shows no
			// readable label.
			ItemMeta imN = nothing.getItemMeta();
			imN.setDisplayName(" ");
			nothing.setItemMeta(imN);

			ItemStack clearIS = new ItemStack(Material.BARRIER);
			ItemMeta clearIM = clearIS.getItemMeta();
			clearIM.setDisplayName("§cClear Boots");
			clearIS.setItemMeta(clearIM);

			// The cast to LeatherArmorMeta works only because the material is leather boots; the
			// gold boots below use plain ItemMeta, since casting their meta would throw
			// ClassCastException and they cannot be dyed.
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName("§4§nLoveBoots");
			im.setColor(Color.RED);
			is.setItemMeta(im);

			ItemStack is2 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im2 = (LeatherArmorMeta) is2.getItemMeta();
			im2.setDisplayName("§e§nFireBoots");
			im2.setColor(Color.ORANGE);
			is2.setItemMeta(im2);

			ItemStack is3 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im3 = (LeatherArmorMeta) is3.getItemMeta();
			im3.setDisplayName("§f§nCloadBoots");
			im3.setColor(Color.WHITE);
			is3.setItemMeta(im3);

			ItemStack is4 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im4 = (LeatherArmorMeta) is4.getItemMeta();
			im4.setDisplayName("§f§nFireWorkBoots");
			im4.setColor(Color.WHITE);
			is4.setItemMeta(im4);

			ItemStack is5 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im5 = (LeatherArmorMeta) is5.getItemMeta();
			im5.setDisplayName("§f§nSnowBoots");
			im5.setColor(Color.WHITE);
			is5.setItemMeta(im5);

			ItemStack is6 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im6 = (LeatherArmorMeta) is6.getItemMeta();
			im6.setDisplayName("§5§nHappyBoots");
			im6.setColor(Color.AQUA);
			is6.setItemMeta(im6);

			ItemStack is7 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im7 = (LeatherArmorMeta) is7.getItemMeta();
			im7.setDisplayName("§4§nAngryBoots");
			im7.setColor(Color.RED);
			is7.setItemMeta(im7);

			ItemStack is8 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im8 = (LeatherArmorMeta) is8.getItemMeta();
			im8.setDisplayName("§8§nSmokeBoots");
			im8.setColor(Color.GRAY);
			is8.setItemMeta(im8);

			ItemStack is9 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im9 = (LeatherArmorMeta) is9.getItemMeta();
			im9.setDisplayName("§7§nMusicBoots");
			im9.setColor(Color.GRAY);
			is9.setItemMeta(im9);

			ItemStack is10 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im10 = (LeatherArmorMeta) is10.getItemMeta();
			im10.setDisplayName("§2§nSlimeBoots");
			im10.setColor(Color.GREEN);
			is10.setItemMeta(im10);

			ItemStack is11 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im11 = (LeatherArmorMeta) is11.getItemMeta();
			im11.setDisplayName("§c§nSpellBoots");
			im11.setColor(Color.PURPLE);
			is11.setItemMeta(im11);

			// Gold boots keep their fixed look, so only a display name is set.
			ItemStack is12 = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta im12 = is12.getItemMeta();
			im12.setDisplayName("§4§nExplosiveBoots");
			is12.setItemMeta(im12);

			ItemStack is13 = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta im13 = is13.getItemMeta();
			im13.setDisplayName("§6§nJetPackBoots");
			is13.setItemMeta(im13);

			ItemStack is14 = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta im14 = is14.getItemMeta();
			im14.setDisplayName("§5§nTeleportBoots");
			is14.setItemMeta(im14);

			ItemStack is15 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im15 = (LeatherArmorMeta) is15.getItemMeta();
			im15.setDisplayName("§1§nAquaBoots");
			im15.setColor(Color.BLUE);
			is15.setItemMeta(im15);

			ItemStack is16 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im16 = (LeatherArmorMeta) is16.getItemMeta();
			im16.setDisplayName("§5§nPortalBoots");
			im16.setColor(Color.PURPLE);
			is16.setItemMeta(im16);

			// Slot index = row * 9 + column, so the clear barrier at slot 13 is row 1, column 4,
			// the centre of the grid; the top row holds seven boots between panes, the middle row
			// has boots only at its ends, and the bottom row holds seven more.
			inv.setItem(0, nothing);
			inv.setItem(1, is);
			inv.setItem(2, is2);
			inv.setItem(3, is3);
			inv.setItem(4, is4);
			inv.setItem(5, is5);
			inv.setItem(6, is6);
			inv.setItem(7, is7);
			inv.setItem(8, nothing);
			inv.setItem(9, is8);
			inv.setItem(10, nothing);
			inv.setItem(11, nothing);
			inv.setItem(12, nothing);
			inv.setItem(13, clearIS);
			inv.setItem(14, nothing);
			inv.setItem(15, nothing);
			inv.setItem(16, nothing);
			inv.setItem(17, is9);
			inv.setItem(18, nothing);
			inv.setItem(19, is10);
			inv.setItem(20, is11);
			inv.setItem(21, is12);
			inv.setItem(22, is13);
			inv.setItem(23, is14);
			// PortalBoots (is16) sits in slot 24 before AquaBoots (is15) in slot 25, so the slot
			// order differs from the variable numbering.
			inv.setItem(24, is16);
			inv.setItem(25, is15);
			inv.setItem(26, nothing);

			p.openInventory(inv);
		} else {
			// A non-player sender gets nothing back; the text goes to the server's standard
			// output.
			System.out.println("[Boots] You have to be a Player!");
		}
		return true;
	}
}
