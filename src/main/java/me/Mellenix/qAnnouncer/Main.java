/*
 * Broadcasts configured announcements in rotation: a sync repeating task picks the message at
 * index place, fills PlaceholderAPI placeholders per player when that plugin is enabled, wraps
 * plain text as a JSON chat component, and hands it to the sender class matching the server's
 * package version. Players in worlds listed in disabledWorlds are skipped. The task, the reload
 * command and onEnable share the settings singleton, place and disabledWorlds, so settings.setup
 * must run before the task is scheduled.
 */
package me.Mellenix.qAnnouncer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.Mellenix.qAnnouncer.compatibility.Version_1_10_R1;
import me.Mellenix.qAnnouncer.compatibility.Version_1_11_R1;
import me.Mellenix.qAnnouncer.compatibility.Version_1_12_R1;
import me.Mellenix.qAnnouncer.compatibility.Version_1_7_R4;
import me.Mellenix.qAnnouncer.compatibility.Version_1_8_R1;
import me.Mellenix.qAnnouncer.compatibility.Version_1_8_R2;
import me.Mellenix.qAnnouncer.compatibility.Version_1_8_R3;
import me.Mellenix.qAnnouncer.compatibility.Version_1_9_R1;
import me.Mellenix.qAnnouncer.compatibility.Version_1_9_R2;
import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {

	/**
	 * Filled from the comma-separated "disabled-worlds" string with spaces removed; Arrays.asList
	 * yields a fixed-size list, so it is replaced rather than edited.
	 */
	public List<String> disabledWorlds = new ArrayList<String>(); 
	SettingsManager settings = SettingsManager.getInstance();
	/**
	 * Index of the next announcement, kept between task runs so messages rotate in order.
	 */
	private int place = 0;
	
	@Override
	public void onEnable(){
		
		//Assign the server to a var
		Server server = getServer();
		
		//Print the server a message of successful plugin start
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage("");
		console.sendMessage(ChatColor.BLUE + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		console.sendMessage(" ");
		console.sendMessage(ChatColor.RED + "            qAnnouncer");
		console.sendMessage(ChatColor.YELLOW + "           Version v2.3");
		console.sendMessage(" ");
		console.sendMessage(ChatColor.BLUE + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		
		//Save the default config if none is present
		saveDefaultConfig();
		
		//Declare that the settings system is linked to this file
		settings.setup(this);
		server.getPluginManager().registerEvents(new Listeners(this), this);
		
		// Both checks keep an absent or empty setting from producing a one-element list.
		if (settings.getConfig().getString("disabled-worlds") != null) {
			if (settings.getConfig().getString("disabled-worlds").length() > 0) {
				disabledWorlds = Arrays.asList(settings.getConfig().getString("disabled-worlds").replace(" ", "").split(","));
			}
		}
		//Get the timer value multiplied by 20, so we can use it in our runnable
		int interval = (settings.getConfig().getInt("interval") * 20);
		
		//Declare a repeating task with our custom interval
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new BukkitRunnable() {
			
			public void run() {
				if (settings.getConfig().getStringList("announce-messages").isEmpty()) {
					return;
				}
				//The message list may have shrunk after a reload
				if (place >= settings.getConfig().getStringList("announce-messages").size()) {
					place = 0;
				}
				// Dots are swapped for commas because split takes a regex where "." would match
				// every character; e.g. a package ending in .v1_12_R1 gives "v1_12_R1" at index 3.
				String version = getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
				for (Player player: Bukkit.getServer().getOnlinePlayers()) {
					if (!disabledWorlds.contains(player.getWorld().getName())) {
						// Read inside the loop so each player gets a fresh copy before their own
						// placeholders are applied.
						String messageToSend = settings.getConfig().getStringList("announce-messages").get(place);
						if(Bukkit.getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
							messageToSend = PlaceholderAPI.setPlaceholders(player, messageToSend);
						}
						// The four checks cover the spacing variants of a JSON text opener;
						// anything else is wrapped, escaping backslashes before quotes so the
						// added quote escapes are not doubled, e.g. say "hi" becomes {"text": "say
						// \"hi\""}.
						if (!messageToSend.contains("{\"text\":\"") && !messageToSend.contains("{\"text\" :\"") &&
								!messageToSend.contains("{\"text\": \"") && !messageToSend.contains("{\"text\" : \"")) {
							messageToSend = "{\"text\": \"" + messageToSend.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
						}
						// A version matching none of these branches sends nothing to the player.
						if (version.equals("v1_7_R4")) {
							Version_1_7_R4.messageJson(player, messageToSend);
						}
						else if (version.equals("v1_8_R1")) {
							Version_1_8_R1.messageJson(player, messageToSend);
						}
						else if (version.equals("v1_8_R2")) {
							Version_1_8_R2.messageJson(player, messageToSend);
						}
						else if (version.equals("v1_8_R3")) {
							Version_1_8_R3.messageJson(player, messageToSend);
						}
						else if (version.equals("v1_9_R2")) {
							Version_1_9_R2.messageJson(player, messageToSend);
						}
						else if (version.equals("v1_9_R1")) {
							Version_1_9_R1.messageJson(player, messageToSend);
						}
						else if (version.equals("v1_10_R1")) {
							Version_1_10_R1.messageJson(player, messageToSend);
						}
						else if (version.equals("v1_11_R1")) {
							Version_1_11_R1.messageJson(player, messageToSend);
						}
						else if (version.equals("v1_12_R1")) {
							Version_1_12_R1.messageJson(player, messageToSend);
						}
					}
				}
				// Advances and wraps; with three messages, place 2 goes back to 0.
				if(place != settings.getConfig().getStringList("announce-messages").size() - 1) {
					place = place + 1;
				}
				else {
					place = 0;
				}
			}
			
		}, 20L, interval);
	}
	
	public void message(CommandSender sender, String messageToSend){
		// Turns &-prefixed codes into section-sign color codes before sending.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', messageToSend));
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(args.length == 0){
			if(sender.hasPermission("qannouncer.info")){
				message(sender, " ");
				message(sender, "&8&m-----------------------------------------");
				message(sender, "&cqAnnouncer v2.3");
				message(sender, " ");
				message(sender, "&7Commands for this plugin:");
				message(sender, "&c/qannouncer &7- Shows help messages.");
				message(sender, "&c/qannouncer reload - &7Reloads the config.");
				message(sender, "&8&m-----------------------------------------");
				return true;
			}
			else{
			message(sender, "&8[&cqAnnouncer&8] &4You do not have permission to do this!");
			return true;
			}	
		}
		// Any argument other than reload falls through and returns true with no reply.
		if(args[0].equalsIgnoreCase("reload")){
			if(sender.hasPermission("qannouncer.reload")){
				settings.reloadConfig();
				// The empty default avoids a null, and the list is replaced outright; place is not
				// reset here, since run() resets it when the list has shrunk.
				disabledWorlds = Arrays.asList(settings.getConfig().getString("disabled-worlds", "").replace(" ", "").split(","));
				message(sender, "&8[&cqAnnouncer&8] &aPlugin successfully reloaded!");
				return true;
			}
			
			else{
				message(sender, "&8[&cqAnnouncer&8] &4You do not have permission to do this!");
				return true;
			}
		
		
		}
		return true;
	}
	
	@Override
	public void onDisable() {
		getLogger().info(ChatColor.RED + "qAnnouncer" + ChatColor.DARK_RED + " has been disabled!");
	}
	
	
	

}
