// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/**
 * Keeps scores by player name in insertion order, and a Score here can only set its value, unlike
 * Bukkit's.
 */
public class Objective {
	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot slot;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(final OfflinePlayer player) {
		return score -> scores.put(player.getName(), score);
	}

	//ENTRY=SCORE ..., as the console prints the sidebar
	@Override
	public String toString() {
		String text = "";
		for (Map.Entry<String, Integer> entry : scores.entrySet()) {
			text += " " + entry.getKey() + "=" + entry.getValue();
		}
		return text.trim();
	}
}
