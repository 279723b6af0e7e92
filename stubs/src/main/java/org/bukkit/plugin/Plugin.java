// Stand-in for the Bukkit 1.8 API (see README.md): a plugin, which answers its own commands.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
	void onEnable();

	void onDisable();
}
