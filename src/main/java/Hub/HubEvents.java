/*
 * Listens to player events and confines players listed in the hub map to hub behaviour: drops are
 * blocked, quitting runs the full leave routine, chat goes only to hub members, and right-clicking
 * the hotbar items toggles player visibility, leaves the hub or opens the shop.
 */
package Hub;

import Hub.Shop.Shop;

import Messages.Messages_2;

import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class HubEvents implements Listener {

	private Plugin plugin;
	public HubEvents(Plugin plugin) {
		this.plugin = plugin;
	}
	
	HubApi hubapi = new HubApi(plugin);
	Hub_2 hub = new Hub_2(plugin);
	Messages_2 messages = new Messages_2();
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event){
		Player player = event.getPlayer();
		
		// Check if player in the hub
		if (hubapi.checkIfInHub(player)){
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event){
		Player player = event.getPlayer();
		
		// Check if player in the hub
		if (hubapi.checkIfInHub(player)){
			// Leaving on quit restores the saved inventory, armor and location and clears the
			// player's map entries before the Player object goes away.
			hub.leaveHub(player);
		}
	}
	
	// Provide chat format for players in the hub
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event){
		Player player = event.getPlayer();
		String msg;
		
		// Check if player in the hub
		if (hubapi.checkIfInHub(player)){
			msg = ChatColor.BLUE + "" + ChatColor.BOLD + "HUB " + ChatColor.YELLOW + player.getName() + " " + ChatColor.WHITE + event.getMessage();
			// Cancelling stops the normal broadcast; the formatted line is then sent only to keys
			// of the hub map, so players outside the hub do not receive it.
			event.setCancelled(true);
			for (Map.Entry<Player, Boolean> entry : HubData.hub.entrySet()){
				entry.getKey().sendMessage(msg);
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		Player player = event.getPlayer();
		
		if (hubapi.checkIfInHub(player)){
			// Cancelling stops the eye of ender's normal use, so the right-click only flips player
			// visibility.
			if (player.getItemInHand().getType() == Material.EYE_OF_ENDER && (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))){
				hub.togglePlayers(player);
				event.setCancelled(true);
			}
			if (player.getItemInHand().getType() == Material.WATCH && (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))){
				hub.leaveHub(player);
				player.sendMessage(messages.prefix + ChatColor.RED + "You have left the hub.");
			}
			if (player.getItemInHand().getType() == Material.EMERALD && (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))){
				Shop shop = new Shop(plugin);
				shop.openShop(player);
			}
		}
		
	}
}
