/*
 * Runs the plugin end to end. Each test loads the compiled classes through ConsoleServer, joins
 * four players, dispatches command lines as a console would type them and checks what each
 * player's seen list recorded. Log output is caught by a handler on the Minecraft logger, attached
 * before loading so the enable message is captured. Only Alice holds ican.slap and ican.hug, so
 * commands from the others test the refusal path.
 */
package xyz.m4d.slap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.ConsoleServer;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Runs the plugin as the console does: Alice at x 0, Bob at 20, Carol at 40, Dave at 60.
public class SlapTest {

	/**
	 * Message text of every record the Minecraft logger passes to the handler below, in arrival
	 * order.
	 */
	private final List<String> logged = new ArrayList<>();
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			logged.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};
	private final ConsoleServer server = new ConsoleServer();
	private Player alice, bob, carol, dave;

	@Before
	public void start() throws Exception {
		Logger.getLogger("Minecraft").addHandler(handler);
		server.load("target/classes");
		// Join order sets the positions, since join places each player 20 blocks past the previous
		// one; permissions follow the colon.
		alice = server.join("Alice:ican.slap,ican.hug");
		bob = server.join("Bob");
		carol = server.join("Carol");
		dave = server.join("Dave");
	}

	@After
	public void stop() {
		// The world's player list is static, so it must be cleared here: otherwise the next test's
		// joins would start at x 80 and old players would still be found by name.
		server.stop();
		Logger.getLogger("Minecraft").removeHandler(handler);
	}

	// The distinct points at which player was shown particle.
	private static HashSet<String> points(Player player, String particle) {
		HashSet<String> points = new HashSet<>();
		for (String line : player.seen) {
			// Matches the stub's Location text "(x, y, z)"; the set drops repeats, so only
			// distinct points at height 65.0 are counted.
			if (line.startsWith("particle " + particle + " x10 at (") && line.contains(", 65.0, ")) {
				points.add(line);
			}
		}
		return points;
	}

	@Test
	public void enableLogs() {
		assertTrue(logged.contains("Slap has been enabled. Running Version 1.0"));
	}

	@Test
	public void slapLaunchesTargetInFlamesSeenWithinRange() {
		server.dispatch("Alice /slap bob");
		assertTrue(alice.seen.contains(ChatColor.RED + "Bob has been slapped"));
		assertTrue(bob.seen.contains(ChatColor.RED + "You have been slapped by Alice"));
		assertTrue(bob.seen.contains("velocity 0.0,64.0,0.0"));
		assertTrue(bob.seen.contains("fall distance -64.0"));
		// Dave stands 40 blocks past Bob and is sent nothing at all.
		assertEquals(14, points(carol, "FLAME").size());
		assertEquals(0, dave.seen.size());
		assertFalse(alice.seen.contains("Usage: /slap"));
		// CONSOLE maps to a ConsoleCommandSender, which holds every permission; the lowercase
		// "bob" above works because getPlayer ignores case.
		server.dispatch("CONSOLE /slap Bob");
		assertTrue(bob.seen.contains(ChatColor.RED + "You have been slapped by CONSOLE"));
	}

	@Test
	public void hugLaunchesTargetInHearts() {
		server.dispatch("Alice /hug Bob");
		assertTrue(alice.seen.contains(ChatColor.GREEN + "You hugged Bob"));
		assertTrue(bob.seen.contains(ChatColor.GREEN + "Alice hugged you :)"));
		assertTrue(bob.seen.contains("velocity 0.0,64.0,0.0"));
		assertEquals(14, points(bob, "HEART").size());
		assertFalse(alice.seen.contains("Usage: /hug"));
	}

	@Test
	public void slaphelpPrintsCard() {
		server.dispatch("Bob /slaphelp");
		assertEquals(7, bob.seen.size());
		assertEquals(ChatColor.GREEN + "/hug <player> - hugs the specified player", bob.seen.get(3));
	}

	@Test
	public void disableLogs() {
		server.stop();
		assertTrue(logged.contains("Slap v-1.0 has been disabled. Thank you for using Slap."));
	}

	@Test
	public void refusesWithoutPermission() {
		server.dispatch("Bob /slap Alice");
		server.dispatch("Bob /hug Alice");
		assertEquals(List.of(ChatColor.RED + "Error! You do not have permission to use /slap",
				ChatColor.RED + "Error! You do not have permission to use /hug"), bob.seen);
		assertEquals(0, alice.seen.size());
	}

	@Test
	public void refusesBadArguments() {
		server.dispatch("Alice /slap");
		server.dispatch("Alice /hug Bob Carol Dave");
		server.dispatch("Alice /slap Zed");
		server.dispatch("Alice /slaphelp now");
		// A "Usage:" line follows only when onCommand returned false, so a missing name gets just
		// the error, while too many arguments or an offline name also get the usage line.
		assertEquals(List.of(ChatColor.RED + "Error! Try /slap <name>", ChatColor.RED + "Error! Try /hug <name>",
				"Usage: /hug", ChatColor.RED + "Error! Player Zed is not online!", "Usage: /slap",
				ChatColor.RED + "Error, too many arguments! Type /slaphelp", "Usage: /slaphelp"), alice.seen);
		assertEquals(0, bob.seen.size());
	}
}
