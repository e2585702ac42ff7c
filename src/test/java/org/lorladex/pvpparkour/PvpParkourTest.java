package org.lorladex.pvpparkour;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Each test starts the stand-in server in its own folder, types console lines and reads what it prints
class PvpParkourTest {

	@TempDir
	Path folder;

	//An operator sets the hub spawn at 0 64 0 first
	static final String SETHUB = "join Op\nop Op\ncmd Op pvpp sethub\n";
	static final String PREFIX = "§f[§c§lPvpParkour§f] §";

	String run(String lines) throws Exception {
		// Uses the same JVM and classpath as the test, so the plug-in and plugin.yml are found,
		// and merges stderr so a crash shows in the output.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), Server.class.getName())
				.directory(folder.toFile()).redirectErrorStream(true).start();
		// Closing the writer ends the server's input, so its read loop stops, onDisable runs and
		// the process exits.
		try (Writer in = new OutputStreamWriter(server.getOutputStream(), "UTF-8")) {
			in.write(lines);
		}
		try (Scanner out = new Scanner(server.getInputStream(), "UTF-8")) {
			// \A matches only at the start, so the single token is the whole output up to end of
			// stream; empty output would make next throw NoSuchElementException.
			return out.useDelimiter("\\A").next();
		}
	}

	//The lines printed by the n-th look at name
	static String look(String out, String name, int n) {
		// A block is a "name at" line plus the following lines starting with name but not "name
		// at"; lines like "[Bob] ..." start with a bracket and end it. Each find moves one block
		// on, so n = 2 gives the second look.
		Matcher look = Pattern.compile("(?m)^" + name + " at .*\n(" + name + " (?!at ).*\n)*").matcher(out);
		for (int i = 0; i < n; i++) {
			assertTrue(look.find(), out);
		}
		return look.group();
	}

	static void has(String out, String text) {
		assertTrue(out.contains(text), out);
	}

	String config() throws Exception {
		return new String(Files.readAllBytes(folder.resolve("plugins/PvpParkour/config.yml")), "UTF-8");
	}

	@Test
	void startEnablesAndWritesTheConfig() throws Exception {
		assertEquals("[PvpParkour] PvpParkour has been enabled.\n[PvpParkour] PvpParkour has been disabled.\n", run(""));
		assertEquals("setup: true\n", config());
	}

	@Test
	void joinGivesTheHubHotbar() throws Exception {
		// Bob holds a diamond and stands at 5 6 7 before joining, yet his look shows the hub spot
		// 0 64 0 and only the four hub items.
		String out = run(SETHUB + "join Bob\ngive Bob DIAMOND\nmove Bob 5 6 7 8 9\ncmd Bob pvpp\nlook Bob\n");
		has(out, "[Bob] " + PREFIX + "aWelcome to the PvpParkour hub!\n");
		assertEquals("Bob at world 0.0 64.0 0.0 0.0 0.0\nBob slot 0: COMPASS \"§eGame Selector\"\nBob slot 1: EYE_OF_ENDER \"§bToggle Players\"\n"
				+ "Bob slot 3: EMERALD \"§aPvpParkour Shop\"\nBob slot 8: WATCH \"§cLeave Hub\"\n", look(out, "Bob", 1));
		has(config(), "  Bob:\n    setup: true\n    coins: 100\n    kills: 0\n    wins: 0\n");
	}

	@Test
	void joinTwiceIsRefused() throws Exception {
		String out = run(SETHUB + "join Bob\ncmd Bob pvpp\ncmd Bob pvpp\n");
		// The second join answers with the refusal and then the usage line, which PluginCommand
		// prints when the executor returns false.
		has(out, "[Bob] " + PREFIX + "cYou are already in the hub.\n[Bob] /pvpp [sethub|leave]\n");
	}

	@Test
	void sethubKeepsTheFacing() throws Exception {
		String out = run("join Al\nop Al\nmove Al 10.5 70 -3.25 90.5 10.25\ncmd Al pvpp sethub\njoin Bob\ncmd Bob pvpp\nlook Bob\n");
		has(out, "[Al] " + PREFIX + "aThe hub spawn location has been set!\n");
		has(config(), "hub:\n  spawn:\n    x: 10.5\n    y: 70.0\n    z: -3.25\n    yaw: 90.5\n    pitch: 10.25\n    world: world\n");
		has(out, "Bob at world 10.5 70.0 -3.25 90.5 10.25\n");
	}

	@Test
	void sethubNeedsPermission() throws Exception {
		has(run(SETHUB + "join Bob\nmove Bob 1 2 3 4 5\ncmd Bob pvpp sethub\n"), "[Bob] " + PREFIX + "4You do not have permission.\n");
		has(config(), "    x: 0.0\n    y: 64.0\n");
	}

