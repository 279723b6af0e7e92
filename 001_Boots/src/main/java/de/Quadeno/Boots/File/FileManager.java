/*
 * Keeps the plugin's settings in plugins/Boots/config.yml: setConfigDefaults adds a header and any
 * missing default keys and saves the file, and readConfig turns '&' colour codes into chat colours
 * and stores the values in static fields on Boots. Each method reloads the file from disk, so
 * setConfigDefaults must run first for the keys that readConfig reads to exist.
 */
package de.Quadeno.Boots.File;

import de.Quadeno.Boots.Boots;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	/**
	 * Builds a new File relative to the server's working directory on each call; nothing is
	 * cached.
	 */
	public static File getConigFile() {
		return new File("plugins/Boots", "config.yml");
	}

	public static FileConfiguration getConfigFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getConigFile());
	}

	public static void setConfigDefaults() {
		FileConfiguration cfg = getConfigFileConfiguration();
		// With copyDefaults on, save writes every default the file lacks and keeps values already
		// there.
		cfg.options().copyDefaults(true);
		cfg.options().header("Boots is coded by ExampleDev!" + "\n" + "ColorCode: &" + "\n" + "Playername: %player%");

		cfg.addDefault("Message.prefix", "&7[&6Boots&7]");
		cfg.addDefault("Message.noPex", "&cYou dont have Permissons for that!");
		cfg.addDefault("Message.reloaded", "&aPlugin reloaded!");

		cfg.addDefault("Villager.Name", "&6Boots");
		cfg.addDefault("Villager.showName", true);

		try {
			cfg.save(getConigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void readConfig() {
		FileConfiguration cfg = getConfigFileConfiguration();

		// The reset code keeps the prefix's colours from bleeding into the message after it. The
		// next two lines reuse this already translated prefix.
		Boots.prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("Message.prefix") + " \u00a7r");
		Boots.noPex = ChatColor.translateAlternateColorCodes('&', Boots.prefix + cfg.getString("Message.noPex"));
		Boots.reload = ChatColor.translateAlternateColorCodes('&', Boots.prefix + cfg.getString("Message.reloaded"));

		Boots.villagerName = ChatColor.translateAlternateColorCodes('&', cfg.getString("Villager.Name"));
		// getBoolean returns false when the key is missing.
		Boots.showCostumName = cfg.getBoolean("Villager.showName");

	}

}
