// Stand-in for the Bukkit API's chat colours.
package org.bukkit;

public enum ChatColor {
	RED('c'), GOLD('6'), DARK_GREEN('2'), WHITE('f'), BOLD('l'), GREEN('a'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + this.code;
	}
}
