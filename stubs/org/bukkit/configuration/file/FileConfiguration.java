// Stand-in for the Bukkit API's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
	public String getString(String path) { return (String) values.get(path); }
	/**
	 * A missing key throws here; Bukkit returns false.
	 */
	public boolean getBoolean(String path) { return (Boolean) values.get(path); }
	public double getDouble(String path) { return ((Number) values.get(path)).doubleValue(); }
}
