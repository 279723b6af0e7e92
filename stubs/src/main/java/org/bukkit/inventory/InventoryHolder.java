// Stand-in for the Bukkit 1.8 API (see README.md): what owns an inventory (the plugins pass null).
package org.bukkit.inventory;

public interface InventoryHolder {
}
