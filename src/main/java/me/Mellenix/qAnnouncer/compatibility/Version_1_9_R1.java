/*
 * Parses &-coloured JSON text with the nested ChatSerializer and sends the result as a chat packet
 * to one player, who must be a v1_9_R1 CraftPlayer.
 */
package me.Mellenix.qAnnouncer.compatibility;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Version_1_9_R1
{

  public static void messageJson(Player player, String messageToSend)
  {
    IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', messageToSend));
    // Position 0 shows the message in the chat box.
    PacketPlayOutChat packet = new PacketPlayOutChat(comp, (byte) 0);
    ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
  }
}
