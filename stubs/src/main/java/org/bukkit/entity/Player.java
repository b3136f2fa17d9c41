// Stands in for the Bukkit API: an online player; what it is sent or undergoes is printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

	/**
	 * Each line this player was sent or underwent, without the "[Name] " that printing adds.
	 */
	public final List<String> seen = new ArrayList<>();
	private final String name;
	private final List<String> permissions;
	private final Location location;

	public Player(String name, List<String> permissions, Location location) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	private void see(String line) {
		seen.add(line);
		System.out.println("[" + name + "] " + line);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		see(message);
	}

	public Location getLocation() {
		return location.clone();
	}

	public void setVelocity(Vector velocity) {
		see("velocity " + velocity);
	}

	public void setFallDistance(float distance) {
		see("fall distance " + distance);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
			double offsetZ, double extra) {
		see("particle " + particle + " x" + count + " at " + location);
	}
}
