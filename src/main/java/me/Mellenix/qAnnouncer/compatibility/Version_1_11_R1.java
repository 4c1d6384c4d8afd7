/*
 * Follows the same path for the next server revision: translate '&' color codes, build a chat
 * packet, and push it through the player's own connection.
 */
package me.Mellenix.qAnnouncer.compatibility;

import me.Mellenix.qAnnouncer.Main;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Version_1_11_R1
{

  public Version_1_11_R1(Main plugin)
  {
  }

  /**
   * The player must be a CraftBukkit player of this revision, because the cast below fails for any
   * other Player implementation.
   */
  public static void messageJson(Player player, String messageToSend)
  {
    IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', messageToSend));
    PacketPlayOutChat packet = new PacketPlayOutChat(comp, (byte) 0);
    ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
  }
}
