// Stand-in for the Bukkit API's server facade.
package org.bukkit;

public class Bukkit {

	/**
	 * This stub only prints to standard output, unlike Bukkit, which also sends the message to
	 * online players.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
}
