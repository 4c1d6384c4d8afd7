// Stand-in for Bukkit's server, scheduler, plugin manager and console, and a host for the plugin.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this stub makes it a concrete class.
 */
public class Server implements ConsoleCommandSender {
	public final Set<String> enabledPlugins = new HashSet<>();
	public final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long ticks;
	private JavaPlugin plugin;
	private Map<?, ?> commands;

	public Server() {
		Bukkit.server = this;
	}

	public void start() throws ReflectiveOperationException {
		Map<?, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(new File("plugins", (String) yml.get("name")));
		plugin.onEnable();
	}

	public void tick() {
		ticks++;
		tasks.forEach((task, due) -> {
			if (ticks == due[0]) {
				due[0] += due[1];
				task.run();
			}
		});
	}

	// Runs one console line; false after stop.
	public boolean console(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "join":
			Class<?> craftPlayer = Class.forName(getClass().getPackage().getName() + ".entity.CraftPlayer");
			Player player = (Player) craftPlayer.getConstructors()[0].newInstance(words[1], (World) () -> words[2], words.length > 3);
			players.put(words[1], player);
			call(new PlayerJoinEvent(player));
			break;
		case "quit":
			call(new PlayerQuitEvent(players.remove(words[1])));
			break;
		case "kick":
			call(new PlayerKickEvent(players.remove(words[1])));
			break;
		case "as":
			command(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
			break;
		case "stop":
			plugin.onDisable();
			return false;
		default:
			command(this, words);
		}
		return true;
	}

	private void command(CommandSender sender, String[] words) {
		if (commands.containsKey(words[0])) {
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void call(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Bukkit returns a separate BukkitScheduler; here the server itself is returned, so scheduling
	 * calls land on it.
	 */
	public Server getScheduler() {
		return this;
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getConsoleSender() {
		return this;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Unlike Bukkit, the plugin argument is ignored and no task id is returned.
	 */
	public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {ticks + delay, period});
	}

	/**
	 * The plugin argument is ignored; Bukkit rejects a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, Object plugin) {
		listeners.add(listener);
	}

	public boolean isPluginEnabled(String name) {
		return enabledPlugins.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = (Server) Class.forName("org.bukkit.craftbukkit." + args[0] + ".CraftServer").newInstance();
		server.enabledPlugins.addAll(Arrays.asList(args).subList(1, args.length));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		do {
			Thread.sleep(50);
			server.tick();
		} while (!in.ready() || server.console(in.readLine()));
	}
}
