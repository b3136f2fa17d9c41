// Stands in for the Bukkit API: the particles the plugin shows.
package org.bukkit;

public enum Particle {
	FLAME, HEART
}
