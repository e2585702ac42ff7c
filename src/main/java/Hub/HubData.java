/*
 * Shared static maps keyed by Player: hub membership, and the inventory, armor and location saved
 * on joining and restored on leaving, plus which players hid others.
 */
package Hub;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HubData {
	// Hub Main Lists
		public static ConcurrentHashMap<Player, Boolean> hub = new ConcurrentHashMap<Player, Boolean>();
		public static HashMap<Player, ItemStack[]> preHubInv = new HashMap<Player, ItemStack[]>();
		public static HashMap<Player, ItemStack[]> preHubArmor = new HashMap<Player, ItemStack[]>();
		public static HashMap<Player, Location> preHubLoc = new HashMap<Player, Location>();
		/**
		 * Only the key's presence is checked; the stored value is always true.
		 */
		public static HashMap<Player, Boolean> toggleHubPlayers = new HashMap<Player, Boolean>();
}
