/*
 * Gives players cosmetic and movement boots through two chest menus and applies each pair's effect
 * while it is worn. A pair is recognised only by the display name of the item in the armor boots
 * slot, compared case-insensitively and including its colour codes. The same name strings link the
 * menu that equips boots (onClick), the particle and launch effects (onMove, onSneak) and the
 * fall-damage immunity (entityDamageEvent). A second menu, the editor, rotates slot contents on
 * each click and saves the layout through FileManager when it is closed. A named villager opens
 * the boots menu, and it is shielded from damage. Shared state lives in static fields of Boots:
 * editing, prefix, noPex and villagerName.
 */
package de.Quadeno.Boots.Events;

import de.Quadeno.Boots.Boots;
import de.Quadeno.Boots.File.FileManager;
import de.Quadeno.Boots.particleeffect.ParticleEffect;

import java.util.HashSet;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Holds no fields of its own, so every decision is made from the current event and the player's
 * worn boots. A boots name changed in one handler but not in the others stops that pair from
 * working.
 */
public class BootsListener implements Listener {
	
	/**
	 * Finishes an editor session. It matches the editor inventory by title, case-insensitively.
	 */
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		if(e.getInventory().getName().equalsIgnoreCase("Boots Editor")){
			// The player leaves the editing set before the emerald check, so a refused save still
			// ends the session.
			Boots.editing.remove(e.getPlayer().getName());
			// If any emerald is left in the editor, nothing is written and the previously stored
			// layout stays in effect.
			if(e.getInventory().contains(Material.EMERALD)){
				e.getPlayer().sendMessage(Boots.prefix + "§cYou have to change all Emeralds!");
				return;
			}
			// The whole contents array is passed on, filler panes and empty slots included, so
			// each item keeps its slot position in the stored layout.
			FileManager.setAntoherBootsInv(e.getInventory().getContents());
			e.getPlayer().sendMessage(Boots.prefix + "§aChanged Boots Inventory seccesfully!");
		}
	}
	
	/**
	 * Short-range teleport for TeleportBoots, triggered when the player starts sneaking.
	 */
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		Player p = e.getPlayer();
		if(e.isSneaking() && p.getInventory().getBoots() != null && p.getInventory().getBoots().hasItemMeta()
				&& p.getInventory().getBoots().getItemMeta().hasDisplayName()
				&& p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§5§nTeleportBoots")){
			// PlayerToggleSneakEvent fires before the player's state changes, so the event's
			// isSneaking() gives the new state. The teleport happens on pressing sneak.
			if(e.isSneaking()){
				HashSet<Byte> mat = null;
				// With a null transparency set, Bukkit treats only air as see-through. If no solid
				// block lies within 6 blocks of the line of sight, the air block at the end comes
				// back, and the check below then ends the handler without teleporting.
				Block block = p.getTargetBlock(mat, 6);
				
				if(block.getType() == Material.AIR || block.getType() == null){
					
					return;
				}
				
				// The block location is the block's lower corner. Adding 1 to Y below puts the
				// player's feet on top of it, so a target block at y=64 gives a destination at
				// y=65.
				Location loc = block.getLocation();
				// Yaw and pitch are copied from the player so the view direction is unchanged
				// after the jump.
				loc.setYaw(p.getLocation().getYaw());
				loc.setPitch(p.getLocation().getPitch());
				loc.setY(loc.getY() + 1);
				
				// p.getLocation() is read before the teleport, so the first burst marks the
				// departure point and the second marks the arrival.
				ParticleEffect.PORTAL.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
				p.teleport(loc);
				ParticleEffect.PORTAL.display(0.3F, 0.0F, 0.1F, 3.0F, 10, loc, 1.0D);
			}
		}
	}
	
	/**
	 * Cancels fall damage for the two pairs that launch players into the air, and all damage to
	 * the menu villager.
	 */
	@EventHandler
	public void entityDamageEvent(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player p  = (Player) e.getEntity();
			// Ends the handler early for missing boots or boots without meta or a name, so the
			// getItemMeta calls below are not made on such items.
			if(p.getInventory().getBoots() == null || !p.getInventory().getBoots().hasItemMeta()
					|| !p.getInventory().getBoots().getItemMeta().hasDisplayName())
				return;
			if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§6§nJetPackBoots") || p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4§nExplosiveBoots")){
				// Only FALL damage is cancelled. Every other cause still hurts a player wearing
				// these boots.
				if(e.getCause() == EntityDamageEvent.DamageCause.FALL)
					e.setCancelled(true);
			}
		} else if(e.getEntity() instanceof Villager){
			// getCustomName is null for unnamed entities, hence the null test before the
			// comparison. A matching villager ignores every damage cause.
			if(e.getEntity().getCustomName() != null && e.getEntity().getCustomName().equalsIgnoreCase(Boots.villagerName)){
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * Runs on every PlayerMoveEvent, which Bukkit also fires for pure head rotation, so particle
	 * output follows how often movement is reported.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		// The AIR test comes before getItemMeta, so an empty slot never reaches the name checks.
		if(p.getInventory().getBoots() == null || p.getInventory().getBoots().getType() == Material.AIR
				|| !p.getInventory().getBoots().getItemMeta().hasDisplayName())
			return;
		// The first matching name wins, and each name here is distinct. The display arguments are
		// x, y and z offsets of 0.3, 0 and 0.1, speed 3, 10 particles, centred on the player's
		// feet, and shown to players within a range of 1.0.
		if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4§nLoveBoots")){
			ParticleEffect.HEART.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§e§nFireBoots")){
			ParticleEffect.FLAME.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§f§nCloadBoots")){
			ParticleEffect.CLOUD.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§f§nFireWorkBoots")){
			ParticleEffect.FIREWORKS_SPARK.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§f§nSnowBoots")){
			ParticleEffect.SNOWBALL.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§5§nHappyBoots")){
			ParticleEffect.VILLAGER_HAPPY.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4§nAngryBoots")){
			ParticleEffect.VILLAGER_ANGRY.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§8§nSmokeBoots")){
			ParticleEffect.SMOKE_LARGE.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§7§nMusicBoots")){
			ParticleEffect.NOTE.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§2§nSlimeBoots")){
			ParticleEffect.SLIME.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§c§nSpellBoots")){
			// A new Random is made on each move. nextInt(254) yields 0 to 253 for each channel, so
			// each reported movement shows a different random tint.
			Random r = new Random();
			int blue = r.nextInt(254);
			int green = r.nextInt(254);
			int red = r.nextInt(254);
			// SPELL_MOB takes a colour instead of offsets and count, so this call uses the colour
			// overload.
			ParticleEffect.SPELL_MOB.display(new ParticleEffect.OrdinaryColor(red, green, blue), p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§1§nAquaBoots")){
			ParticleEffect.WATER_SPLASH.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§5§nPortalBoots")){
			ParticleEffect.PORTAL.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4§nExplosiveBoots")){
			// Explosive launches happen only while the player is sneaking. Walking normally gives
			// no effect.
			if(!p.isSneaking())
				return;
			// Bukkit returns a new Location here, so lowering its Y does not move the player.
			// Standing at y=65.0, the check reads the block at y=64.
			Location l = p.getLocation();
			l.setY(l.getY() - 1);
			if(l.getBlock().getType() != Material.AIR){
				// Vector.setY changes and returns the same vector, so horizontal motion is kept
				// and only the vertical speed becomes 3. Each move event while sneaking on solid
				// ground repeats the launch.
				p.setVelocity(p.getVelocity().setY(3));
				ParticleEffect.EXPLOSION_LARGE.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
			}
		} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§6§nJetPackBoots")){
			// Like the explosive pair, the jetpack acts only while sneaking.
			if(!p.isSneaking())
				return;
			// Flight stays allowed after sneaking ends. The menu turns it off again when Clear
			// Boots or another pair takes these boots off.
			p.setAllowFlight(true);
			// all of these refer to the same Location instance
			Location l = p.getLocation();
			Location l1 = l;
			l1.setY(l.getY() - 1);
			Location l2 = l;
			l2.setY(l.getY() - 2);
			Location l3 = l;
			l3.setY(l.getY() - 3);
			Location l4 = l;
			l4.setY(l.getY() - 4);
			Location l5 = l;
			l5.setY(l.getY() - 5);
			// The boost applies only when every one of the six getBlock checks finds a non-air
			// block.
			if(l.getBlock().getType() != Material.AIR && l1.getBlock().getType() != Material.AIR && l2.getBlock().getType() != Material.AIR && l3.getBlock().getType() != Material.AIR && l4.getBlock().getType() != Material.AIR && l5.getBlock().getType() != Material.AIR){
				// getDirection is a unit vector along the view, scaled to length 1.5 before Y is
				// replaced. Looking level toward north, (0,0,-1) becomes (0,0.5,-1.5).
				p.setVelocity(p.getLocation().getDirection().multiply(1.5).setY(0.5));
				p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1.0F, 1.0F);
				ParticleEffect.SMOKE_NORMAL.display(0.3F, 0.0F, 0.1F, 3.0F, 10, p.getLocation(), 1.0D);
			}
		}
	}
	
	/**
	 * The warning suppression covers the deprecated DyeColor.getData and the ItemStack constructor
	 * that takes a data byte, both used for the editor's filler pane.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Only players are handled, because the menu actions need player permissions and the armor
		// slot.
		if(e.getWhoClicked() instanceof Player){
			Player p = (Player) e.getWhoClicked();
			
			// Boots selection menu, matched by title.
			if(e.getInventory().getName().equalsIgnoreCase("§6Boots")){
				// Clicks on empty slots return before cancelling, so they are left to the server.
				if(e.getCurrentItem() == null || e.getCurrentItem().getType() == null)
					return;
				// Cancelled so items cannot be taken out of the menu.
				e.setCancelled(true);
				
				// Filler panes do nothing, and the menu stays open.
				if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE)
					return;
				
				// The menu closes before the name and permission checks, so unnamed items and
				// denied choices also close it.
				p.closeInventory();
				if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName())
					return;
				// JetPackBoots allow flight, which ends below when another pair is put on in their place.
				boolean jetPack = p.getInventory().getBoots() != null && p.getInventory().getBoots().hasItemMeta()
						&& "§6§nJetPackBoots".equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName());
				
				// Each branch below checks the permission boots.<lowercase name>. On refusal it
				// sends noPex and returns, leaving the worn boots and flight state unchanged.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClear Boots")){
					if(!p.hasPermission("boots.clear")){
						p.sendMessage(Boots.noPex);
						return;
					}
					// Flight is revoked only if the boots being removed are the jetpack.
					if(p.getInventory().getBoots() != null && p.getInventory().getBoots().hasItemMeta()
							&& "§6§nJetPackBoots".equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName())){
						p.setAllowFlight(false);
					}
					// A null item empties the boots slot.
					p.getInventory().setBoots(null);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§nLoveBoots")){
					if(!p.hasPermission("boots.loveboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					// Leather boots are dyed through LeatherArmorMeta. The cast works because the
					// material is LEATHER_BOOTS.
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§4§nLoveBoots");
					im.setColor(Color.RED);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§nFireBoots")){
					if(!p.hasPermission("boots.fireboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§e§nFireBoots");
					im.setColor(Color.ORANGE);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§nCloadBoots")){
					if(!p.hasPermission("boots.cloadboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§f§nCloadBoots");
					im.setColor(Color.WHITE);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§nFireWorkBoots")){
					if(!p.hasPermission("boots.fireworkboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§f§nFireWorkBoots");
					im.setColor(Color.WHITE);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§nSnowBoots")){
					if(!p.hasPermission("boots.snowboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§f§nSnowBoots");
					im.setColor(Color.WHITE);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5§nHappyBoots")){
					if(!p.hasPermission("boots.happyboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§5§nHappyBoots");
					im.setColor(Color.AQUA);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§nAngryBoots")){
					if(!p.hasPermission("boots.angryboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§4§nAngryBoots");
					im.setColor(Color.RED);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8§nSmokeBoots")){
					if(!p.hasPermission("boots.smokeboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§8§nSmokeBoots");
					im.setColor(Color.GRAY);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§nMusicBoots")){
					if(!p.hasPermission("boots.musicboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§7§nMusicBoots");
					im.setColor(Color.GRAY);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2§nSlimeBoots")){
					if(!p.hasPermission("boots.slimeboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§2§nSlimeBoots");
					im.setColor(Color.GREEN);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c§nSpellBoots")){
					if(!p.hasPermission("boots.spellboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§c§nSpellBoots");
					im.setColor(Color.PURPLE);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§nExplosiveBoots")){
					if(!p.hasPermission("boots.explosiveboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					// Gold boots take plain ItemMeta and no colour, which is the case for the
					// explosive, jetpack and teleport pairs.
					ItemStack is = new ItemStack(Material.GOLD_BOOTS);
					ItemMeta im = is.getItemMeta();
					im.setDisplayName("§4§nExplosiveBoots");
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§nJetPackBoots")){
					if(!p.hasPermission("boots.jetpackboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.GOLD_BOOTS);
					ItemMeta im = is.getItemMeta();
					im.setDisplayName("§6§nJetPackBoots");
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5§nTeleportBoots")){
					if(!p.hasPermission("boots.teleportboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.GOLD_BOOTS);
					ItemMeta im = is.getItemMeta();
					im.setDisplayName("§5§nTeleportBoots");
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1§nAquaBoots")){
					if(!p.hasPermission("boots.aquaboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§1§nAquaBoots");
					im.setColor(Color.BLUE);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5§nPortalBoots")){
					if(!p.hasPermission("boots.portalboots")){
						p.sendMessage(Boots.noPex);
						return;
					}
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
					im.setDisplayName("§5§nPortalBoots");
					im.setColor(Color.PURPLE);
					is.setItemMeta(im);
					
					p.getInventory().setBoots(is);
				}
				// jetPack was read before the swap, so this compares the old boots with the new.
				// After Clear the slot is null and this is skipped, because flight was already
				// revoked above. Picking the jetpack again keeps flight.
				if(jetPack && p.getInventory().getBoots() != null
						&& !"§6§nJetPackBoots".equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName())){
					p.setAllowFlight(false);
				}
			} else if(e.getInventory().getName().equalsIgnoreCase("Boots Editor")){
				// Empty slots return before cancelling, the same as in the boots menu.
				if(e.getCurrentItem() == null || e.getCurrentItem().getType() == null)
					return;
				// Cancelled so the clicked item stays in place and can be replaced below.
				e.setCancelled(true);
				ItemStack thisIS = e.getCurrentItem();
				if(!thisIS.hasItemMeta() || !thisIS.getItemMeta().hasDisplayName())
					return;
				// Light-blue filler pane. Its name of a single space is the key the cycle checks
				// to move on to Clear.
				ItemStack nothing = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.LIGHT_BLUE.getData());
				ItemMeta imN = nothing.getItemMeta();
				imN.setDisplayName(" ");
				nothing.setItemMeta(imN);
				
				// Every cycle item is rebuilt on each click. The replacement is chosen only by the
				// clicked item's display name, not by its material.
				ItemStack clearIS = new ItemStack(Material.BARRIER);
				ItemMeta clearIM = clearIS.getItemMeta();
				clearIM.setDisplayName("§cClear Boots");
				clearIS.setItemMeta(clearIM);
				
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
				
				// Each click replaces the slot with the next entry of a fixed cycle: filler,
				// Clear, Love, Fire, Cload, FireWork, Snow, Happy, Angry, Smoke, Music, Slime,
				// Spell, Explosive, JetPack, Teleport, Aqua, Portal, then filler again. Items with
				// any other name, or none, are left untouched.
				if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase(" ")){
					e.getInventory().setItem(e.getSlot(), clearIS);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§cClear Boots")){
					e.getInventory().setItem(e.getSlot(), is);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§4§nLoveBoots")){
					e.getInventory().setItem(e.getSlot(), is2);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§e§nFireBoots")){
					e.getInventory().setItem(e.getSlot(), is3);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§f§nCloadBoots")){
					e.getInventory().setItem(e.getSlot(), is4);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§f§nFireWorkBoots")){
					e.getInventory().setItem(e.getSlot(), is5);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§f§nSnowBoots")){
					e.getInventory().setItem(e.getSlot(), is6);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§5§nHappyBoots")){
					e.getInventory().setItem(e.getSlot(), is7);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§4§nAngryBoots")){
					e.getInventory().setItem(e.getSlot(), is8);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§8§nSmokeBoots")){
					e.getInventory().setItem(e.getSlot(), is9);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§7§nMusicBoots")){
					e.getInventory().setItem(e.getSlot(), is10);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§2§nSlimeBoots")){
					e.getInventory().setItem(e.getSlot(), is11);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§c§nSpellBoots")){
					e.getInventory().setItem(e.getSlot(), is12);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§4§nExplosiveBoots")){
					e.getInventory().setItem(e.getSlot(), is13);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§6§nJetPackBoots")){
					e.getInventory().setItem(e.getSlot(), is14);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§5§nTeleportBoots")){
					e.getInventory().setItem(e.getSlot(), is15);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§1§nAquaBoots")){
					e.getInventory().setItem(e.getSlot(), is16);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§5§nPortalBoots")){
					e.getInventory().setItem(e.getSlot(), nothing);
				} else if(thisIS.getItemMeta().getDisplayName().equalsIgnoreCase("§cClick for choose something!")){
					e.getInventory().setItem(e.getSlot(), nothing);
				}
			}
		}
	}
	
	/**
	 * Opens the boots menu for players who right-click the entity named villagerName.
	 */
	@EventHandler
	public void onInteract(PlayerInteractAtEntityEvent e) {
		if(e.getRightClicked().getCustomName() != null && e.getRightClicked().getCustomName().equalsIgnoreCase(Boots.villagerName)){
			// Cancelled so the entity's own interaction, such as villager trading, does not open.
			e.setCancelled(true);
			e.getPlayer().closeInventory();
			// The one-tick delay runs the command after this event has finished processing,
			// instead of opening a menu from inside it.
			Bukkit.getScheduler().runTaskLater(Boots.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					// The player is the command sender, so the boots command runs with that
					// player's permissions.
					Bukkit.dispatchCommand(e.getPlayer(), "boots");
				}
			}, 1L);
		}
	}
}
