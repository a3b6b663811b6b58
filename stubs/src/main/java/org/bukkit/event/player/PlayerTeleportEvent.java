/*
 * Stand-in for Bukkit's PlayerTeleportEvent: a player has teleported; the player's location is where he now stands.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
    public PlayerTeleportEvent(Player player) {
        super(player);
    }
}
