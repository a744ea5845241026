/*
 * Enables the fly plugin: it copies the default config if it is missing, then caches the
 * colour-translated messages, the cost flag, the price and the economy service in public statics.
 * After that it registers the fly and flyall commands and the join listener.
 */
package main;

import commands.Fly;
import commands.FlyAll;

import events.JoinEvent;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class MainFly extends JavaPlugin {
	
	public static String prefix, enablemsg, disablemsg, FlyAllenable, FlyAlldisable;
	public static boolean take;
	public static double money;
	public static Economy econ;

	public void onEnable() {
		// This must run before any color or getConfig call so that a first start has a config.yml
		// to read.
		saveDefaultConfig();
		prefix = color("prefix");
		enablemsg = color("enable fly message");
		disablemsg = color("disable fly message");
		FlyAllenable = color("enable fly all message");
		FlyAlldisable = color("disable fly all message");
		take = getConfig().getBoolean("take money on fly");
		money = getConfig().getDouble("fly cost");
		// Bukkit's services manager gives null when no Economy provider is registered.
		econ = getServer().getServicesManager().load(Economy.class);
		getCommand("fly").setExecutor(new Fly(this));
		getCommand("flyall").setExecutor(new FlyAll());
		getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
	}

	/**
	 * A key missing from config.yml leaves getString with nothing to translate.
	 */
	private String color(String key) {
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString(key));
	}

}
