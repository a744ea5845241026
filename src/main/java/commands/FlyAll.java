/*
 * Toggles flight for every online player at once, switching between enabling and disabling on each
 * use through the shared static toggle flag. Each player gets a ChangeFlyModeEvent before their
 * flags change.
 */
package commands;

import events.ChangeFlyModeEvent;

import main.MainFly;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyAll implements CommandExecutor {
	/**
	 * Static, so one state is shared by all senders. True means the next use enables flight.
	 */
	public static boolean toggle = true;

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage("you must be a player to use this command!");
			return false;
		}
		Player p = (Player) sender;
		if (p.hasPermission("cmd.flyall.use")){
			
			Player[] arr = new Player[Bukkit.getOnlinePlayers().size()];
			Bukkit.getOnlinePlayers().toArray(arr);
			if(toggle){
				for(int i = 0 ; i < arr.length ; i++){
					Bukkit.getServer().getPluginManager().callEvent(new ChangeFlyModeEvent(arr[i]));
					// allowFlight must be set before setFlying(true), which Bukkit rejects for a
					// player who is not allowed to fly.
					arr[i].setAllowFlight(true);
					arr[i].setFlying(true);
				}
				toggle = false;
				p.sendMessage(MainFly.prefix + MainFly.FlyAllenable);
				return true; 
			}else{
				for(int i = 0 ; i < arr.length ; i++){
					Bukkit.getServer().getPluginManager().callEvent(new ChangeFlyModeEvent(arr[i]));
					arr[i].setFlying(false);
					arr[i].setAllowFlight(false);
				}
				toggle = true;
				p.sendMessage(MainFly.prefix + MainFly.FlyAlldisable);
				return true;
			}
			
		}
		// A sender without the permission gets true and no message, so no usage text appears.
		return true;
	}

}