	@Test
	void leaveRestoresAndShowsEveryone() throws Exception {
		// Out never enters the hub, so a hub member cannot see Op or Out; after Al leaves, his
		// diamond and 1 2 3 come back and nothing is hidden.
		String out = run(SETHUB + "join Al\njoin Bob\njoin Out\ngive Al DIAMOND\nmove Al 1 2 3 4 5\ncmd Al pvpp\ncmd Bob pvpp\nwait 21\nlook Al\n"
				+ "hold Al 1\nuse Al\ncmd Al pvpp leave\nwait 21\nlook Al\ncmd Bob pvpp leave\nlook Bob\ncmd Al pvpp\ncmd Bob pvpp\nwait 21\nlook Al\n");
		assertTrue(look(out, "Al", 1).endsWith("Al cannot see: Op Out\n"));
		assertEquals("Al at world 1.0 2.0 3.0 4.0 5.0\nAl slot 0: DIAMOND\n", look(out, "Al", 2));
		assertFalse(look(out, "Bob", 1).contains("cannot see"));
		assertTrue(look(out, "Al", 3).endsWith("Al cannot see: Op Out\n"));
	}

	@Test
	void consoleIsRefused() throws Exception {
		has(run("cmd console pvpp\n"), "[PvpParkour] Do no execute commands through the console.\n[console] /pvpp [sethub|leave]\n");
	}

	@Test
	void sidebarScrollsTheWelcome() throws Exception {
		String out = run(SETHUB + "join Bob\ncmd Bob pvpp\nwait 6\nlook Bob\ncmd Bob pvpp leave\nwait 5\nlook Bob\n");
		has(look(out, "Bob", 1), "Bob sidebar \"§c§lllo Bob. Welcome to \": §d§lWins=0 §6§lKills=0 §a§lCoins=100\n");
		assertFalse(look(out, "Bob", 2).contains("sidebar"));
	}

	@Test
	void toggleHidesEveryoneThenShowsHubMembers() throws Exception {
		// The first use hides everyone, Bob included; after the second use and twenty ticks, Bob
		// is shown again while Op, outside the hub, stays hidden.
		String out = run(SETHUB + "join Al\njoin Bob\ncmd Al pvpp\ncmd Bob pvpp\nwait 1\nlook Al\nhold Al 1\nuse Al\nlook Al\nuse Al\nwait 20\nlook Al\n");
		assertTrue(look(out, "Al", 1).endsWith("Al cannot see: Op\n"));
		assertTrue(look(out, "Al", 2).endsWith("Al cannot see: Op Bob\n"));
		assertTrue(look(out, "Al", 3).endsWith("Al cannot see: Op\n"));
	}

	@Test
	void leaveHubItemLeaves() throws Exception {
		String out = run(SETHUB + "join Bob\ngive Bob DIAMOND\ncmd Bob pvpp\nhold Bob 8\nuse Bob\nlook Bob\n");
		// The trailing bracket proves the look ends after the diamond, with no hub item left in
		// the inventory.
		has(out, "[Bob] " + PREFIX + "cYou have left the hub.\nBob at world 0.0 64.0 0.0 0.0 0.0\nBob slot 0: DIAMOND\n[");
	}

	@Test
	void shopOpensAndAnswersOnce() throws Exception {
		// Clicking the empty slot 5 does nothing; using the emerald again and clicking the
		// snowball in slot 1 answers once and closes the menu.
		String out = run(SETHUB + "join Bob\ncmd Bob pvpp\nhold Bob 3\nuse Bob\nlook Bob\nclick Bob 5\nuse Bob\nclick Bob 1\nlook Bob\n");
		assertTrue(look(out, "Bob", 1).endsWith("Bob menu \"§aPvpParkour Shop\" slot 0: DIAMOND \"§6§lExtra Live\" [§a1000 Coins]\n"
				+ "Bob menu \"§aPvpParkour Shop\" slot 1: SNOW_BALL \"§6§lSnowball\" [§a50 Coins]\n"));
		// Splitting on the text gives two parts only when it appears exactly once, inside the
		// output.
		assertEquals(2, out.split("Coming in version 1.5").length);
		assertFalse(look(out, "Bob", 2).contains("menu"));
	}

	@Test
	void hubChatStaysInTheHub() throws Exception {
		has(run(SETHUB + "join Al\ncmd Al pvpp\nchat Al hello there\nchat Op hi\n"), "[Al] §9§lHUB §eAl §fhello there\n[Op] <Op> hi\n[Al] <Op> hi\n");
	}

	@Test
	void hubItemsCannotBeDropped() throws Exception {
		has(run(SETHUB + "join Bob\ncmd Bob pvpp\ndrop Bob\nlook Bob\n"), "Bob slot 0: COMPASS");
	}

	@Test
	void quittingLeavesTheHub() throws Exception {
		String out = run(SETHUB + "join Bob\ngive Bob DIAMOND\nmove Bob 1 2 3 4 5\ncmd Bob pvpp\nquit Bob\nlook Bob\n");
		assertEquals("Bob at world 1.0 2.0 3.0 4.0 5.0\nBob slot 0: DIAMOND\n", look(out, "Bob", 1));
	}
}
