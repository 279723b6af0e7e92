/*
 * Handles the boots command. Admins can reload the files, spawn a slowed villager at their
 * position, open a 27-slot editor, or reset the saved menu. Otherwise a permitted player in the
 * allowed world gets a menu filled from the stored contents.
 */
package de.Quadeno.Boots.Commands;

import de.Quadeno.Boots.Boots;
import de.Quadeno.Boots.File.FileManager;

import org.bukkit.Bukkit;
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Boots_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("boots.admin")) {
					Boots.registerFiles();
					sender.sendMessage(Boots.reload);
				}
				// Returns true even without permission, so a denied reload sends no message.
				return true;
			} else if (args[0].equalsIgnoreCase("setvillager")) {
				if (sender.hasPermission("boots.admin")) {
					if (sender instanceof Player) {
						Player p = (Player)sender;
						Villager villager = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
						villager.setCustomName(Boots.villagerName);
						villager.setCustomNameVisible(Boots.showCostumName);
						villager.setAdult();
						villager.setCanPickupItems(false);
						// Integer.MAX_VALUE ticks is over three years at 20 ticks per second, so the
						// slowness does not run out while the villager stands there.
						villager.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 70000), false);
					}
				}
				return true;
			} else if (args[0].equalsIgnoreCase("edit")) {
				if (sender.hasPermission("boots.admin")) {
					if (sender instanceof Player) {
						Player p = (Player)sender;
						// Only one editor at a time: the first stored name is reported and the
						// command ends.
						if (Boots.editing.size() != 0) {
							p.sendMessage(Boots.prefix + "§6" + Boots.editing.get(0) + " §cis already editing!");
							return true;
						}
						Inventory inv = Bukkit.createInventory(null, 27, "Boots Editor");
						ItemStack is = new ItemStack(Material.EMERALD, 1);
						ItemMeta im = is.getItemMeta();
						im.setDisplayName("§cClick for choose something!");
						is.setItemMeta(im);
						
						// Fills slots 0 to 26, all 27 of them, with the same emerald placeholder.
						for (int i = 0; 26 >= i; i++) {
							inv.setItem(i, is);
						}
						
						p.openInventory(inv);
						// The name is recorded after the inventory opens, so the next edit call
						// sees it and refuses.
						Boots.editing.add(p.getName());
					}
					return true;
				}
				return true;
			} else if (args[0].equalsIgnoreCase("setdefault")) {
				if (sender.hasPermission("boots.admin")) {
					FileManager.setInvBack();
					sender.sendMessage(Boots.prefix + "§aSet Boots Inventory back!");
					return true;
				}
			}
		}
		// This is reached with no arguments, more than one argument, an unknown subcommand, or
		// setdefault without admin permission; each case goes on to the menu checks below.
		if (sender instanceof Player) {
			Player p = (Player)sender;
			
			if (!p.hasPermission("boots.use")) {
				p.sendMessage(Boots.noPex);
				return true;
			}
			if (Boots.isOneWorld) {
				// In one-world mode the world name is compared case-insensitively.
				if (!Boots.OneWorldName.equalsIgnoreCase(p.getWorld().getName())) {
					p.sendMessage(Boots.wrongWorld);
					return true;
				}
			}
			
			
			Inventory inv = Bukkit.createInventory(null, 27, "§6Boots");
			// Contents come from Boots.bootsContens, filled by FileManager.readBootInv, so a
			// reload or reset changes the next menu opened.
			inv.setContents(Boots.bootsContens);

			p.openInventory(inv);
		} else {
			System.out.println("[Boots] You have to be a Player!");
		}
		
		return true;
	}

}
