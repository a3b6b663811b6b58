/*
 * Stand-in for Bukkit's PlayerMoveEvent: a player has moved; the player's location is where he now stands.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
    public PlayerMoveEvent(Player player) {
        super(player);
    }
}
