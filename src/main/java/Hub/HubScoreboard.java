/*
 * Draws the hub sidebar for a player: each showStats call builds a new scoreboard titled with the
 * given text, with lines for wins, kills and coins read from the config under economy.<name>.
 * removeStats swaps in an empty board to clear the sidebar, and mainHubScoreLoop starts a
 * once-a-second task that sends a fixed chat line.
 */
package Hub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class HubScoreboard {
	
	private Plugin plugin;
	public HubScoreboard(Plugin plugin) {
		this.plugin = plugin;
	}
	
	HubApi hubapi = new HubApi(plugin);
	
	/**
	 * getOfflinePlayer(String) is deprecated; here it only serves to name the sidebar lines.
	 */
	@SuppressWarnings("deprecation")
	public void showStats(Player player, String msg){
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		
		//Register Objective
		Objective obj = board.registerNewObjective("test", "dummy");
		
		//Set Objective Display Slot
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		//Set Display Name
		obj.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + msg);
		
		//Set scores
		Score score1 = obj.getScore(Bukkit.getServer().getOfflinePlayer(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Wins"));
		// getInt yields 0 when the path is missing, so a player without economy entries sees
		// zeros.
		score1.setScore(plugin.getConfig().getInt("economy." + player.getName() + ".wins"));
		
		Score score3 = obj.getScore(Bukkit.getServer().getOfflinePlayer(ChatColor.GOLD + "" + ChatColor.BOLD + "Kills"));
		score3.setScore(plugin.getConfig().getInt("economy." + player.getName() + ".kills"));
		
		Score score5 = obj.getScore(Bukkit.getServer().getOfflinePlayer(ChatColor.GREEN + "" + ChatColor.BOLD + "Coins"));
		score5.setScore(plugin.getConfig().getInt("economy." + player.getName() + ".coins"));
		
		//Set players scoreboard
		player.setScoreboard(board);
	}
	
	public void removeStats(Player player){
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		// A fresh board has no objectives, so setting it removes the hub sidebar.
		Scoreboard board = manager.getNewScoreboard();
		
		player.setScoreboard(board);
	}
	
	public void mainHubScoreLoop(final Player player, final String msg){
		
		//Loop Task
		plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			
			@Override
			public void run() {
				player.sendMessage("BROOO");
			}
		}, 20L, 20L); // Runs every 20 ticks (1 second) after a 20 tick delay
		
	}

}
