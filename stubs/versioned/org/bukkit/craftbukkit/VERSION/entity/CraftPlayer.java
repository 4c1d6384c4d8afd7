// Stand-in for CraftBukkit's player; its own handle, it prints chat packets.
package org.bukkit.craftbukkit.@V@.entity;

import net.minecraft.server.PlayerConnection;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	public final PlayerConnection playerConnection = packet -> System.out.println("[chat to " + getName() + "] " + packet);

	public CraftPlayer(String name, World world, boolean op) {
		super(name, world, op);
	}

	public CraftPlayer getHandle() {
		return this;
	}
}
