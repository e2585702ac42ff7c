/*
 * Builds a clickable icon menu on a fresh inventory and keeps its icons in place. The constructor
 * creates the inventory and registers the menu for click events, setOption places a named icon and
 * remembers its name by slot, and open shows it. A click inside that inventory is cancelled. When
 * the clicked slot holds an option, the handler gets the player and the option name, and the menu
 * closes only if the handler called setWillClose(true).
 */
package org.lorladex.pvpparkour;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class IconMenu implements Listener {

    private OptionClickEventHandler handler;
    private String[] optionNames;
    private Inventory inventory;

    public IconMenu(int size, String name, OptionClickEventHandler handler, Plugin plugin) {
        this.handler = handler;
        // Indexed by slot like the inventory, so a slot that never got an option stays null and
        // its clicks reach no handler.
        this.optionNames = new String[size];
        this.inventory = Bukkit.createInventory(null, size, name);
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * position must lie in 0 to size - 1, or writing optionNames throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setOption(int position, ItemStack icon, String name, String... info) {
        // The option's name is the icon's display name, its info the lore.
        ItemMeta meta = icon.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(info));
        icon.setItemMeta(meta);
        optionNames[position] = name;
        inventory.setItem(position, icon);
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Only a click in the inventory this menu opened is its own.
        if (!event.getInventory().equals(inventory)) {
            return;
        }
        // The icons stay where they are.
        event.setCancelled(true);
        int slot = event.getRawSlot();
        // Raw slots past the menu's size belong to the player's own inventory: with size 9, slot
        // 12 fails this bound and is ignored, though still cancelled.
        if (slot >= 0 && slot < optionNames.length && optionNames[slot] != null) {
            Player player = (Player) event.getWhoClicked();
            OptionClickEvent e = new OptionClickEvent(player, optionNames[slot]);
            handler.onOptionClick(e);
            if (e.willClose) {
                player.closeInventory();
            }
        }
    }

    public interface OptionClickEventHandler {
        public void onOptionClick(OptionClickEvent event);
    }

    public class OptionClickEvent {
        private Player player;
        private String name;
        private boolean willClose;

        public OptionClickEvent(Player player, String name) {
            this.player = player;
            this.name = name;
        }

        public Player getPlayer() {
            return player;
        }

        public String getName() {
            return name;
        }

        public void setWillClose(boolean willClose) {
            this.willClose = willClose;
        }
    }

}
