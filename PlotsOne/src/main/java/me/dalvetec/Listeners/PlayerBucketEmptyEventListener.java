/*
 * Cancels bucket emptying by players whose stored status puts them on a plot where they are
 * neither an active owner nor an active member. The PlayerStatus entries come from the move and
 * join listeners, and holders of PlotsOne.InteractInPlot skip every check.
 */
package me.dalvetec.Listeners;

import static me.dalvetec.PlotsOne.plotsConfig;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

public class PlayerBucketEmptyEventListener implements Listener {

    @EventHandler
    public void onPlayerBucketEmpty (PlayerBucketEmptyEvent event) {
        Player player = event.getPlayer();

        if (player.hasPermission("PlotsOne.InteractInPlot")) return;

        // A missing plot number reads as 0, since getInt defaults to 0.
        int plotNumber = plotsConfig.getInt("PlayerStatus." + player.getUniqueId() + ".plotNumber");

        for (int x = 1; x <= plotsConfig.getInt("plots." + plotNumber + ".numberOfOwners"); x++) {
            String name = player.getName();

            // Names match case-insensitively, and an inactive match falls through to later
            // entries.
            if (plotsConfig.getString("plots." + plotNumber + ".Owners.Owner" + x + ".nickname").equalsIgnoreCase(name)) {
                if (!plotsConfig.getBoolean("plots." + plotNumber + ".Owners.Owner" + x + ".isActive")) {
                } else return; //Player is Owner
            }
        }

        for (int x = 1; x <= plotsConfig.getInt("plots." + plotNumber + ".numberOfMembers"); x++) {
            String name = player.getName();

            if (plotsConfig.getString("plots." + plotNumber + ".Members.Member" + x + ".nickname").equalsIgnoreCase(name)) {
                if (!plotsConfig.getBoolean("plots." + plotNumber + ".Members.Member" + x + ".isActive")) {
                } else return; //Player is Member
            }
        }

        // Elsewhere emptying stays allowed.
        if (plotsConfig.getBoolean("PlayerStatus." + player.getUniqueId() + ".isOnPlot")) {
            player.sendMessage(ChatColor.RED + "Sorry, but you can't do that here!");
            event.setCancelled(true);
        }
    }

}
