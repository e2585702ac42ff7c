/*
 * Records where the running player stands (coordinates, facing and world name) under hub.spawn in
 * the plugin config, then writes the config out so those keys are on disk.
 */
package Commands;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SetHub {
	
	private Plugin plugin;
	public SetHub(Plugin plugin) {
		this.plugin = plugin;
	}
	
	public void setHub(Player player){
		Location loc = player.getLocation();
		
		// Save the keys that Hub_2.teleportToHub reads
		plugin.getConfig().set("hub.spawn.x", loc.getX());
		plugin.getConfig().set("hub.spawn.y", loc.getY());
		plugin.getConfig().set("hub.spawn.z", loc.getZ());
		plugin.getConfig().set("hub.spawn.yaw", loc.getYaw());
		plugin.getConfig().set("hub.spawn.pitch", loc.getPitch());
		plugin.getConfig().set("hub.spawn.world", loc.getWorld().getName());
		plugin.saveConfig();
	}

}
