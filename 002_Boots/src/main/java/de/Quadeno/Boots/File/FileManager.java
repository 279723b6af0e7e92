package de.Quadeno.Boots.File;

import de.Quadeno.Boots.Boots;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class FileManager {
	
	public static File getConigFile() {
		return new File("plugins/Boots", "config.yml");
	}
	
	public static FileConfiguration getConfigFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getConigFile());
	}
	
	public static File getInvFile() {
		return new File("plugins/Boots", "inv.yml");
	}
	
	public static FileConfiguration getBootInvConfiguration() {
		return YamlConfiguration.loadConfiguration(getInvFile());
	}
	
	public static void setInvBack() {
		FileConfiguration cfg = getBootInvConfiguration();
		Inventory inv = Bukkit.createInventory(null, 27, "§6Boots");
		ItemStack nothing = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.LIGHT_BLUE.getData());
		ItemMeta imN = nothing.getItemMeta();
		imN.setDisplayName(" ");
		nothing.setItemMeta(imN);
		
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
		inv.setItem(24, is16);
		inv.setItem(25, is15);
		inv.setItem(26, nothing);
		
		cfg.set("Boots.Content", inv.getContents());
		try {
			cfg.save(getInvFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		readBootInv();
		
	}

	public static void setInvDefault() {
		FileConfiguration cfg = getBootInvConfiguration();
		Inventory inv = Bukkit.createInventory(null, 27, "§6Boots");
		cfg.options().copyDefaults(true);
		cfg.options().header("Do not edit something! -PLEASE-");
		
		ItemStack nothing = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.LIGHT_BLUE.getData());
		ItemMeta imN = nothing.getItemMeta();
		imN.setDisplayName(" ");
		nothing.setItemMeta(imN);
		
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
		inv.setItem(24, is16);
		inv.setItem(25, is15);
		inv.setItem(26, nothing);
		
		cfg.addDefault("Boots.Content", inv.getContents());
		try {
			cfg.save(getInvFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
	public static void readBootInv() {
		FileConfiguration cfg = getBootInvConfiguration();
		if (!cfg.isSet("Boots.Content")) {
			setInvDefault();
			cfg = getBootInvConfiguration();
		}
		List<ItemStack> contents = (List<ItemStack>) cfg.get("Boots.Content");
		Boots.bootsContens = contents.toArray(new ItemStack[0]);
		
	}
	public static void setAntoherBootsInv(ItemStack[] is) {
		FileConfiguration cfg = getBootInvConfiguration();
		cfg.set("Boots.Content", is);
		try {
			cfg.save(getInvFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		readBootInv();
		
	}

	public static void setConfigDefaults() {
		FileConfiguration cfg = getConfigFileConfiguration();
		cfg.options().copyDefaults(true);
		cfg.options().header("Boots is coded by Nightowl!\nColorCode: &");
		cfg.addDefault("Message.prefix", "&7[&6Boots&7]");
		cfg.addDefault("Message.noPex", "&cYou dont have Permissons for that!");
		cfg.addDefault("Message.reloaded", "&aPlugin reloaded!");
		cfg.addDefault("Message.WrongWorld", "&cYou are currently in the wrong world!");
		cfg.addDefault("Villager.Name", "&6Boots");
		cfg.addDefault("Villager.showName", true);
		cfg.addDefault("World.isOneWorld", false);
		cfg.addDefault("World.WorldName", "world");
		
		try {
			cfg.save(getConigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	public static void readConfig() {
		FileConfiguration cfg = getConfigFileConfiguration();
		Boots.prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("Message.prefix") + " §r");
		Boots.noPex = ChatColor.translateAlternateColorCodes('&', Boots.prefix + cfg.getString("Message.noPex"));
		Boots.reload = ChatColor.translateAlternateColorCodes('&', Boots.prefix + cfg.getString("Message.reloaded"));
		Boots.wrongWorld = ChatColor.translateAlternateColorCodes('&', Boots.prefix + cfg.getString("Message.WrongWorld"));
		Boots.villagerName = ChatColor.translateAlternateColorCodes('&', cfg.getString("Villager.Name"));
		Boots.showCostumName = cfg.getBoolean("Villager.showName");
		Boots.isOneWorld = cfg.getBoolean("World.isOneWorld");
		Boots.OneWorldName = cfg.getString("World.WorldName");
		
	}

}
