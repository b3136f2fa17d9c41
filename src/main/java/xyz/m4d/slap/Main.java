/*
 * Handles three chat commands for a Bukkit server plugin: /slap, /hug and /slaphelp. onCommand
 * branches on the command label; /slap and /hug run the same sequence of permission check,
 * argument check, online-player lookup, messages to both players, an upward launch and a burst of
 * particles placed around the target. /slaphelp prints a help card to the sender. The enable and
 * disable hooks only write startup and shutdown lines using the plugin's description data.
 */
package xyz.m4d.slap;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin {

	/**
	 * Shared logger under the name "Minecraft"; onEnable and onDisable write their status lines
	 * through it.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");

	/**
	 * Read when the plugin object is built; onDisable reads name and version from this field,
	 * while onEnable fetches its own copy.
	 */
	PluginDescriptionFile pdfFile = getDescription();

	@Override

	public boolean onCommand(CommandSender p, Command command, String label, String[] args) {

		// Comparison ignores case, so a label of "Slap" or "SLAP" also takes this branch.
		if (command.getLabel().equalsIgnoreCase("slap")) {

			if (!p.hasPermission("ican.slap")) {

				p.sendMessage(ChatColor.RED + "Error! You do not have permission to use /slap");

				return true;

			}

			// No target name given: show usage and report the command as handled.
			if (args.length == 0) {

				p.sendMessage(ChatColor.RED + "Error! Try /slap <name>");

				return true;

			}

			// Up to two arguments pass this check, but only args[0] is ever read as the target
			// name.
			if (args.length > 2) {

				p.sendMessage(ChatColor.RED + "Error! Try /slap <name>");

				return false;

			}

			Player slappedPlayer = Bukkit.getPlayer(args[0]);

			// Null means no online player was found for the name; the message echoes exactly what
			// the sender typed.
			if (slappedPlayer == null) {

				p.sendMessage(ChatColor.RED + "Error! Player " + args[0] + " is not online!");

				return false;

			} else {

				p.sendMessage(ChatColor.RED + "" + slappedPlayer.getName() + " has been slapped");
				slappedPlayer.sendMessage(ChatColor.RED + "You have been slapped by " + p.getName());

			}

			// Player has been assigned, is subject to getting slapped

			slappedPlayer.setVelocity(new Vector(0, 64, 0));

			// The player is pushed straight up by the velocity above; starting the fall counter at
			// -64 instead of zero offsets the distance counted toward fall damage on the way back
			// down.
			slappedPlayer.setFallDistance(-64);

			// Flame particles around the slapped player

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().add(0.5, 1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().add(1, 1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().add(0.5, 1, 1), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().add(1, 1, 1), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().add(2, 1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().add(0.5, 1, 2), 15.0f, 0f, 0f, 0, 10f, 30.0);

			// Subtracting a negative y raises the point: for a player at (10, 64, 10),
			// subtract(0.5, -1, 0.5) gives (9.5, 65, 9.5), one block up like the add() calls. Each
			// call starts from the player's current position, so offsets do not build on one
			// another.
			ParticleEffect.FLAME.display(slappedPlayer.getLocation().subtract(0.5, -1, 0.5), 15.0f, 0f, 0f, 0, 10f,
					30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().subtract(1, -1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().subtract(0.5, -1, 1), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().subtract(1, -1, 1), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().subtract(2, -1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().subtract(.5, -1, 2), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().subtract(2, -1, 2), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.FLAME.display(slappedPlayer.getLocation().add(2, 1, 2), 15.0f, 0f, 0f, 0, 10f, 30.0);

			return true;

		}

		// The steps mirror /slap with green messages and HEART instead of FLAME particles.
		if (command.getLabel().equalsIgnoreCase("hug")) {

			if (!p.hasPermission("ican.hug")) {

				p.sendMessage(ChatColor.RED + "Error! You do not have permission to use /hug");

				return true;

			}

			if (args.length == 0) {

				p.sendMessage(ChatColor.RED + "Error! Try /hug <name>");

				return true;

			}

			if (args.length > 2) {

				p.sendMessage(ChatColor.RED + "Error! Try /hug <name>");

				return false;

			}

			Player huggedPlayer = Bukkit.getPlayer(args[0]);

			if (huggedPlayer == null) {

				p.sendMessage(ChatColor.RED + "Error! Player " + args[0] + " is not online!");

				return false;

			} else {

				p.sendMessage(ChatColor.GREEN + "You hugged " + huggedPlayer.getName());
				huggedPlayer.sendMessage(ChatColor.GREEN + p.getName() + " hugged you :)");

			}

			// Same launch and fall-counter offset as /slap, so a hug also sends the target upward.
			huggedPlayer.setVelocity(new Vector(0, 64, 0));

			huggedPlayer.setFallDistance(-64);

			// Heart particles around the hugged player

			ParticleEffect.HEART.display(huggedPlayer.getLocation().add(0.5, 1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().add(1, 1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().add(0.5, 1, 1), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().add(1, 1, 1), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().add(2, 1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().add(0.5, 1, 2), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().subtract(0.5, -1, 0.5), 15.0f, 0f, 0f, 0, 10f,
					30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().subtract(1, -1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().subtract(0.5, -1, 1), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().subtract(1, -1, 1), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().subtract(2, -1, 0.5), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().subtract(.5, -1, 2), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().subtract(2, -1, 2), 15.0f, 0f, 0f, 0, 10f, 30.0);

			ParticleEffect.HEART.display(huggedPlayer.getLocation().add(2, 1, 2), 15.0f, 0f, 0f, 0, 10f, 30.0);

			return true;
		}

		else if (command.getLabel().equalsIgnoreCase("slaphelp")) {

			// Only the bare command prints the help card and returns true; any argument at all
			// gives an error line instead.
			if (args.length == 0) {

				p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "===== " + ChatColor.RED
						+ " The Slap Plugin " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "=====");

				p.sendMessage(ChatColor.GOLD + "Commands:");

				p.sendMessage(ChatColor.RED + "/slap <player> - slaps the specified player");

				p.sendMessage(ChatColor.GREEN + "/hug <player> - hugs the specified player");

				p.sendMessage(ChatColor.GOLD + "Uses Casey's Particle Effects library!");

				p.sendMessage(ChatColor.GOLD + "Plugin created by Jordan @" + ChatColor.RED + "http://jordan.example");

				p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "===== " + ChatColor.AQUA
						+ " By @JordanGames " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "=====");

				return true;

			}

			else {

				p.sendMessage(ChatColor.RED + "Error, too many arguments! Type /slaphelp");
			}

		}

		// Reached whenever a branch does not return on its own, such as /slaphelp with arguments
		// or a label that none of the branches match.
		return false;

	}

	@Override
	public void onEnable() {

		// This local hides the field of the same name, so the enable message reads a description
		// fetched at this point.
		PluginDescriptionFile pdfFile = this.getDescription();

		logger.info(pdfFile.getName() + " has been enabled. Running Version " + pdfFile.getVersion());

		// Printed to standard output rather than through the logger, with the chat color codes
		// embedded in the text.
		System.out.println(ChatColor.AQUA + "" + ChatColor.BOLD + "Slap " + ChatColor.DARK_GRAY + ChatColor.BOLD
				+ ">>" + ChatColor.GREEN + " A plugin by Jordan_1");
	}

	@Override
	public void onDisable() {

		// Uses the pdfFile field set when the object was constructed, not a fresh lookup.
		logger.info(pdfFile.getName() + " v-" + pdfFile.getVersion() + " has been disabled. Thank you for using "
				+ pdfFile.getName() + ".");
	}

}
