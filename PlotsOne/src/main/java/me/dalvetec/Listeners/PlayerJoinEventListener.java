/*
 * Updates a joining player's stored plot status. The first active plot whose square holds the
 * player becomes their plot, and otherwise they are marked off-plot. onPlot and outPlot rewrite
 * the PlayerStatus entries, save the config to the plots file and message the player.
 */
package me.dalvetec.Listeners;

import java.io.IOException;

import static me.dalvetec.PlotsOne.plots;
import static me.dalvetec.PlotsOne.plotsConfig;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinEventListener implements Listener {

    /**
     * Copies the plot's PlotName and number into the status. A failed save is only printed, and
     * the message still goes out.
     */
    private void onPlot(int x, Player p) {
        plotsConfig.set("PlayerStatus." + p.getUniqueId() + ".isOnPlot", true);
        plotsConfig.set("PlayerStatus." + p.getUniqueId() + ".PlotName", plotsConfig.getString("plots." + x + ".PlotName"));
        plotsConfig.set("PlayerStatus." + p.getUniqueId() + ".plotNumber", x);
        try {
            plotsConfig.save(plots);
        } catch (IOException e) {
            e.printStackTrace();
        }
        p.sendMessage(ChatColor.AQUA + "You are on " + plotsConfig.getString("plots." + x + ".NickName") + "'s plot!");
    }

    private void outPlot(Player p) {
        plotsConfig.set("PlayerStatus." + p.getUniqueId() + ".isOnPlot", false);
        // Null removes these keys, so later getInt reads of plotNumber give 0.
        plotsConfig.set("PlayerStatus." + p.getUniqueId() + ".PlotName", null);
        plotsConfig.set("PlayerStatus." + p.getUniqueId() + ".plotNumber", null);
        try {
            plotsConfig.save(plots);
        } catch (IOException e) {
            e.printStackTrace();
        }
        p.sendMessage(ChatColor.AQUA + "You're in wilderness!");
    }

    @EventHandler
    public void onPlayerJoin (PlayerJoinEvent event) {
        Player p = event.getPlayer();

        boolean found = false;
        int plotNumber = 0;

        if (plotsConfig.contains("numberOfServerPlots")) {
            for (int x = 1; x <= plotsConfig.getInt("numberOfServerPlots"); x++) {
                // Bounds are inclusive, 50 blocks each way on X and Z, with height ignored. A
                // centre at x 200, z -100 covers X 150 to 250 and Z -150 to -50.
                if (p.getLocation().getX() >= plotsConfig.getDouble("plots." + x + ".centre.x") - 50 && p.getLocation().getX() <= plotsConfig.getDouble("plots." + x + ".centre.x") + 50
                        && p.getLocation().getZ() >= plotsConfig.getDouble("plots." + x + ".centre.z") - 50 && p.getLocation().getZ() <= plotsConfig.getDouble("plots." + x + ".centre.z") + 50) {
                    // The first active plot in index order wins, and inactive ones are skipped.
                    if (plotsConfig.getBoolean("plots." + x + ".isActive") == true) {
                        plotNumber = x;
                        found = true;
                        break;
                    }
                }
            }

            if (found == true) {
                if (plotsConfig.contains("PlayerStatus." + p.getUniqueId() + ".isOnPlot")) {
                    // The same plot is already recorded, so nothing is saved or sent again.
                    if (plotsConfig.getBoolean("PlayerStatus." + p.getUniqueId() + ".isOnPlot") == true && plotsConfig.getInt("PlayerStatus." + p.getUniqueId() + ".plotNumber") == plotNumber) {
                        return;
                    } else onPlot(plotNumber, p);
                } else onPlot(plotNumber, p);
            } else {
                // Only a player recorded on a plot is moved out, so the wilderness message appears
                // once.
                if (plotsConfig.getBoolean("PlayerStatus." + p.getUniqueId() + ".isOnPlot") == true) {
                    outPlot(p);
                }
            }
        } else return;
    }

}
