/*
 * Runs the plugin's start-up and shutdown for the server. On enable it stores the running
 * instance, loads the config through FileManager (defaults first, then reading), and registers the
 * boots listener and the "boots" command executor. The public static text and flag fields are read
 * directly by the command class.
 */
package de.Quadeno.Boots;

import de.Quadeno.Boots.Commands.Boots_CMD;
import de.Quadeno.Boots.Events.BootsListener;
import de.Quadeno.Boots.File.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Boots extends JavaPlugin {

	static Boots instance;

	public static String prefix;
	public static String noPex;
	public static String reload;
	public static String villagerName;
	public static boolean showCostumName;

	@Override
	public void onDisable() {

		System.out.println("[Boots] is disabled!");

	}

	@Override
	public void onEnable() {
		// Set before anything else so getInstance returns this plugin to code called in the steps
		// that follow.
		instance = this;
		registerFiles();
		registerEvents();
		registerCommands();
		System.out.println("[Boots] is enabled!");
	}

	/**
	 * Static so the reload subcommand can rerun the same defaults-then-read sequence without a
	 * plugin reference.
	 */
	public static void registerFiles() {
		FileManager.setConfigDefaults();
		FileManager.readConfig();
	}

	private void registerCommands() {

		getCommand("boots").setExecutor(new Boots_CMD());

	}

	private void registerEvents() {

		Bukkit.getPluginManager().registerEvents(new BootsListener(), this);

	}

	public static Boots getInstance() {
		return instance;
	}

}
