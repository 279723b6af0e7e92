// Stand-in for the Bukkit 1.8 API (see README.md): values under dotted paths, each part a nested
// section, with defaults behind them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public void set(String path, Object value) {
		put(values, path, value);
	}

	/** The value at the path, else its default, else null. */
	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	/** With copyDefaults a default counts as set. */
	public boolean isSet(String path) {
		return (options.copyDefaults() ? get(path) : find(values, path)) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** Writes the values, and with copyDefaults the defaults of every path the values lack. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	protected abstract String saveToString();

	/** The values to save: with copyDefaults, the defaults with the values laid over them. */
	protected Map<String, Object> getValues() {
		Map<String, Object> result = new LinkedHashMap<>();
		if (options.copyDefaults()) {
			merge(result, defaults);
		}
		merge(result, values);
		return result;
	}

	/** Puts loaded values under the existing ones. */
	protected void load(Map<?, ?> loaded) {
		merge(values, loaded);
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> target, Map<?, ?> source) {
		for (Map.Entry<?, ?> entry : source.entrySet()) {
			String key = String.valueOf(entry.getKey());
			if (entry.getValue() instanceof Map) {
				Object section = target.get(key);
				if (!(section instanceof Map)) {
					section = new LinkedHashMap<String, Object>();
					target.put(key, section);
				}
				merge((Map<String, Object>) section, (Map<?, ?>) entry.getValue());
			} else {
				target.put(key, entry.getValue());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> root, String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		section.put(keys[keys.length - 1], value);
	}

	private static Object find(Map<String, Object> root, String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
}
