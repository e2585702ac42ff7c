/*
 * Opens a menu with two priced items for a player. Clicking either option passes the player and
 * the clicked option's name to buyItem and closes the menu. buyItem only sends a red notice, and
 * no coins are checked or taken.
 */
package Hub.Shop;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.lorladex.pvpparkour.IconMenu;

public class Shop {

    private Plugin plugin;

    public Shop(Plugin plugin) {
        this.plugin = plugin;
    }

    public void openShop(Player player) {

        final IconMenu hubShop = new IconMenu(54, ChatColor.GREEN + "PvpParkour Shop", new IconMenu.OptionClickEventHandler() {
            @Override
            public void onOptionClick(IconMenu.OptionClickEvent event) {
                Player player = event.getPlayer();
                buyItem(player, event.getName());
                event.setWillClose(true);
            }
        }, plugin);

        // The first argument is the slot index. Prices appear only as lore text, so buying logic
        // would have to keep its own cost values.
        hubShop.setOption(0, new ItemStack(Material.DIAMOND), ChatColor.GOLD + "" + ChatColor.BOLD + "Extra Live", ChatColor.GREEN + "1000 Coins");
        hubShop.setOption(1, new ItemStack(Material.SNOW_BALL), ChatColor.GOLD + "" + ChatColor.BOLD + "Snowball", ChatColor.GREEN + "50 Coins");

        hubShop.open(player);
    }

    public void buyItem(Player player, String item) {
        player.sendMessage(ChatColor.RED + "Coming in version 1.5");
    }

}
