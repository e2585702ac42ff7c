/*
 * Seeds a player's economy entries in the config once, keyed by name: the setup flag, 100 coins,
 * and zero kills and wins.
 */
package Hub;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SetupEconomy {
	
	private Plugin plugin;
	public SetupEconomy(Plugin plugin) {
		this.plugin = plugin;
	}
	
	public void setupEconomy(Player player){
		
		//Check if plugin has already run setup
		if (!plugin.getConfig().getBoolean("economy." + player.getName() + ".setup")){
			plugin.getConfig().set("economy." + player.getName() + ".setup", true);
			plugin.getConfig().set("economy." + player.getName() + ".coins", 100);
			plugin.getConfig().set("economy." + player.getName() + ".kills", 0);
			plugin.getConfig().set("economy." + player.getName() + ".wins", 0);
			// Saving persists the entries, so the setup check still reads true after a restart.
			plugin.saveConfig();
			plugin.reloadConfig();
		}
	}

}
