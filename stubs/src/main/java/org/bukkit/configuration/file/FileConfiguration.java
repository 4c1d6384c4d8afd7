// Stand-in for Bukkit's YAML configuration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	/**
	 * Keys are matched whole; Bukkit would resolve dotted paths through nested sections.
	 */
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public String getString(String path, String def) {
		return Objects.toString(values.get(path), def);
	}

	public int getInt(String path) {
		return ((Number) values.getOrDefault(path, 0)).intValue();
	}

	public List<String> getStringList(String path) {
		return (List<String>) values.getOrDefault(path, Collections.emptyList());
	}
}
