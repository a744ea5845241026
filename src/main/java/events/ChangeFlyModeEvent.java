/*
 * Event that carries one Player; the instance and static accessors return the same static
 * HandlerList, which Bukkit's event system looks up when registering and firing.
 */
package events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ChangeFlyModeEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	private Player player;
	public ChangeFlyModeEvent(Player pl) {
		player = pl;
	}

	public Player getPlayer() {
		return player;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
