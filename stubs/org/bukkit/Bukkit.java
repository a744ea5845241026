// Stand-in for a Minecraft server, its managers and a Vault economy.
package org.bukkit;

import java.io.File;
import java.util.*;

import net.milkbowl.vault.economy.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit implements Economy {
	private static final Bukkit server = new Bukkit();
	public final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() { return server; }
	public static Player getPlayer(String name) { return server.players.get(name); }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	public Bukkit getPluginManager() { return this; }
	public Bukkit getServicesManager() { return this; }
	/**
	 * Always returns this server cast to the service, never null as Bukkit does when no provider
	 * is registered.
	 */
	public <T> T load(Class<T> service) { return service.cast(this); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Event event) {
		try {
			for (var listener : listeners)
				for (var method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		var player = getPlayer(playerName);
		boolean paid = player.balance >= amount;
		if (paid)
			player.balance -= amount;
		return new EconomyResponse(paid);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> server.commands.put(name, new Command(command.get("usage"))));
		var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.folder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			var words = in.nextLine().split(" +");
			if (words[0].equals("join")) {
				var player = new Player(words[1], Double.parseDouble(words[2]), Arrays.asList(words).subList(3, words.length));
				server.players.put(words[1], player);
				server.callEvent(new PlayerJoinEvent(player));
			} else {
				CommandSender sender = words[0].equals("console") ? System.out::println : getPlayer(words[0]);
				var command = server.commands.get(words[1]);
				// Sends the usage raw; Bukkit first replaces <command> with the label.
				if (!command.executor.onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length)))
					sender.sendMessage(command.usage);
			}
		}
	}
}
