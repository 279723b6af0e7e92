/*
 * Builds and opens a boots selection menu for players. When the plugin is enabled, it creates a
 * BootsAction and passes in this plugin. When a player with the boots.use permission runs /boots,
 * invBoots builds a 27-slot menu. The menu holds fourteen dyed leather boots, three gold boots and
 * light-blue glass filler panes, and is then shown to that player. The bootsinv field keeps the
 * most recently built menu.
 */
package de.Quadeno.Boots;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Boots extends JavaPlugin {
	/**
	 * Stays null until the first invBoots call. Each later call replaces it with a new inventory,
	 * so it refers to the menu built for the last player.
	 */
	public Inventory bootsinv = null;

	public void onDisable() {

	}

	public void onEnable() {
		// The BootsAction instance is not stored here; the plugin reference passed in is its only
		// link back.
		new BootsAction(this);
	}
	/**
	 * Every path returns true, so the server never prints the command's usage text. This includes
	 * a player without boots.use, who gets no reply at all.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("boots")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;

				if (p.hasPermission("boots.use")) {
					this.invBoots(p);

					return true;

				}
			} else {
				// Console and other non-player senders land here, because only a Player can have a
				// menu opened.
				sender.sendMessage("Nur ein Spieler kann dieses Command ausführen!");
			}
		}

		return true;

	}

	public void invBoots(Player p) {
		// 27 slots make three rows of nine. The null holder ties the inventory to no block or
		// entity, and the title carries its own colour code.
		bootsinv = p.getServer().createInventory(null, 27, "§6Boots");

		// Each leather boot follows the same steps: take the meta, cast it to LeatherArmorMeta so
		// setColor is available, and set the name. Edits to the meta only reach the stack once
		// setItemMeta writes them back.
		ItemStack boot1 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta1 = (LeatherArmorMeta)boot1.getItemMeta();
		bootmeta1.setColor(Color.RED);
		bootmeta1.setDisplayName("§4LoveBoots");
		boot1.setItemMeta(bootmeta1);
		
		ItemStack boot2 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta2 = (LeatherArmorMeta)boot2.getItemMeta();
		bootmeta2.setColor(Color.ORANGE);
		bootmeta2.setDisplayName("§eFireBoots");
		boot2.setItemMeta(bootmeta2);
 	
		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta3= (LeatherArmorMeta) boot3.getItemMeta();
		bootmeta3.setColor(Color.WHITE);
		bootmeta3.setDisplayName("§fCloadBoots");
		boot3.setItemMeta(bootmeta3);
		
		ItemStack boot4 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta4 = (LeatherArmorMeta) boot4.getItemMeta();
		bootmeta4.setColor(Color.WHITE);
		bootmeta4.setDisplayName("§fFireWorkBoots");
		boot4.setItemMeta(bootmeta4);
		
		ItemStack boot5 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta5 = (LeatherArmorMeta) boot5.getItemMeta();
		bootmeta5.setColor(Color.GRAY);
		bootmeta5.setDisplayName("§7MusikBoots");
		boot5.setItemMeta(bootmeta5);
		
		ItemStack boot6 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta6 = (LeatherArmorMeta) boot6.getItemMeta();
		bootmeta6.setColor(Color.AQUA);
		bootmeta6.setDisplayName("§5HappyBoots");
		boot6.setItemMeta(bootmeta6);
		
		ItemStack boot7 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta7 = (LeatherArmorMeta) boot7.getItemMeta();
		bootmeta7.setColor(Color.RED);
		bootmeta7.setDisplayName("§4AngryBoots");
		boot7.setItemMeta(bootmeta7);
		
		ItemStack boot8 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta8 = (LeatherArmorMeta) boot8.getItemMeta();
		bootmeta8.setColor(Color.GRAY);
		bootmeta8.setDisplayName("§8SmokeBoots");
		boot8.setItemMeta(bootmeta8);
		
		ItemStack boot9 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta9 = (LeatherArmorMeta) boot9.getItemMeta();
		bootmeta9.setColor(Color.WHITE);
		bootmeta9.setDisplayName("§fSnowBoots");
		boot9.setItemMeta(bootmeta9);
		
		ItemStack boot10 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta10 = (LeatherArmorMeta) boot10.getItemMeta();
		bootmeta10.setColor(Color.PURPLE);
		bootmeta10.setDisplayName("§5PortalBoots");
		boot10.setItemMeta(bootmeta10);
		
		ItemStack boot11 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta11 = (LeatherArmorMeta) boot11.getItemMeta();
		bootmeta11.setColor(Color.GREEN);
		bootmeta11.setDisplayName("§2SlimeBoots");
		boot11.setItemMeta(bootmeta11);
		
		ItemStack boot12 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta12 = (LeatherArmorMeta) boot12.getItemMeta();
		bootmeta12.setColor(Color.PURPLE);
		bootmeta12.setDisplayName("§cSpellBoots");
		boot12.setItemMeta(bootmeta12);
		
		ItemStack boot13 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta13 = (LeatherArmorMeta) boot13.getItemMeta();
		bootmeta13.setColor(Color.BLUE);
		bootmeta13.setDisplayName("§1WaterBoots");
		boot13.setItemMeta(bootmeta13);
		
		ItemStack boot14 = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootmeta14 = (LeatherArmorMeta) boot14.getItemMeta();
		bootmeta14.setColor(Color.PURPLE);
		bootmeta14.setDisplayName("§6FootBoots");
		boot14.setItemMeta(bootmeta14);
		
		// Gold boots take no dye, so a plain ItemMeta is enough and only the display name is set.
		ItemStack boot15 = new ItemStack(Material.GOLD_BOOTS , 1);
		ItemMeta bootmeta15 = boot15.getItemMeta();
		bootmeta15.setDisplayName("§6JetPackBoots");
		boot15.setItemMeta(bootmeta15);
		
		ItemStack boot16 = new ItemStack(Material.GOLD_BOOTS , 1);
		ItemMeta bootmeta16 = boot16.getItemMeta();
		bootmeta16.setDisplayName("§5TeleportBoots");
		boot16.setItemMeta(bootmeta16);
		
		ItemStack boot17 = new ItemStack(Material.GOLD_BOOTS , 1);
		ItemMeta bootmeta17 = boot17.getItemMeta();
		bootmeta17.setDisplayName("§4ExplosiveBoots");
		boot17.setItemMeta(bootmeta17);
		
		// filler pane for the empty slots
		ItemStack platz = new ItemStack(Material.STAINED_GLASS_PANE , 1 ,DyeColor.LIGHT_BLUE.getData());
		ItemMeta platzmeta = platz.getItemMeta();
		// A single-space name keeps the pane's default item name from showing when a player hovers
		// over it.
		platzmeta.setDisplayName(" ");
		platz.setItemMeta(platzmeta);
		
		// A slot index is row times nine plus column. For example, 13 is 1*9+4, the centre of the
		// middle row, and 22 is 2*9+4, the centre of the bottom row.
		bootsinv.setItem(1, boot1);
		bootsinv.setItem(2, boot2);
		bootsinv.setItem(3, boot3);
		bootsinv.setItem(4, boot4);
		bootsinv.setItem(13, boot5);
		bootsinv.setItem(6, boot6);
		bootsinv.setItem(7, boot7);
		bootsinv.setItem(9, boot8);
		bootsinv.setItem(5, boot9);
		bootsinv.setItem(17, boot10);
		bootsinv.setItem(19, boot11);
		bootsinv.setItem(20, boot12);
		bootsinv.setItem(25, boot13);
		bootsinv.setItem(24, boot14);
		bootsinv.setItem(22,boot15);
		bootsinv.setItem(23,boot16);
		bootsinv.setItem(21,boot17);
		// This one pane stack fills ten slots. Together with the seventeen boots, all 27 slots
		// from 0 to 26 are occupied exactly once.
		bootsinv.setItem(0 , platz);
		bootsinv.setItem(8 , platz);
		bootsinv.setItem(10 , platz);
		bootsinv.setItem(11 , platz);
		bootsinv.setItem(12 , platz);
		bootsinv.setItem(14 , platz);
		bootsinv.setItem(15 , platz);
		bootsinv.setItem(16 , platz);
		bootsinv.setItem(18 , platz);
		bootsinv.setItem(26 , platz);

		// The menu is opened only after every slot is set, so the player sees it fully filled.
		p.openInventory(bootsinv);
	}
}
