/*
 * Stand-in for Bukkit's PlayerInteractEvent: a player clicks a block with the main hand.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent extends Event {
    private final Action action;

    public PlayerInteractEvent(Player player, Action action) {
        super(player);
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Always the main hand, unlike Bukkit, where it can be the off hand.
     */
    public EquipmentSlot getHand() {
        return EquipmentSlot.HAND;
    }
}
