package Commands;

import Hub.HubApi;
import Hub.Hub_2;

import Messages.Messages_2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Commands_2 implements CommandExecutor {
	
	private Plugin plugin;
	
	public Commands_2(Plugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
	String[] args) {
		Messages_2 messages = new Messages_2();
		// These helpers are built fresh on each command, but hub membership lives in the static
		// HubData maps, so all instances see the same state.
		HubApi hubapi = new HubApi(plugin);
		Hub_2 hub = new Hub_2(plugin);
		SetHub sethub = new SetHub(plugin);
		
		//Check if console not allow commands
		if (!(sender instanceof Player)){
			// Console senders have no inventory or location to back up, so every subcommand needs
			// a Player.
			plugin.getLogger().info("Do no execute commands through the console.");
			// Returning false makes Bukkit also send the command's usage text from plugin.yml.
			return false;
		}
			
		//Define player object
		Player player = (Player) sender;
		
	    // Main command and check for arguments.
        if (cmd.getName().equalsIgnoreCase("pvpp")) {
        	
        	//"/pvpp" base command without arguments
        	if (args.length == 0){
        		
        		//Check if player has sufficient permissions to execute
        		if (!player.hasPermission("pvpp.hub.join")){
        			player.sendMessage(messages.perms);
        			return false;
        		}
        		
        		//Check if player is already in the hub
        		if (hubapi.checkIfInHub(player)){
        			player.sendMessage(messages.prefix + ChatColor.RED + "You are already in the hub.");
        			return false;
        		}
        		
        		//Proceed to join the hub
        		hub.joinHub(player);
        		player.sendMessage(messages.prefix + ChatColor.GREEN + "Welcome to the PvpParkour hub!");
        		return true;
        	}
        	
        	// Subcommands are matched without regard to case; an unknown one falls through to the
        	// final return.
        	if (args[0].equalsIgnoreCase("sethub")){
        		
        		//Check if the player has sufficient permissions
        		if (!player.hasPermission("pvpp.admin.sethub")){
        			player.sendMessage(messages.perms);
        			return false;
        		}
        		
        		//Save the players location
        		sethub.setHub(player);
        		player.sendMessage(messages.prefix + ChatColor.GREEN + "The hub spawn location has been set!");
        		return true;
        	}
        	
        	if (args[0].equalsIgnoreCase("leave")){
        		
        		//Check if player has sufficient permission to execute
        		if (!player.hasPermission("pvpp.leave")){
        			player.sendMessage(messages.perms);
        			return false;
        		}
        		
        		//Check if player is in the hub
        		if (hubapi.checkIfInHub(player)){
        			hub.leaveHub(player);
        			player.sendMessage(messages.prefix + ChatColor.RED + "You have left the hub.");
        			return true;
        		}
        	}
        }
		return false;
	} 
}
