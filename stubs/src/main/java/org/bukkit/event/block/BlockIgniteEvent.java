/*
 * Stand-in for Bukkit's BlockIgniteEvent: a player sets a block on fire.
 */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event {
    public BlockIgniteEvent(Player player) {
        super(player);
    }
}
