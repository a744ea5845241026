// Stand-in for the Bukkit API's Player; the permission op makes an operator.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private boolean allowFlight;
	public double balance;

	public Player(String name, double balance, List<String> permissions) {
		this.name = name;
		this.balance = balance;
		this.permissions = permissions;
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public boolean isOp() { return permissions.contains("op"); }
	public boolean getAllowFlight() { return allowFlight; }
	/**
	 * Only prints; Bukkit changes flight and throws when enabling it without allowFlight.
	 */
	public void setFlying(boolean value) { System.out.println(name + " flying: " + value); }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
	public void setAllowFlight(boolean flight) { System.out.println(name + " may fly: " + (allowFlight = flight)); }
}
