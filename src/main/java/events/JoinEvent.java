/*
 * When a player joins, sets their flight permission from a config option, but only for players
 * holding cmd.fly.use.
 */
package events;

import main.MainFly;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	private MainFly plugin;
	public JoinEvent(MainFly pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		
		Player p = event.getPlayer();
		if(p.hasPermission("cmd.fly.use")){
			String JoinActs = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("on player join fly is Enabled/Disabled/none"));
			// Matching ignores case. Any other value, such as none, leaves the player's flight
			// setting unchanged.
			switch (JoinActs.toLowerCase()){
				case "enabled":
					p.setAllowFlight(true);
					break;
				case "disabled":
					p.setAllowFlight(false);
					break;
			}
		}
	}

}
