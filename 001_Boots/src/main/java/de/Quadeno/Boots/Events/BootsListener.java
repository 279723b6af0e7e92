/*
 * Turns named boots into effects and runs the boots selection menu. Every handler identifies a
 * pair only by the display name of the item in the player's boot slot, a colored and underlined
 * string compared case-insensitively, so onClick must write exactly the names that onMove, onSneak
 * and entityDamageEvent test for. onClick equips a new pair when a player clicks an entry in the
 * inventory titled in gold "Boots", and onInteract opens that menu by running the boots command
 * when a player right-clicks the named villager. entityDamageEvent keeps that villager unharmed
 * and spares wearers of the two launching pairs from fall damage. The only state carried between
 * events is the player's flight flag, which onMove turns on for JetPackBoots and onClick turns
 * off.
 */
package de.Quadeno.Boots.Events;

import de.Quadeno.Boots.Boots;
import de.Quadeno.Boots.particleeffect.ParticleEffect;

import java.util.HashSet;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Declares no fields; each handler reads what it needs from its event and the player's inventory,
 * so the handlers need no particular call order beyond the flight flag that onMove and onClick
 * share.
 */
public class BootsListener implements Listener
{
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e)
	{
		// The empty ChatColor string between two colors in the name comparisons forces String
		// concatenation, since two ChatColor values cannot be joined with + on their own.
		final Player p = e.getPlayer();
		// These checks must come before getDisplayName is read: an empty boot slot or an item
		// without meta or name ends the handler here instead of failing on a null.
		if ((p.getInventory().getBoots() == null) || (!p.getInventory().getBoots().hasItemMeta())
				|| (!p.getInventory().getBoots().getItemMeta().hasDisplayName()))
			return;
		// isSneaking reports the new state, so only pressing sneak teleports; releasing it returns
		// here, as does any pair not named TeleportBoots.
		if ((!e.isSneaking())
				|| (!p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_PURPLE
						+ "" + ChatColor.UNDERLINE + "TeleportBoots")))
			return;
		if (e.isSneaking())
		{
			HashSet<Byte> mat = null;
			// A null set makes getTargetBlock treat only air as see-through, and the search stops
			// after 6 blocks, returning air when nothing solid is in reach.
			Block block = p.getTargetBlock(mat, 6);
			// Looking at open sky or past the 6-block range yields air, and then no teleport
			// happens.
			if ((block.getType() == Material.AIR) || (block.getType() == null))
				return;
			Location loc = block.getLocation();
			// A block location carries zero yaw and pitch, so the player's current facing is
			// copied over to keep the view unchanged after the teleport.
			loc.setYaw(p.getLocation().getYaw());
			loc.setPitch(p.getLocation().getPitch());
			// Raising Y by one puts the player on top of the target block rather than inside it;
			// e.g. a block at Y 64 gives an arrival at Y 65.
			loc.setY(loc.getY() + 1);
			// Portal particles are shown once at the starting point before the teleport and once
			// at the arrival point after it.
			ParticleEffect.PORTAL.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
			p.teleport(loc);
			ParticleEffect.PORTAL.display(0.3F, 0F, 0.1F, 3F, 10, loc, 1.0);
		}
	}

	@EventHandler
	public void entityDamageEvent(EntityDamageEvent e)
	{
		// Players and the named villager are handled separately; a villager whose custom name
		// matches Boots.villagerName has every kind of damage cancelled, and other entities are
		// left alone.
		if (e.getEntity() instanceof Player)
		{
			Player p = (Player) e.getEntity();
			if (p.getInventory().getBoots() == null)
				return;
			if (!p.getInventory().getBoots().hasItemMeta())
				return;
			if (!p.getInventory().getBoots().getItemMeta().hasDisplayName())
				return;
			// Only fall damage is cancelled, and only for JetPackBoots and ExplosiveBoots, the two
			// pairs that onMove throws into the air; other damage still applies.
			if ((p.getInventory().getBoots().getItemMeta().getDisplayName()
					.equalsIgnoreCase(ChatColor.GOLD + "" + ChatColor.UNDERLINE + "JetPackBoots"))
					|| (p.getInventory().getBoots().getItemMeta().getDisplayName()
							.equalsIgnoreCase(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "ExplosiveBoots")))
				if (e.getCause() == DamageCause.FALL)
					e.setCancelled(true);
		}
		else if ((e.getEntity() instanceof Villager) && (e.getEntity().getCustomName() != null)
				&& (e.getEntity().getCustomName().equalsIgnoreCase(Boots.villagerName)))
			e.setCancelled(true);
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		// An empty boot slot may show up as null or as an air item, and both end the handler
		// before the item meta is read.
		if ((p.getInventory().getBoots() == null) || (p.getInventory().getBoots().getType() == Material.AIR))
			return;
		if ((!p.getInventory().getBoots().hasItemMeta())
				|| (!p.getInventory().getBoots().getItemMeta().hasDisplayName()))
			return;
		// Runs on each move event, so particles appear at the player's feet for every step. The
		// chain stops at the first name that matches, and a match needs both the color codes and
		// the text: LoveBoots and AngryBoots share the dark red prefix and differ only in text.
		if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "LoveBoots"))
			ParticleEffect.HEART.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.YELLOW + "" + ChatColor.UNDERLINE + "FireBoots"))
			ParticleEffect.FLAME.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "CloadBoots"))
			ParticleEffect.CLOUD.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "FireWorkBoots"))
			ParticleEffect.FIREWORKS_SPARK.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "SnowBoots"))
			ParticleEffect.SNOWBALL.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "HappyBoots"))
			ParticleEffect.VILLAGER_HAPPY.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "AngryBoots"))
			ParticleEffect.VILLAGER_ANGRY.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_GRAY + "" + ChatColor.UNDERLINE + "SmokeBoots"))
			ParticleEffect.SMOKE_LARGE.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.GRAY + "" + ChatColor.UNDERLINE + "MusicBoots"))
			ParticleEffect.NOTE.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_GREEN + "" + ChatColor.UNDERLINE + "SlimeBoots"))
			ParticleEffect.SLIME.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.RED + "" + ChatColor.UNDERLINE + "SpellBoots"))
		{
			// A new color is picked on every move event, so the spell particles change color while
			// walking.
			Random r = new Random();
			// nextInt(254) yields 0 to 253, so each channel stays below 254; e.g. red 200, green
			// 15 and blue 90 give a reddish purple.
			int blue = r.nextInt(254);
			int green = r.nextInt(254);
			int red = r.nextInt(254);
			// Uses the color overload of display in place of the spread and count arguments used
			// by the other pairs.
			ParticleEffect.SPELL_MOB.display(new ParticleEffect.OrdinaryColor(red, green, blue), p.getLocation(), 1.0);
		}
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_BLUE + "" + ChatColor.UNDERLINE + "AquaBoots"))
			ParticleEffect.WATER_SPLASH.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "PortalBoots"))
			ParticleEffect.PORTAL.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
		else if (p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "ExplosiveBoots"))
		{
			// ExplosiveBoots do nothing unless the player is sneaking while moving.
			if (!p.isSneaking())
				return;
			// l1 is the same object as l, so lowering its Y by one makes the check below look at
			// the block under the player's feet.
			Location l = p.getLocation();
			Location l1 = l;
			l1.setY(l.getY() - 1);
			if (l1.getBlock().getType() != Material.AIR)
			{
				// Setting vertical velocity to 3 launches the player upward while the rest of the
				// velocity is kept; the fall damage on landing is cancelled in entityDamageEvent.
				p.setVelocity(p.getVelocity().setY(3));
				ParticleEffect.EXPLOSION_LARGE.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
			}
		}
		else if ((p.getInventory().getBoots().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.GOLD + "" + ChatColor.UNDERLINE + "JetPackBoots")) && (p.isSneaking()))
		{
			// Flight stays enabled after the player stops sneaking; onClick turns it off when Clear
			// Boots or another pair takes these boots off.
			p.setAllowFlight(true);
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
			if ((l.getBlock().getType() != Material.AIR) && (l1.getBlock().getType() != Material.AIR)
					&& (l2.getBlock().getType() != Material.AIR) && (l3.getBlock().getType() != Material.AIR)
					&& (l4.getBlock().getType() != Material.AIR) && (l5.getBlock().getType() != Material.AIR))
			{
				// Pushes the player along the look direction, scaled by 1.5, with the vertical
				// part replaced by 0.5 so the push always lifts.
				p.setVelocity(p.getLocation().getDirection().multiply(1.5D).setY(0.5D));
				p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1.0F, 1.0F);
				ParticleEffect.SMOKE_NORMAL.display(0.3F, 0F, 0.1F, 3F, 10, p.getLocation(), 1.0);
			}
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		// Only players can pick boots, since the Player is needed for permissions and the boot
		// slot.
		if (!(e.getWhoClicked() instanceof Player))
			return;
		Player p = (Player) e.getWhoClicked();
		// The menu is recognised by its title alone, the word Boots in gold, so any inventory with
		// that title is handled as the menu.
		if (!e.getInventory().getName().equalsIgnoreCase(ChatColor.GOLD + "Boots"))
			return;
		// Cancelling every click in the menu keeps its items from being taken out or moved,
		// whatever slot is hit.
		e.setCancelled(true);
		// Clicks on empty slots or glass panes return before closeInventory, so the menu stays
		// open.
		if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE)
				|| (e.getCurrentItem().getType() == null) || (e.getCurrentItem().getType() == Material.AIR))
			return;
		// The menu closes before the name check, so clicking an item without a display name closes
		// it and equips nothing.
		p.closeInventory();
		if ((!e.getCurrentItem().hasItemMeta()) || (!e.getCurrentItem().getItemMeta().hasDisplayName()))
			return;
		// JetPackBoots allow flight, which ends below when another pair is put on in their place.
		boolean jetPack = (p.getInventory().getBoots() != null) && (p.getInventory().getBoots().hasItemMeta())
				&& (ChatColor.GOLD + "" + ChatColor.UNDERLINE + "JetPackBoots")
						.equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName());
		// Each entry below follows the same pattern: a boots.<name> permission check that returns
		// with the Boots.noPex message on failure, then a fresh pair carrying the same display
		// name is put in the boot slot and replaces whatever was there.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Clear Boots"))
		{
			if (!p.hasPermission("boots.clear"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			// Flight is revoked here because the boot slot is emptied next, and the check at the
			// end of the method skips an empty slot.
			if ((p.getInventory().getBoots() != null) && (p.getInventory().getBoots().hasItemMeta())
					&& (ChatColor.GOLD + "" + ChatColor.UNDERLINE + "JetPackBoots")
							.equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName()))
				p.setAllowFlight(false);
			// Emptying the slot is what ends every boot effect, since each handler returns early
			// when no boots are worn.
			p.getInventory().setBoots(null);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "LoveBoots"))
		{
			if (!p.hasPermission("boots.loveboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			// Leather boots are used for the dyed pairs because only their meta can be cast to
			// LeatherArmorMeta for setColor.
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "LoveBoots");
			im.setColor(Color.RED);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.YELLOW + "" + ChatColor.UNDERLINE + "FireBoots"))
		{
			if (!p.hasPermission("boots.fireboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.YELLOW + "" + ChatColor.UNDERLINE + "FireBoots");
			im.setColor(Color.ORANGE);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "CloadBoots"))
		{
			if (!p.hasPermission("boots.cloadboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "CloadBoots");
			im.setColor(Color.WHITE);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "FireWorkBoots"))
		{
			if (!p.hasPermission("boots.fireworkboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "FireWorkBoots");
			im.setColor(Color.WHITE);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "SnowBoots"))
		{
			if (!p.hasPermission("boots.snowboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.WHITE + "" + ChatColor.UNDERLINE + "SnowBoots");
			im.setColor(Color.WHITE);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "HappyBoots"))
		{
			if (!p.hasPermission("boots.happyboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "HappyBoots");
			im.setColor(Color.AQUA);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "AngryBoots"))
		{
			if (!p.hasPermission("boots.angryboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "AngryBoots");
			im.setColor(Color.RED);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_GRAY + "" + ChatColor.UNDERLINE + "SmokeBoots"))
		{
			if (!p.hasPermission("boots.smokeboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_GRAY + "" + ChatColor.UNDERLINE + "SmokeBoots");
			im.setColor(Color.GRAY);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.GRAY + "" + ChatColor.UNDERLINE + "MusicBoots"))
		{
			if (!p.hasPermission("boots.musicboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.GRAY + "" + ChatColor.UNDERLINE + "MusicBoots");
			im.setColor(Color.GRAY);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_GREEN + "" + ChatColor.UNDERLINE + "SlimeBoots"))
		{
			if (!p.hasPermission("boots.slimeboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_GREEN + "" + ChatColor.UNDERLINE + "SlimeBoots");
			im.setColor(Color.GREEN);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.RED + "" + ChatColor.UNDERLINE + "SpellBoots"))
		{
			if (!p.hasPermission("boots.spellboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.RED + "" + ChatColor.UNDERLINE + "SpellBoots");
			im.setColor(Color.PURPLE);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "ExplosiveBoots"))
		{
			if (!p.hasPermission("boots.explosiveboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			// Gold boots take plain ItemMeta with no color, unlike the leather pairs; the display
			// name alone makes them ExplosiveBoots.
			ItemStack is = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_RED + "" + ChatColor.UNDERLINE + "ExplosiveBoots");
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.GOLD + "" + ChatColor.UNDERLINE + "JetPackBoots"))
		{
			if (!p.hasPermission("boots.jetpackboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.GOLD + "" + ChatColor.UNDERLINE + "JetPackBoots");
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "TeleportBoots"))
		{
			if (!p.hasPermission("boots.teleportboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "TeleportBoots");
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_BLUE + "" + ChatColor.UNDERLINE + "AquaBoots"))
		{
			if (!p.hasPermission("boots.aquaboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}

			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_BLUE + "" + ChatColor.UNDERLINE + "AquaBoots");
			im.setColor(Color.BLUE);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "PortalBoots"))
		{
			if (!p.hasPermission("boots.portalboots"))
			{
				p.sendMessage(Boots.noPex);
				return;
			}
			ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta im = (LeatherArmorMeta) is.getItemMeta();
			im.setDisplayName(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "PortalBoots");
			im.setColor(Color.PURPLE);
			is.setItemMeta(im);
			p.getInventory().setBoots(is);
		}
		// Uses the jetPack value taken before any branch ran: if JetPackBoots were worn and a
		// different pair now sits in the slot, flight is taken away. Picking JetPackBoots again,
		// or clicking an entry that equips nothing, leaves flight as it was.
		if (jetPack && (p.getInventory().getBoots() != null) && !(ChatColor.GOLD + "" + ChatColor.UNDERLINE + "JetPackBoots")
				.equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName()))
			p.setAllowFlight(false);
	}

	@EventHandler
	public void onInteract(PlayerInteractAtEntityEvent e)
	{
		// Any entity whose custom name matches Boots.villagerName, ignoring case, acts as the menu
		// trigger; all other right-clicks pass through untouched.
		if ((e.getRightClicked().getCustomName() == null)
				|| (!e.getRightClicked().getCustomName().equalsIgnoreCase(Boots.villagerName)))
			return;
		// Cancelling the interaction keeps the default response of the entity, such as a
		// villager's trading window, from appearing.
		e.setCancelled(true);
		e.getPlayer().closeInventory();
		// Open the menu one tick later, after the interaction has been handled
		Bukkit.getScheduler().runTaskLater(Boots.getInstance(), new Runnable()
		{
			@Override
			public void run()
			{
				// Runs the command as the player, so the player's own permissions for the boots
				// command apply when the menu opens.
				Bukkit.dispatchCommand(e.getPlayer(), "boots");
			}
		}, 1L);
	}
}
