// Stand-in for CraftBukkit's server; the plugin reads the version from its package.
package org.bukkit.craftbukkit.@V@;

public class CraftServer extends org.bukkit.Server {
}
