// Stand-in for a Minecraft server: it is its own plug-in manager.
package org.bukkit;

public class Server {

	public Server getPluginManager() {
		return this;
	}
}
