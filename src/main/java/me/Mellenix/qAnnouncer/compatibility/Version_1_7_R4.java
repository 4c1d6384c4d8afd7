/*
 * Sends &-coloured JSON text to one player as a raw chat packet; the CraftPlayer cast holds only
 * for a v1_7_R4 player.
 */
package me.Mellenix.qAnnouncer.compatibility;

import net.minecraft.server.v1_7_R4.IChatBaseComponent;
import net.minecraft.server.v1_7_R4.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Version_1_7_R4
{

  public static void messageJson(Player player, String messageToSend)
  {
    IChatBaseComponent comp = net.minecraft.server.v1_7_R4.ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', messageToSend));
    // Here the packet takes only the component, with no position byte.
    PacketPlayOutChat packet = new PacketPlayOutChat(comp);
    ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
  }
}
