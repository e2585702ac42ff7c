// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Only five of Bukkit's methods.
 */
public interface Plugin {
	FileConfiguration getConfig();

	void saveConfig();

	void reloadConfig();

	Server getServer();

	Logger getLogger();
}
