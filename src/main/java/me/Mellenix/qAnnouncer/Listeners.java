/*
 * Keeps a list of the players currently on the server. Each player is added when they join and
 * removed when they quit or are kicked. The list is exposed through a public field.
 */
package me.Mellenix.qAnnouncer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Listeners implements Listener {
    
	public List<Player> onlinePlayers = new ArrayList<Player>();
	
    public Listeners(Main plugin) {
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
    	Player player = event.getPlayer();
    	// Nothing checks for duplicates here, so a second join without a leave would list the
    	// player twice.
    	onlinePlayers.add(player);
    }
    
    @EventHandler
    public void onLeave(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        if (onlinePlayers.contains(player)) {
            // List.remove drops only the first matching entry.
            onlinePlayers.remove(player);
        }
    }

    @EventHandler
    public void onLeave(PlayerKickEvent event) {
        Player player = event.getPlayer();
        if (onlinePlayers.contains(player)) {
            onlinePlayers.remove(player);
        }
    }  
    
}
