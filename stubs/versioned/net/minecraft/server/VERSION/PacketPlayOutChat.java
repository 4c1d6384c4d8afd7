// Stand-in for Minecraft's chat packet; toString() is its JSON.
package net.minecraft.server.@V@;

public class PacketPlayOutChat {
	private final IChatBaseComponent component;

	public PacketPlayOutChat(IChatBaseComponent component, Object... type) {
		this.component = component;
	}

	@Override
	public String toString() {
		return component.json;
	}
}
