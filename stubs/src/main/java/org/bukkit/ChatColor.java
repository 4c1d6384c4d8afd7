// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c'), YELLOW('e'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altChar, String text) {
		// Unlike Bukkit, the marked code letter keeps its case.
		return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
