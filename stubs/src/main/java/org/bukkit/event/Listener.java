// Stand-in for the Bukkit 1.8 API (see README.md): a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
