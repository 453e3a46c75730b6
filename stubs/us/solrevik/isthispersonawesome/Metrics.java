// Stand-in for the plug-in-statistics client: it sends nothing.
package us.solrevik.isthispersonawesome;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
