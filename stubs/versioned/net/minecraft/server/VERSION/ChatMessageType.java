// Stand-in for Minecraft's chat message type.
package net.minecraft.server.@V@;

public enum ChatMessageType {
	CHAT
}
