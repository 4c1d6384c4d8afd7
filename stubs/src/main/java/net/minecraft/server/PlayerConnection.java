// Stand-in for Minecraft's player connection.
package net.minecraft.server;

public interface PlayerConnection {
	void sendPacket(Object packet);
}
