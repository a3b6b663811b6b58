/*
 * Stand-in for Bukkit's PlayerArmorStandManipulateEvent: a player handles an armor stand.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerArmorStandManipulateEvent extends Event {
    public PlayerArmorStandManipulateEvent(Player player) {
        super(player);
    }
}
