// Stand-in for the Bukkit 1.8 API (see README.md): a configuration kept as YAML through SnakeYAML.
// Item stacks are written as maps marked "==: ItemStack" and read back as item stacks.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * The file's values, and the comment lines at its top as the header; a missing or unreadable
	 * file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			StringBuilder header = new StringBuilder();
			for (String line : text.split("\n")) {
				if (!line.startsWith("#")) {
					break;
				}
				header.append(header.length() == 0 ? "" : "\n").append(line.replaceFirst("^# ?", ""));
			}
			config.options().header(header.length() == 0 ? null : header.toString());
			Object loaded = new Yaml().load(text);
			if (loaded instanceof Map) {
				config.load((Map<?, ?>) convert(loaded, false));
			}
		} catch (IOException e) {
			// no file yet: nothing to read
		}
		return config;
	}

	@Override
	protected String saveToString() {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumperOptions.setAllowUnicode(true);
		StringBuilder text = new StringBuilder();
		if (options().header() != null) {
			for (String line : options().header().split("\n")) {
				text.append("# ").append(line).append('\n');
			}
			text.append('\n');
		}
		return text.append(new Yaml(dumperOptions).dump(convert(getValues(), true))).toString();
	}

	/** To YAML: item stacks become maps and arrays lists. From YAML: marked maps become item stacks. */
	private static Object convert(Object value, boolean toYaml) {
		if (toYaml && value instanceof ItemStack) {
			return ((ItemStack) value).serialize();
		}
		if (value instanceof Object[]) {
			value = Arrays.asList((Object[]) value);
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object element : (List<?>) value) {
				list.add(convert(element, toYaml));
			}
			return list;
		}
		if (value instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) value;
			if (!toYaml && "ItemStack".equals(map.get("=="))) {
				return ItemStack.deserialize(map);
			}
			Map<Object, Object> converted = new LinkedHashMap<>();
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				converted.put(entry.getKey(), convert(entry.getValue(), toYaml));
			}
			return converted;
		}
		return value;
	}
}
