/*
 * Eagerly built singleton that keeps the plugin given to setup() and forwards config reads and
 * reloads to it; both throw NullPointerException before setup().
 */
package me.Mellenix.qAnnouncer;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager {

	private static final SettingsManager instance = new SettingsManager();
	private JavaPlugin plugin;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public FileConfiguration getConfig() {
		return plugin.getConfig();
	}

	public void reloadConfig() {
		plugin.reloadConfig();
	}
}
