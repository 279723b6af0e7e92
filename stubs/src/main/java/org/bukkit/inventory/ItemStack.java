// Stand-in for the Bukkit 1.8 API (see README.md): a stack of items with a data value and meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	/** Null while the stack has no meta with something in it. */
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** A copy: a change counts once it is set back. Leather boots get a LeatherArmorMeta, air none. */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return type == Material.AIR ? null : type == Material.LEATHER_BOOTS ? new LeatherArmorMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null || itemMeta.isEmpty() ? null : itemMeta.clone();
		return true;
	}

	/** The stack as plain values, as a configuration file saves it. */
	public Map<String, Object> serialize() {
		Map<String, Object> values = new LinkedHashMap<>();
		values.put("==", "ItemStack");
		values.put("type", type.name());
		values.put("amount", amount);
		values.put("data", (int) durability);
		if (meta != null && meta.hasDisplayName()) {
			values.put("name", meta.getDisplayName());
		}
		if (meta instanceof LeatherArmorMeta && ((LeatherArmorMeta) meta).getColor() != null) {
			values.put("color", ((LeatherArmorMeta) meta).getColor().asRGB());
		}
		return values;
	}

	public static ItemStack deserialize(Map<?, ?> values) {
		ItemStack item = new ItemStack(Material.valueOf((String) values.get("type")), (Integer) values.get("amount"),
				((Integer) values.get("data")).shortValue());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName((String) values.get("name"));
		if (values.containsKey("color")) {
			((LeatherArmorMeta) meta).setColor(Color.fromRGB((Integer) values.get("color")));
		}
		item.setItemMeta(meta);
		return item;
	}

	@Override
	public String toString() {
		return type + ":" + durability + (amount == 1 ? "" : " x" + amount) + (meta == null ? "" : " " + meta);
	}
}
