package Hub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Hub_2 {
	
	private Plugin plugin;
	public Hub_2(Plugin plugin) {
		this.plugin = plugin;
	}

	HubApi hubapi = new HubApi(plugin);
	
	public void joinHub(Player player){
		SetupEconomy setupeconomy = new SetupEconomy(plugin);
		
		// Add player to hub data map
		hubapi.addToHub(player);
		
		// Make backup of the player's data before entering the hub
		backupPlayerData(player);
		
		// Set the players inventory to the hub inventory
		setHubInv(player);
		
		// Teleport the player to the hub
		teleportToHub(player);
		
		// Start the hide players task
		hideHubLoop(player);
		
		// Start the hub scoreboard
		final String tempMsg = "Hello " + player.getName() + ". Welcome to the PvpParkour Hub! ";
		mainHubScoreboardLoop(player, tempMsg);
		
		// Setup economy
		setupeconomy.setupEconomy(player);
	}
	
	public void backupPlayerData(Player player){
		
		// Retrieve player's data
		ItemStack[] playerInv = player.getInventory().getContents();
		ItemStack[] playerArmor = player.getInventory().getArmorContents();
		Location playerLoc = player.getLocation();
		
		// Backup data into data map
		HubData.preHubInv.put(player, playerInv);
		HubData.preHubArmor.put(player, playerArmor);
		HubData.preHubLoc.put(player, playerLoc);
	}
	
	/**
	 * Slots 0, 1, 3 and 8 are hotbar positions; HubEvents reacts to the eye, watch and emerald by
	 * material.
	 */
	public void setHubInv(Player player){
		
		//Retrieve and reset player's inventory
		Inventory Inv = player.getInventory();
		Inv.clear();
		
		// Place the game selector in the hotbar
		addItemToInv(player, Material.COMPASS, ChatColor.YELLOW + "Game Selector", 0);
		
		// Place the toggle player selector in the hotbar
		addItemToInv(player, Material.EYE_OF_ENDER, ChatColor.AQUA + "Toggle Players", 1);
		
		// Place the pvpparkour shop selector in the hotbar
		addItemToInv(player, Material.EMERALD, ChatColor.GREEN + "PvpParkour Shop", 3);
		
		// Place the leave hub selector in the hotbar
		addItemToInv(player, Material.WATCH, ChatColor.RED + "Leave Hub", 8);
		
	}
	
	public void addItemToInv(Player player, Material mat, String name, int slot){
		Inventory Inv = player.getInventory();
		ItemStack item = new ItemStack(mat);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		Inv.setItem(slot, item);
	}
	
	public void teleportToHub(Player player){
		// Starts from a copy of the current location and overwrites every field, so nothing from
		// the current position remains.
		Location loc = player.getLocation();
		loc.setX(plugin.getConfig().getDouble("hub.spawn.x"));
		loc.setY(plugin.getConfig().getDouble("hub.spawn.y"));
		loc.setZ(plugin.getConfig().getDouble("hub.spawn.z"));
		loc.setYaw((float) plugin.getConfig().getDouble("hub.spawn.yaw"));
		loc.setPitch((float) plugin.getConfig().getDouble("hub.spawn.pitch"));
		loc.setWorld(Bukkit.getServer().getWorld(plugin.getConfig().getString("hub.spawn.world")));
		
		player.teleport(loc);
	}
	
	public void hideHubLoop(final Player player){
		new BukkitRunnable() {
			public void run() {
				// While the toggle entry exists, a pass does nothing; leaving the hub removes the
				// entry, so the task is cancelled then.
				if (!HubData.toggleHubPlayers.containsKey(player)){
					if (hubapi.checkIfInHub(player)){
						for (Player p : Bukkit.getServer().getOnlinePlayers()){
							// Players outside the hub have no entry in the map
							if (!Boolean.TRUE.equals(HubData.hub.get(p))){
								player.hidePlayer(p);
							} else {
								player.showPlayer(p);
							}
						}
					} else {
						this.cancel();
					}
				}
			}
		}.runTaskTimer(plugin, 0L, 20L);
	}
	
	public void leaveHub(Player player){
		HubScoreboard hubscoreboard = new HubScoreboard(plugin);
		// Remove player from the hub hashmap
		hubapi.removeFromHub(player);
		
		// Restore player data from before the hub
		restorePreHub(player);
		
		// Remove hub scoreboard
		hubscoreboard.removeStats(player);
		
		// Show every player again and forget the toggle choice
		for (Player p : Bukkit.getServer().getOnlinePlayers()){
			player.showPlayer(p);
		}
		HubData.toggleHubPlayers.remove(player);
	}
	
	public void restorePreHub(Player player){
		
		// Get player's prehub inventory, armor and location
		ItemStack[] invdata = HubData.preHubInv.remove(player);
		ItemStack[] armordata = HubData.preHubArmor.remove(player);
		Location locdata = HubData.preHubLoc.remove(player);
		
		// Restore prehub inventory, armor and location 
		player.getInventory().setContents(invdata);
		player.getInventory().setArmorContents(armordata);
		player.teleport(locdata);
	}
	
public void mainHubScoreboardLoop(final Player player, final String msg){
		
		final HubScoreboard hubscoreboard = new HubScoreboard(plugin);
		
		//Loop Task
		new BukkitRunnable() {
			
			// Set which index to start at
			int index = 0;
			
			@Override
			public void run() {
				if(hubapi.checkIfInHub(player)){
					
					// Loop the index
					if (index == msg.length()){
						index = 1;
					} else {
						index++;
					}
					
					// Get msg and chop it up
					String tempnmsg = msg.substring(index) + msg.substring(0, index);
					// Keeps a 20-character window of the rotated text as the sidebar title.
					tempnmsg = tempnmsg.substring(0, 20);
					
					 hubscoreboard.showStats(player, tempnmsg);
				} else {
					hubscoreboard.removeStats(player);
					this.cancel();
				}
			}
		}.runTaskTimer(plugin, 0L, 5L); // Runs every 5 ticks with no initial delay
		
	}
	
public void togglePlayers(Player player){
	if (!HubData.toggleHubPlayers.containsKey(player)) {
		for (Player p : Bukkit.getServer().getOnlinePlayers()){
			player.hidePlayer(p);
		}
		player.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "Players are now hidden.");
		HubData.toggleHubPlayers.put(player, true);
	} else {
		player.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "Players are now visible.");
		HubData.toggleHubPlayers.remove(player);
	}
}

}
