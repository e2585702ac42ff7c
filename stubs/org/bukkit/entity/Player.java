// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender, OfflinePlayer {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private Location location;
	private Scoreboard scoreboard;
	private Inventory openMenu;
	private boolean op;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	//Operators have every permission, others those that plugin.yml gives default: true
	public boolean hasPermission(String permission) {
		// Bukkit also reads the defaults op and not op and gives operators no permission whose
		// default is false; this stub does neither.
		return op || server.isDefaultPermission(permission);
	}

	public void setOp(boolean value) {
		op = value;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		if (location.getWorld() == null) {
			throw new IllegalArgumentException("No world to teleport " + name + " to");
		}
		this.location = location.clone();
		return true;
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/**
	 * Only records the menu; Bukkit's openInventory returns an InventoryView and fires an open
	 * event.
	 */
	public void openInventory(Inventory inventory) {
		openMenu = inventory;
	}

	public void closeInventory() {
		openMenu = null;
	}

	public Inventory getOpenMenu() {
		return openMenu;
	}

	//Prints this player's state for the console line look
	public void look() {
		System.out.println(name + " at " + location);
		print(" slot ", inventory);
		Objective sidebar = scoreboard == null ? null : scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			System.out.println(name + " sidebar \"" + sidebar.getDisplayName() + "\": " + sidebar);
		}
		String names = "";
		for (Player player : server.getOnlinePlayers()) {
			if (hidden.contains(player)) {
				names += " " + player.getName();
			}
		}
		if (!names.isEmpty()) {
			System.out.println(name + " cannot see:" + names);
		}
		if (openMenu != null) {
			print(" menu \"" + openMenu.getTitle() + "\" slot ", openMenu);
		}
	}

	private void print(String what, Inventory items) {
		ItemStack[] contents = items.getContents();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) {
				System.out.println(name + what + i + ": " + contents[i]);
			}
		}
	}
}
