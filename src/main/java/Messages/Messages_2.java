/*
 * Holds shared chat strings; perms builds on prefix, so prefix must stay declared first.
 */
package Messages;

import org.bukkit.ChatColor;

public class Messages_2 {
    public String prefix = ChatColor.WHITE + "[" + ChatColor.RED + ChatColor.BOLD + "PvpParkour" + ChatColor.WHITE + "] ";
    public String perms = prefix + ChatColor.DARK_RED + "You do not have permission.";
}
