// Stand-in for the Bukkit API's HandlerList.
package org.bukkit.event;

/**
 * Empty; Bukkit's HandlerList holds each event's listeners.
 */
public class HandlerList {
}
