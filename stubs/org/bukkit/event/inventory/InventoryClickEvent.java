// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's is an InventoryEvent, not a PlayerEvent.
 */
public class InventoryClickEvent extends PlayerEvent {
	private final Inventory inventory;
	private final int rawSlot;

	public InventoryClickEvent(Player player, Inventory inventory, int rawSlot) {
		super(player);
		this.inventory = inventory;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
