// Stand-in for a Minecraft server with the Bukkit API: loads the plug-in, reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

//The console sender is the server itself
public class Server implements CommandSender {
	private final World world = new World("world");
	private final List<Player> online = new ArrayList<>();
	//Everyone who has joined, so look still shows a player who quit
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private Map<String, Map<String, Object>> permissions;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		Bukkit.setServer(server);
		//Reads plugin.yml as a server does: main class, commands, permission defaults
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		for (String name : commands.keySet()) {
			server.commands.put(name, new PluginCommand(name, commands.get(name).get("usage")));
		}
		server.permissions = (Map<String, Map<String, Object>>) description.get("permissions");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(server, (String) description.get("name"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.run(line.trim().split(" +"));
			} catch (Exception e) {
				System.out.println(line + ": " + (e instanceof InvocationTargetException ? e.getCause() : e));
			}
		}
		plugin.onDisable();
	}

	private void run(String[] words) throws Exception {
		String name = words.length > 1 ? words[1] : "";
		Player player = players.get(name);
		if (words[0].equals("join")) {
			player = new Player(this, name, new Location(world, 0, 64, 0, 0, 0));
			players.put(name, player);
			online.add(player);
			return;
		} else if (words[0].equals("wait")) {
			scheduler.runTicks(Long.parseLong(name));
			return;
		} else if (name.equals("console")) {
			commands.get(words[2]).execute(this, words[2], Arrays.copyOfRange(words, 3, words.length));
			return;
		} else if (!online.contains(player) && !words[0].equals("look")) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		PlayerInventory inventory = player.getInventory();
		switch (words[0]) {
		case "op":
			player.setOp(true);
			break;
		case "give":
			inventory.setItem(inventory.firstEmpty(), new ItemStack(Material.valueOf(words[2])));
			break;
		case "move":
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
			break;
		case "hold":
			inventory.setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "cmd":
			commands.get(words[2]).execute(player, words[2], Arrays.copyOfRange(words, 3, words.length));
			break;
		case "chat":
			String text = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
			// Only cancellation is honoured here: Bukkit's chat event also carries a format and a
			// recipient set that the server applies, while this stub always sends "<name> text" to
			// everyone online.
			pluginManager.callEvent(chat);
			if (!chat.isCancelled()) {
				for (Player other : online) {
					other.sendMessage("<" + player.getName() + "> " + text);
				}
			}
			break;
		case "use":
			// Every use is a right click in the air, with no item or clicked block reported as
			// Bukkit does.
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			break;
		case "drop":
			PlayerDropItemEvent drop = new PlayerDropItemEvent(player);
			pluginManager.callEvent(drop);
			if (!drop.isCancelled()) {
				inventory.setItem(inventory.getHeldItemSlot(), null);
			}
			break;
		case "click":
			if (player.getOpenMenu() != null) {
				pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenMenu(), Integer.parseInt(words[2])));
			}
			break;
		case "look":
			player.look();
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player));
			online.remove(player);
			break;
		default:
			throw new IllegalArgumentException("unknown line");
		}
	}

	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public boolean isDefaultPermission(String permission) {
		return permissions.containsKey(permission) && Boolean.TRUE.equals(permissions.get(permission).get("default"));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online);
	}

	/**
	 * Only the one world named world exists here.
	 */
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		// The answer carries only the name, unlike Bukkit's OfflinePlayer with its unique id and
		// play history.
		return () -> name;
	}
}
