/*
 * Stand-in for Bukkit's PlayerInteractEvent: a player right-clicks with the main hand.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent extends Event {
    public PlayerInteractEvent(Player player) {
        super(player);
    }

    public EquipmentSlot getHand() {
        return EquipmentSlot.HAND;
    }
}
