/*
 * Stand-in for Bukkit's PlayerBucketEmptyEvent: a player empties a bucket.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBucketEmptyEvent extends Event {
    public PlayerBucketEmptyEvent(Player player) {
        super(player);
    }
}
