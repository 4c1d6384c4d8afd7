/*
 * Builds a chat packet from a message with '&' color codes converted and sends it to one player;
 * this revision's packet takes a message-type enum instead of a byte.
 */
package me.Mellenix.qAnnouncer.compatibility;

import me.Mellenix.qAnnouncer.Main;

import net.minecraft.server.v1_12_R1.ChatMessageType;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Version_1_12_R1
{

  public Version_1_12_R1(Main plugin)
  {
  }

  public static void messageJson(Player player, String messageToSend)
  {
    IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', messageToSend));
    // CHAT marks the packet as a regular chat message.
    PacketPlayOutChat packet = new PacketPlayOutChat(comp, ChatMessageType.CHAT);
    ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
  }
}
