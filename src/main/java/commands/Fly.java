/*
 * Handles the fly command, which toggles whether a player is allowed to fly. A player holding
 * cmd.flyother.use who names a target toggles that online target, and both players get messages
 * taken from the plugin config. Any other call toggles the sender's own flight if they hold
 * cmd.fly.use or are op, including a flyother holder who gives no argument. Each toggle fires a
 * ChangeFlyModeEvent before the flag changes. Turning flight on can first withdraw a fee through
 * the Vault economy when MainFly.take is set.
 */
package commands;

import events.ChangeFlyModeEvent;

import main.MainFly;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
	
	/**
	 * Held so that message texts can be read from the plugin's config on each call.
	 */
	private MainFly plugin;
	public Fly(MainFly pl) {
		plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage("you must be a player to use this command!");
			return false;
		}
		
		Player player = (Player) sender;
		if ((player.hasPermission("cmd.flyother.use")) && (args.length!=0)){
			Player pl = Bukkit.getPlayer(args[0]);
			if(pl == null){
				player.sendMessage(MainFly.prefix + ChatColor.RED + "this player is not online");
				return false;
			}
			
			String offmessage = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("disable fly message other (player message)"));
			String offmessagead = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("disable fly message other (admin message)"));
			// The target's message gets the sender's name for %player%, while the admin's message
			// gets the target's name. replaceAll treats the pattern as a regex, which here has no
			// special characters.
			offmessage = offmessage.replaceAll("%player%", player.getName());
			offmessagead = offmessagead.replaceAll("%player%", pl.getName());
			if(pl.getAllowFlight()){
				// The event is fired before setAllowFlight, so listeners see the player's old
				// flight state.
				Bukkit.getServer().getPluginManager().callEvent(new ChangeFlyModeEvent(pl));
				pl.setAllowFlight(false);
				pl.sendMessage(MainFly.prefix + offmessage);
				player.sendMessage(MainFly.prefix + offmessagead);
				return true;
			}else{
				Bukkit.getServer().getPluginManager().callEvent(new ChangeFlyModeEvent(pl));
				pl.setAllowFlight(true);
				String onmessage = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("enable fly message other (player message)"));
				String onmessagead = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("enable fly message other (admin message)"));
				onmessage = onmessage.replaceAll("%player%", player.getName());
				onmessagead = onmessagead.replaceAll("%player%", pl.getName());
				pl.sendMessage(MainFly.prefix + onmessage);
				player.sendMessage(MainFly.prefix + onmessagead);
				return true;
			}
		
		}
			
		if ((player.hasPermission("cmd.fly.use")) || (player.isOp()))  {
			
			if (player.getAllowFlight()){
				Bukkit.getServer().getPluginManager().callEvent(new ChangeFlyModeEvent(player));
				player.setAllowFlight(false);
				// Self-toggle messages come from static fields on MainFly instead of fresh config
				// reads.
				String message = MainFly.disablemsg;
				message = message.replaceAll("%player%", player.getName());
				player.sendMessage(MainFly.prefix + message);
				return true;
			} else {
					
				String message = MainFly.enablemsg;
				message = message.replaceAll("%player%", player.getName());
				
				// Enabling flight may cost money when the economy option is on
				if (MainFly.take){
					// When the withdrawal fails, flight stays off and execution falls through to
					// the final return false.
					EconomyResponse r = MainFly.econ.withdrawPlayer(
							player.getName(), MainFly.money);
					if (r.transactionSuccess()) {
						Bukkit.getServer().getPluginManager().callEvent(new ChangeFlyModeEvent(player));
						player.setAllowFlight(true);
						player.sendMessage(MainFly.prefix + message);
						return true;
					}else{
						player.sendMessage(ChatColor.RED + "You do not have enough money to use this command!");
					}
				}else{
						Bukkit.getServer().getPluginManager().callEvent(new ChangeFlyModeEvent(player));
						player.setAllowFlight(true);
						player.sendMessage(MainFly.prefix + message);
						return true;
				}
			}		
		}
		// Reached on refusal; Bukkit then shows the command's usage text.
		return false;
	}

}
