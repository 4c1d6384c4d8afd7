/*
 * JUnit tests that boot the plugin in the stub server for a given CraftBukkit version, drive it
 * with console lines and ticks, and compare the captured standard output. Each test starts a fresh
 * v1_12_R1 server with the config file deleted, and the real output stream is put back after every
 * test.
 */
package me.Mellenix.qAnnouncer;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;

public class MainTest {

	/**
	 * The placeholder stays as written unless PlaceholderAPI is listed in the server's
	 * enabledPlugins.
	 */
	private static final String WELCOME = "[chat to al] {\"text\": \"\u00a7aWelcome, \u00a7e%player_name%\u00a7a!\"}\n";
	private static final String NO_PERMISSION = "[to al] \u00a78[\u00a7cqAnnouncer\u00a78] \u00a74You do not have permission to do this!\n";
	private final File config = new File("plugins/qAnnouncer/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private Server server;

	@Before
	public void start() throws Exception {
		start("v1_12_R1");
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	private void start(String version) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Deleting it keeps a config written by an earlier test or run from being read.
		config.delete();
		// The version is chosen by the CraftServer's package.
		server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
		server.start();
	}

	/**
	 * Sends the console lines first, then advances the given number of ticks, and returns only the
	 * output produced during this call.
	 */
	private String run(int ticks, String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
		return out.toString("UTF-8");
	}

	@Test
	public void startWritesTheConfigAndAnnouncesOnEachVersion() throws Exception {
		for (String version : "v1_7_R4 v1_8_R1 v1_8_R2 v1_8_R3 v1_9_R1 v1_9_R2 v1_10_R1 v1_11_R1 v1_12_R1".split(" ")) {
			start(version);
			assertTrue(out.toString("UTF-8").contains("Version v2.3"));
			assertEquals(version, WELCOME, run(20, "join al world"));
		}
	}

	@Test
	public void announcerSendsInTurnOutsideDisabledWorlds() throws Exception {
		assertEquals(WELCOME, run(20, "join al world", "join bo world_the_end"));
		assertEquals("[chat to al] {\"text\": \"Have fun!\", \"color\": \"gold\"}\n", run(1200));
		assertEquals(WELCOME, run(1200));
	}

	@Test
	public void placeholdersAreFilledPerPlayer() throws Exception {
		server.enabledPlugins.add("PlaceholderAPI");
		// (?s) lets the dot cross line breaks; al's filled name must appear before bo's.
		assertTrue(run(20, "join al world", "join bo world").matches("(?s).*\u00a7eal.*\u00a7ebo.*"));
	}

	@Test
	public void helpNeedsThePermission() throws Exception {
		// In the stub only a player joined with a fourth word is an operator, and only operators
		// hold permissions.
		assertTrue(run(0, "join op world op", "as op qannouncer").contains("[to op] \u00a7cqAnnouncer v2.3\n"));
		assertEquals(NO_PERMISSION, run(0, "join al world", "as al qannouncer"));
	}

	@Test
	public void reloadNeedsThePermissionAndRestartsAShortenedList() throws Exception {
		run(20, "join al world", "join bo w");
		assertEquals(NO_PERMISSION, run(0, "as al qannouncer reload"));
		// Only world is now disabled and a single message is listed, so after the reload bo in w
		// alone receives it.
		Files.write(config.toPath(), "disabled-worlds: world\nannounce-messages: ['\"new\"']".getBytes());
		assertTrue(run(0, "qannouncer reload").contains("successfully reloaded"));
		assertEquals("[chat to bo] {\"text\": \"\\\"new\\\"\"}\n", run(1200));
	}

	@Test
	public void listenerFollowsJoinsQuitsAndKicks() throws Exception {
		run(0, "join al world", "join bo world", "join cy world", "quit al", "kick bo");
		Listeners listeners = (Listeners) server.listeners.get(0);
		assertEquals(1, listeners.onlinePlayers.size());
		assertEquals("cy", listeners.onlinePlayers.get(0).getName());
	}

	@Test
	public void stopLogsThatThePluginIsDisabled() throws Exception {
		assertTrue(run(0, "stop").contains("has been disabled!"));
	}
}
