// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	DARK_RED, GOLD, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, BOLD;

	//The colour or format code after the section sign
	@Override
	public String toString() {
		return "\u00a7" + "469abcdefl".charAt(ordinal());
	}
}
