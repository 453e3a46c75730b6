// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	public Logger getLogger() {
		return Logger.getLogger(this.getDescription().getName());
	}

	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(this.getClass().getResourceAsStream("/plugin.yml"));
	}

	public File getDataFolder() {
		return new File("plugins", this.getDescription().getName());
	}

	/**
	 * Rereads both files on each call, whereas Bukkit caches the loaded config.
	 */
	public FileConfiguration getConfig() {
		Map<String, Object> values = new Yaml().load(this.getClass().getResourceAsStream("/config.yml"));
		try (InputStream in = Files.newInputStream(this.getDataFolder().toPath().resolve("config.yml"))) {
			values.putAll(new Yaml().load(in));
		} catch (IOException e) {
		}
		return new FileConfiguration(values);
	}

	public void saveDefaultConfig() {
		File file = new File(this.getDataFolder(), "config.yml");
		file.getParentFile().mkdirs();
		try {
			Files.copy(this.getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
		}
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public void onEnable() {
	}
}
