// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public File folder;

	public abstract void onEnable();
	public Bukkit getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().commands.get(name); }

	public void saveDefaultConfig() {
		folder.mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(folder, "config.yml").toPath());
		} catch (IOException e) {
			// an existing file is kept
		}
	}

	/**
	 * Rereads the file on each call; Bukkit caches it until reloadConfig.
	 */
	public FileConfiguration getConfig() {
		try {
			return new FileConfiguration(new Yaml().load(Files.readString(new File(folder, "config.yml").toPath())));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
