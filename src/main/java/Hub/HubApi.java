package Hub;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Membership is key presence in HubData.hub, not the stored value.
 */
public class HubApi {

	private Plugin plugin;
	public HubApi(Plugin plugin) {
		this.plugin = plugin;
	}
	
	// Adds the player to the hashmap of players in the hub
	public void addToHub(Player player){
		// The value is always true; only the key matters.
		HubData.hub.put(player, true);
	}
	
	// Removes the player from the hashmap of players in the hub
	public void removeFromHub(Player player){
		HubData.hub.remove(player);
	}
	
	// Checks if the player is in the hub.
	public boolean checkIfInHub(Player player){
		return HubData.hub.containsKey(player);
	}
}
