// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Keeps the server and a lazily loaded plugins/name/config.yml, both set by init; its logger
 * prints only "[name] message", dropping the level and exceptions that Bukkit shows.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private Logger logger;
	private File configFile;
	private FileConfiguration config;

	//Called by the server that loads the plug-in, before onEnable
	public void init(Server server, final String name) {
		this.server = server;
		this.configFile = new File("plugins/" + name + "/config.yml");
		this.logger = Logger.getLogger(name);
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		config.load(configFile);
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}
}
