/*
 * Runs the plugin end to end on the stub server. Each test appends an option line to the shipped
 * config, feeds scripted lines to Bukkit.main and checks that expected fragments appear in
 * captured stdout. The class is also a listener, and records ChangeFlyModeEvent calls.
 */
package main;

import static org.junit.Assert.assertTrue;

import commands.FlyAll;

import events.ChangeFlyModeEvent;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.junit.Test;

public class MainFlyTest implements Listener {
	private String seen = "";

	static void check(String option, String lines, String... pieces) throws Exception {
		new File("plugins/Fly").mkdirs();
		// The file is written before main, so saveDefaultConfig's copy fails and keeps it. An
		// option that repeats a key wins because SnakeYAML keeps the last duplicate by default.
		Files.writeString(Path.of("plugins/Fly/config.yml"), Files.readString(Path.of("src/main/resources/config.yml")) + option);
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// The stub server is a static singleton, so players and listeners from earlier checks stay
		// registered within one JVM. main returns when the scripted input runs out.
		Bukkit.main(null);
		for (var piece : pieces)
			assertTrue(out.toString(), out.toString().contains(piece));
	}

	@Test
	public void fly() throws Exception {
		check("", "join Ann 0 cmd.fly.use\nAnn fly\nAnn fly\njoin Op 0 op\nOp fly\njoin Cy 0\nCy fly\nconsole fly\n",
				"on, Ann.\nAnn may fly: false", "off, Ann.", "Op may fly: true", "[to Cy] /fly", "be a player to use this command!\n/fly");
	}

	@Test
	public void flyCostsMoney() throws Exception {
		check("take money on fly: true\n", "join Bob 15 cmd.fly.use\nBob fly\nBob fly\nBob fly\n", "off, Bob.\n[to Bob] \u00a7cYou do not have enough money");
	}

	@Test
	public void flyOther() throws Exception {
		check("", "join Adm 0 cmd.flyother.use\njoin Cat 0\nAdm fly Cat\nAdm fly Cat\nAdm fly Nobody\n",
				"Cat may fly: true", "Adm let you fly.", "Done, Cat: fly on.", "Adm grounded you.", "Done, Cat: fly off.", "not online");
	}

	@Test
	public void flyAll() throws Exception {
		FlyAll.toggle = true;
		check("", "join Dan 0 cmd.flyall.use\njoin Ed 0\nDan flyall\nDan flyall\n", "Ed flying: true", "Ed flying: false", "All grounded.");
	}

	@Test
	public void joinAction() throws Exception {
		check("on player join fly is Enabled/Disabled/none: Enabled\n", "join Gus 0 cmd.fly.use\njoin Hal 0\nHal fly\n", "Gus may fly: true\n[to Hal]");
	}

	@Test
	public void changeFlyModeEvent() throws Exception {
		// The listener is registered before check, so events raised during the run reach
		// onChangeFlyMode; the stub ignores the null plugin.
		Bukkit.getServer().getPluginManager().registerEvents(this, null);
		check("", "join Eve 0 cmd.fly.use cmd.flyall.use\nEve fly\nEve flyall\n");
		// The first event sees Eve's allowFlight still false, and a later one sees it true, e.g.
		// "Evefalse...Evetrue".
		assertTrue(seen, seen.startsWith("Evefalse") && seen.contains("Evetrue"));
	}

	@EventHandler
	public void onChangeFlyMode(ChangeFlyModeEvent event) {
		seen += event.getPlayer().getName() + event.getPlayer().getAllowFlight();
	}
}
