/*
 * Stand-in for Bukkit's PlayerTeleportEvent: a player is about to teleport; the player's location is still where he
 * was, and getTo() is where he goes.
 */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
    public PlayerTeleportEvent(Player player, Location to) {
        super(player, to);
    }
}
