// Stand-in for v1_7_R4's and v1_8_R1's top-level chat serializer.
package net.minecraft.server.@V@;

public class ChatSerializer extends IChatBaseComponent.ChatSerializer {
}
