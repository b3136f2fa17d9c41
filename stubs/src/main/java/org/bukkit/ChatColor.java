// Stands in for the Bukkit API: chat colour codes as chat carries them.
package org.bukkit;

public enum ChatColor {

	AQUA('b'), DARK_GRAY('8'), GOLD('6'), GREEN('a'), RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
