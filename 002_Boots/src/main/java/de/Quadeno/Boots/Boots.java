/*
 * Plugin entry point. Enabling it stores the instance and loads the config and menu files into the
 * static fields below. It then registers the listener and the boots command, which read those
 * fields as shared state.
 */
package de.Quadeno.Boots;

import de.Quadeno.Boots.Commands.Boots_CMD;
import de.Quadeno.Boots.Events.BootsListener;
import de.Quadeno.Boots.File.FileManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Boots extends JavaPlugin {
	
	static Boots instance;
	/**
	 * Names of players in the editor; the edit command refuses a second editor while this list is
	 * non-empty.
	 */
	public static List<String> editing = new ArrayList<>();
	public static boolean isOneWorld;
	public static String OneWorldName;
	
	public static String prefix;
	public static String noPex;
	public static String reload;
	public static String villagerName;
	public static String wrongWorld;
	public static boolean showCostumName;
	public static ItemStack[] bootsContens;
	
	
	@Override
	public void onDisable() {
		System.out.println("[Boots] is disabled!");
		
	}

	@Override
	public void onEnable() {
		instance = this;
		registerFiles();
		registerEvents();
		registerCommands();
		System.out.println("[Boots] is enabled!");
	}

	/**
	 * Defaults are written before reading so both read steps find their keys; the reload
	 * subcommand calls this again to refresh the fields.
	 */
	public static void registerFiles() {
		FileManager.setConfigDefaults();
		FileManager.setInvDefault();
		FileManager.readConfig();
		FileManager.readBootInv();
		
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
