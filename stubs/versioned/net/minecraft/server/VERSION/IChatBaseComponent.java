// Stand-in for Minecraft's chat component: it keeps its JSON.
package net.minecraft.server.@V@;

public class IChatBaseComponent {
	final String json;

	IChatBaseComponent(String json) {
		this.json = json;
	}

	public static class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(json);
		}
	}
}
