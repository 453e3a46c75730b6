// Stand-in for the Bukkit API's plug-in configuration: the values of config.yml.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	public String getString(String path) {
		Object value = this.values.get(path);
		return value == null ? null : value.toString();
	}
}
