// Stand-in for the Bukkit API's plug-in configuration.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Does nothing here, unlike Bukkit's default-copying option.
	 */
	public void copyDefaults(boolean copy) {
	}

	public String getString(String path) {
		return Objects.toString(this.values.get(path), null);
	}
}
