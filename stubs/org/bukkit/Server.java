// Stand-in for a Minecraft server and its console: loads the plug-in, hands it console commands.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	/**
	 * Not a Bukkit method: reads main from plugin.yml, builds that class and calls onEnable.
	 */
	public static JavaPlugin load() throws Exception {
		String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().replaceFirst("^/", "").split(" +");
			plugin.onCommand(new Server(), new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
