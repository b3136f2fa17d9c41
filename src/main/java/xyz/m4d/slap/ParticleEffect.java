/*
 * Takes the place of the particle effects library that /slaphelp credits: each effect is shown
 * through the Bukkit API to the players near the point it is displayed at.
 */
package xyz.m4d.slap;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public enum ParticleEffect {

	FLAME(Particle.FLAME), HEART(Particle.HEART);

	private final Particle particle;

	ParticleEffect(Particle particle) {
		this.particle = particle;
	}

	/**
	 * Shows amount particles at center to each player in its world within range blocks of it.
	 */
	public void display(Location center, float offsetX, float offsetY, float offsetZ, float speed, float amount,
			double range) {
		for (Player player : center.getWorld().getPlayers()) {
			if (player.getLocation().distance(center) <= range) {
				player.spawnParticle(particle, center, (int) amount, offsetX, offsetY, offsetZ, speed);
			}
		}
	}
}
