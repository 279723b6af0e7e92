/*
 * Runs a boots menu and the effects of the boots it hands out. A click in the inventory titled
 * "§6Boots" is cancelled, and if the player has the matching permission they are given a new pair
 * whose display name matches the clicked item. Each movement then reads the worn boots' display
 * name and shows particles or applies a launch for that name. A damage handler cancels all damage
 * for two of the gold pairs. No state is kept between events: every handler looks up the boots the
 * player is wearing at that moment.
 */
package de.Quadeno.Boots;

import de.Quadeno.Boots.particleeffect.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * A single listener for menu clicks, movement and damage; the display name of the boots is the
 * only key linking the three handlers, so a name has to be spelled the same in the menu branch and
 * the effect branch, apart from letter case.
 */
public class BootsAction implements Listener {

	/**
	 * Registering in the constructor means creating the object is all that is needed to start
	 * receiving events.
	 */
	public BootsAction(Boots boots) {
		Bukkit.getServer().getPluginManager().registerEvents(this, boots);
	}
	
	@EventHandler
	public void onInClick(InventoryClickEvent e) {
		// The cast assumes only players can click in an inventory.
		Player p = (Player)e.getWhoClicked();
		// The menu is identified only by its title, colour code included, so any inventory with
		// that title gets this handling.
		if (e.getInventory().getName().equalsIgnoreCase("§6Boots")) {
			// Cancelling first leaves the menu item in its slot on every click in this inventory,
			// even when no pair is given.
			e.setCancelled(true);
			// A click on an empty slot or outside the window gives no item, and returning here
			// avoids the calls below on null.
			if (e.getCurrentItem() == null) {
				return;
			}
			// JetPackBoots allow flight, which ends below when another pair is put on in their place.
			boolean jetPack = p.getInventory().getBoots() != null && p.getInventory().getBoots().hasItemMeta()
					&& "§6JetPackBoots".equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName());
			// Leather pairs can be dyed through LeatherArmorMeta, but gold pairs can't, so the two
			// materials are built in separate branches.
			if (e.getCurrentItem().getType() == Material.LEATHER_BOOTS) {
				// Items with no meta or no display name can't match any branch, and this check
				// makes sure getDisplayName is only read when a name exists.
				if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
		            return;
		        }
		        // These are separate ifs rather than an else-if chain, but the fourteen names
		        // differ even when case is ignored, so at most one of them matches per click.
		        if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4LoveBoots")) {
		        	if (p.hasPermission("boots.loveboots")) {
		        		// A new single item is built instead of copying the clicked one, so the
		        		// worn pair never carries anything else from the menu item.
		        		ItemStack boot1 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta1 = (LeatherArmorMeta) boot1.getItemMeta();
		        		bootmeta1.setColor(Color.RED);
		        		bootmeta1.setDisplayName("§4LoveBoots");
		        		boot1.setItemMeta(bootmeta1);
		        		// setBoots overwrites the armour slot, so the pair worn before is not
		        		// moved into the inventory.
		        		p.getInventory().setBoots(boot1);
		        	}else {
		        		// The refusal message tells the player to buy VIP to use this feature and
		        		// goes to anyone who lacks the node for that pair.
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eFireBoots")) {
		        	if (p.hasPermission("boots.fireboots")) {
		        		ItemStack boot1 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta1 = (LeatherArmorMeta) boot1.getItemMeta();
		        		bootmeta1.setColor(Color.ORANGE);
		        		bootmeta1.setDisplayName("§eFireBoots");
		        		boot1.setItemMeta(bootmeta1);
		        		p.getInventory().setBoots(boot1);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fCloadBoots")) {
		        	if (p.hasPermission("boots.cloadboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.WHITE);
		        		bootmeta3.setDisplayName("§fCloadBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFireworkBoots")) {
		        	if (p.hasPermission("boots.fireworkboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		// Several pairs share a colour (white here, red for Love and Angry, grey,
		        		// purple), so the colour alone never picks an effect; only the name does.
		        		bootmeta3.setColor(Color.WHITE);
		        		bootmeta3.setDisplayName("§fFireworkBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7MusikBoots")) {
		        	if (p.hasPermission("boots.musikboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.GRAY);
		        		bootmeta3.setDisplayName("§7MusikBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5HappyBoots")) {
		        	if (p.hasPermission("boots.happyboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.AQUA);
		        		bootmeta3.setDisplayName("§5HappyBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4AngryBoots")) {
		        	if (p.hasPermission("boots.angryboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		// AngryBoots gets the same red as LoveBoots; the "§4" prefix is a text
		        		// colour code in the name and has no effect on the dye.
		        		bootmeta3.setColor(Color.RED);
		        		bootmeta3.setDisplayName("§4AngryBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8SmokeBoots")) {
		        	if (p.hasPermission("boots.smokeboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.GRAY);
		        		bootmeta3.setDisplayName("§8SmokeBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fSnowBoots")) {
		        	if (p.hasPermission("boots.snowboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.WHITE);
		        		bootmeta3.setDisplayName("§fSnowBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5PortalBoots")) {
		        	if (p.hasPermission("boots.portalboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.PURPLE);
		        		bootmeta3.setDisplayName("§5PortalBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2SlimeBoots")) {
		        	if (p.hasPermission("boots.slimeboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.GREEN);
		        		bootmeta3.setDisplayName("§2SlimeBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSpellBoots")) {
		        	if (p.hasPermission("boots.spellboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.PURPLE);
		        		bootmeta3.setDisplayName("§cSpellBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1WaterBoots")) {
		        	if (p.hasPermission("boots.waterboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.BLUE);
		        		bootmeta3.setDisplayName("§1WaterBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6FootBoots")) {
		        	if (p.hasPermission("boots.footboots")) {
		        		ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS, 1);
		        		LeatherArmorMeta bootmeta3 = (LeatherArmorMeta) boot3.getItemMeta();
		        		bootmeta3.setColor(Color.PURPLE);
		        		bootmeta3.setDisplayName("§6FootBoots");
		        		boot3.setItemMeta(bootmeta3);
		        		p.getInventory().setBoots(boot3);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }
			}else if (e.getCurrentItem().getType() == Material.GOLD_BOOTS) { 
				if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
		            return;
		        }
		        // JetPack, Teleport and Explosive are the gold pairs, and the move handler acts on
		        // them only while the player sneaks.
		        if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6JetPackBoots")) {
		        	if (p.hasPermission("boots.jetpackboots")) {
		        		ItemStack boot1 = new ItemStack(Material.GOLD_BOOTS, 1);
		        		ItemMeta bootmeta1 = boot1.getItemMeta();
		        		bootmeta1.setDisplayName("§6JetPackBoots");
		        		boot1.setItemMeta(bootmeta1);
		        		p.getInventory().setBoots(boot1);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5TeleportBoots")) {
		        	if (p.hasPermission("boots.teleportboots")) {
		        		ItemStack boot1 = new ItemStack(Material.GOLD_BOOTS, 1);
		        		ItemMeta bootmeta1 = boot1.getItemMeta();
		        		bootmeta1.setDisplayName("§5TeleportBoots");
		        		boot1.setItemMeta(bootmeta1);
		        		p.getInventory().setBoots(boot1);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4ExplosiveBoots")) {
		        	if (p.hasPermission("boots.explosiveboots")) {
		        		ItemStack boot1 = new ItemStack(Material.GOLD_BOOTS, 1);
		        		ItemMeta bootmeta1 = boot1.getItemMeta();
		        		bootmeta1.setDisplayName("§4ExplosiveBoots");
		        		boot1.setItemMeta(bootmeta1);
		        		p.getInventory().setBoots(boot1);
		        	}else {
		        		p.sendMessage(ChatColor.GRAY + "Kaufe dir " + ChatColor.GOLD + "VIP" + ChatColor.GRAY + " um dieses " + ChatColor.GOLD + "Feature " + ChatColor.GRAY + "benutzten zu können!");
		        	}
		        }
			}
			// JetPack flight is only turned off on this path. If the player wore JetPackBoots
			// before the click and now wears a pair with any other name, the flight granted in
			// onMove is removed. The check reads the slot after the branches above, so a refused
			// permission or a second JetPack click keeps flight.
			if (jetPack && !"§6JetPackBoots".equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName())) {
				p.setAllowFlight(false);
			}
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Boots that are missing or have no meta or name are ignored, so vanilla boots never
		// trigger an effect.
		if (p.getInventory().getBoots() == null || !p.getInventory().getBoots().hasItemMeta() || !p.getInventory().getBoots().getItemMeta().hasDisplayName()) {
			return;
		}else {
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4LoveBoots")) {
				// All the particle pairs pass the same arguments to display apart from the fifth,
				// which is 50 for Portal and 20 for Water; the effect is centred on the player's
				// current location.
				ParticleEffect.HEART.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§eFireBoots")) {
				ParticleEffect.FLAME.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§fCloadBoots")) {
				ParticleEffect.CLOUD.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§fFireWorkBoots")) {
				// The capital W differs from the menu's "Firework", but equalsIgnoreCase treats
				// them as the same name.
				ParticleEffect.FIREWORKS_SPARK.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§7MusikBoots")) {
				ParticleEffect.NOTE.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§5HappyBoots")) {
				ParticleEffect.VILLAGER_HAPPY.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4AngryBoots")) {
				ParticleEffect.VILLAGER_ANGRY.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§8SmokeBoots")) {
				ParticleEffect.SMOKE_LARGE.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§fSnowBoots")) {
				ParticleEffect.SNOWBALL.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§5PortalBoots")) {
				// Portal passes 50 here where most pairs pass 10.
				ParticleEffect.PORTAL.display(0.3f, 0.0f, 0.1f, 3, 50, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§2SlimeBoots")) {
				ParticleEffect.SLIME.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§cSpellBoots")) {
				ParticleEffect.SPELL.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§1WaterBoots")) {
				// Water passes 20 here where most pairs pass 10.
				ParticleEffect.WATER_SPLASH.display(0.3f, 0.0f, 0.1f, 3, 20, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§6FootBoots")) {
				ParticleEffect.FOOTSTEP.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§6JetPackBoots")) {
				// The JetPack pair does nothing unless the player is sneaking.
				if (p.isSneaking()) {
					// Flight is allowed from the first sneaking move and stays allowed after
					// sneaking stops; only the click handler takes it away again.
					p.setAllowFlight(true);
					Location l = p.getLocation();
					Location l1 = l;
					l1.setY(l.getY()-1);
					Location l2 = l;
					l2.setY(l.getY()-2);
					Location l3 = l;
					l3.setY(l.getY()-3);
					Location l4 = l;
					l4.setY(l.getY()-4);
					Location l5 = l;
					l5.setY(l.getY()-5);
					// The launch, sound and smoke happen only when none of the blocks tested is
					// air.
					if (l.getBlock().getType() != Material.AIR && l1.getBlock().getType() != Material.AIR && l2.getBlock().getType() != Material.AIR && l3.getBlock().getType() != Material.AIR && l4.getBlock().getType() != Material.AIR && l5.getBlock().getType() != Material.AIR){
						// The velocity points along the view direction scaled by 1.5, with the
						// vertical part then set to 0.5. For example, looking level along +X gives
						// direction (1,0,0) and velocity (1.5,0.5,0); looking up still ends with Y
						// 0.5.
						p.setVelocity(p.getLocation().getDirection().multiply(1.5).setY(0.5));
						// The sound is played only to this player.
						p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);
						ParticleEffect.SMOKE_NORMAL.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
					}
				}
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§5TeleportBoots")) {
				// For TeleportBoots this handler shows portal particles while the player sneaks
				// and does nothing else.
				if (p.isSneaking()) {
					ParticleEffect.PORTAL.display(0.3f, 0.0f, 0.1f, 3, 50, p.getLocation(), 1);
				}
			}else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4ExplosiveBoots")) {
				if (p.isSneaking()) {
					Location l = p.getLocation();
					Location l1 = l;
					l1.setY(l.getY()-1);
					// The upward push happens only if the block tested under the player is not
					// air, so sneaking in mid-air does nothing.
					if (l1.getBlock().getType() != Material.AIR) {
						// setY changes the current velocity vector in place: horizontal motion is
						// kept and the vertical speed is set to 3. For example, (0.2,-0.1,0)
						// becomes (0.2,3,0).
						p.setVelocity(p.getVelocity().setY(3));
						ParticleEffect.EXPLOSION_LARGE.display(0.3f, 0.0f, 0.1f, 3, 10, p.getLocation(), 1);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void entityDamageEvent(EntityDamageEvent e) {
		// Only players can wear these boots in this code, so other entities are ignored.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// Missing boots, or boots with no meta or name, leave the damage as it is.
			if (p.getInventory().getBoots() == null || !p.getInventory().getBoots().hasItemMeta() || !p.getInventory().getBoots().getItemMeta().hasDisplayName()) {
				return;
			}else {
				// The other pairs give no protection, and a JetPack wearer is covered whether or
				// not they are sneaking or flying.
				if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4ExplosiveBoots") || p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§6JetPackBoots")) {
					e.setCancelled(true);
				}
			}
		}
	}
	
}
