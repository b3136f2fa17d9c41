// Stands in for the Bukkit server: loads a plugin and hands it the commands players type, a line each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {

	private JavaPlugin plugin;

	/**
	 * Loads the plugin jar or classes folder at path, builds the main class its plugin.yml names
	 * and enables it.
	 */
	public void load(String path) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { new File(path).toURI().toURL() },
				ConsoleServer.class.getClassLoader());
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * Joins "Name" or "Name:perm1,perm2" to the world, 20 blocks along x from the one before.
	 */
	public Player join(String spec) {
		String[] parts = spec.split(":", 2);
		List<String> permissions = parts.length > 1 ? Arrays.asList(parts[1].split(",")) : List.of();
		Player player = new Player(parts[0], permissions, new Location(Bukkit.world, 20 * Bukkit.world.getPlayers().size(), 64, 0));
		Bukkit.world.getPlayers().add(player);
		return player;
	}

	/**
	 * Runs one line "Name /command arg...", where the name CONSOLE stands for the server console.
	 * When the plugin returns false, the sender is shown the command's usage.
	 */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equals("CONSOLE") ? new ConsoleCommandSender() : Bukkit.getPlayer(words[0]);
		if (sender == null) {
			System.out.println("Player " + words[0] + " is not online; line skipped");
			return;
		}
		String label = words.length > 1 ? words[1].substring(1) : "";
		for (String name : plugin.getDescription().getCommands().keySet()) {
			if (name.equalsIgnoreCase(label)) {
				if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 2, words.length))) {
					sender.sendMessage("Usage: /" + name);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	/**
	 * Disables the plugin; the players leave.
	 */
	public void stop() {
		plugin.onDisable();
		Bukkit.world.getPlayers().clear();
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		server.load(args[0]);
		for (int i = 1; i < args.length; i++) {
			server.join(args[i]);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.dispatch(line);
		}
		server.stop();
	}
}
