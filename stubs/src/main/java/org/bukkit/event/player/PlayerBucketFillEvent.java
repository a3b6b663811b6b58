/*
 * Stand-in for Bukkit's PlayerBucketFillEvent: a player fills a bucket.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBucketFillEvent extends Event {
    public PlayerBucketFillEvent(Player player) {
        super(player);
    }
}
