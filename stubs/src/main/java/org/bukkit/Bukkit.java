// Stands in for the Bukkit API: the server's entry point, here one world of online players.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	static final World world = new World();

	public static Player getPlayer(String name) {
		for (Player player : world.getPlayers()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}
}
