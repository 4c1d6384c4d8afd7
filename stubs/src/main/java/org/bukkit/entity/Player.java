// Stand-in for Bukkit's player; only an operator has permissions.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final World world;
	private final boolean op;

	public Player(String name, World world, boolean op) {
		this.name = name;
		this.world = world;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Non-operators hold no permission here, even ones Bukkit grants by default.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
}
