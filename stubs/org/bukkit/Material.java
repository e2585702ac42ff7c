// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, COMPASS, DIAMOND, EMERALD, EYE_OF_ENDER, SNOW_BALL, WATCH
}
