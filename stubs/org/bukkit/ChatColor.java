// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public class ChatColor {
	/**
	 * A String here; Bukkit's ChatColor is an enum.
	 */
	public static final String RED = "\u00a7c";

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
