/*
 * A right-click with a tagged blaze rod, the Plot Maker, in the main hand creates a new plot
 * centred where the player stands. The tag, PlotMaker's durability and the PlotsOne.PlotMakerUse
 * permission are checked first. Creation is refused within 100 blocks on x and z of any active
 * plot centre. Otherwise it raises the player's own plot counter and the server-wide counter,
 * writes the new plot under plots.<n>, saves, and takes one durability, removing the item once
 * that reaches zero.
 */
package me.dalvetec.Listeners;

import java.io.IOException;

import static me.dalvetec.PlotsOne.key;
import static me.dalvetec.PlotsOne.plots;
import static me.dalvetec.PlotsOne.plotsConfig;

import me.dalvetec.classes.PlotMaker;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class UsePlotMakerListener implements Listener {

    @EventHandler
    public void PlayerInteract(PlayerInteractEvent event) {
        // PlayerInteractEvent fires once for each hand; ignoring the off-hand call keeps one click
        // from making two plots.
        if (event.getHand() != EquipmentSlot.HAND) return;
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (event.getPlayer().getInventory().getItem(EquipmentSlot.HAND).getType() != Material.BLAZE_ROD) return;
        ItemStack item = event.getPlayer().getInventory().getItem(EquipmentSlot.HAND);
        ItemMeta meta = item.getItemMeta();
        // A blaze rod counts as a Plot Maker only if its PersistentDataContainer holds the key
        // with an integer value.
        if (!meta.getPersistentDataContainer().has(key, PersistentDataType.INTEGER)) return;
        PlotMaker plotMaker = new PlotMaker();
        // A negative durability from PlotMaker is taken as a fake item: the player is told, and
        // nothing is spent or created.
        int Durability = plotMaker.checkItemDurability(item);
        if (Durability < 0) {
            event.getPlayer().sendMessage(ChatColor.YELLOW + "Sorry, but yours Plot Maker isn't real!");
            return;
        }
        // Players without PlotsOne.PlotMakerUse are dropped silently, with no message.
        if (event.getPlayer().hasPermission("PlotsOne.PlotMakerUse")) {
        } else {
            return;
        }
        Player p = event.getPlayer();
        if (plotsConfig.contains("numberOfServerPlots")) {
            for (int x = 1; x <= plotsConfig.getInt("numberOfServerPlots"); x++) {
                // The ±100 spacing is twice the ±50 half-width used for tracking. A new centre
                // more than 100 away on x or z from every active centre therefore gives a square
                // that can't overlap theirs.
                if (p.getLocation().getX() >= plotsConfig.getDouble("plots." + x + ".centre.x") - 100 && p.getLocation().getX() <= plotsConfig.getDouble("plots." + x + ".centre.x") + 100) {
                    if (p.getLocation().getZ() >= plotsConfig.getDouble("plots." + x + ".centre.z") - 100 && p.getLocation().getZ() <= plotsConfig.getDouble("plots." + x + ".centre.z") + 100) {
                        if (plotsConfig.getBoolean("plots." + x + ".isActive")) {
                            p.sendMessage(ChatColor.YELLOW + "Sorry, but " + plotsConfig.getString("plots." + x + ".NickName") + "'s plot is too close to you.");
                            return;
                        }
                    }
                }
            }
        }
        // The per-player counter is keyed by player name, not UUID, and numbers that player's plot
        // names. A player's third plot, for example, is named <name>-3.
        if (plotsConfig.contains("numberOfPlayerPlots." + p.getName() + ".number")) {
            int plotCount = plotsConfig.getInt("numberOfPlayerPlots." + p.getName() + ".number");
            plotCount++;
            plotsConfig.set("numberOfPlayerPlots." + p.getName() + ".number", plotCount);
            try {
                plotsConfig.save(plots);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            plotsConfig.set("numberOfPlayerPlots." + p.getName() + ".number", 1);
            try {
                plotsConfig.save(plots);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The server counter also serves as the new plot's number, so it must be raised before the
        // plots.<n> fields below are written.
        if (!plotsConfig.contains("numberOfServerPlots")) {
            plotsConfig.set("numberOfServerPlots", 1);
        } else {
            plotsConfig.set("numberOfServerPlots", plotsConfig.getInt("numberOfServerPlots") + 1);
        }
        try {
            plotsConfig.save(plots);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The name joins the creator's name and their updated plot count; getString turns the
        // stored integer into text.
        plotsConfig.set("plots." + plotsConfig.getInt("numberOfServerPlots") + ".PlotName", p.getName() + "-" + plotsConfig.getString("numberOfPlayerPlots." + p.getName() + ".number"));
        plotsConfig.set("plots." + plotsConfig.getInt("numberOfServerPlots") + ".NickName", p.getName());
        // Each new plot starts with its creator as sole owner in Owner1, which the protection
        // listeners match by name.
        plotsConfig.set("plots." + plotsConfig.getInt("numberOfServerPlots") + ".numberOfOwners", 1);
        plotsConfig.set("plots." + plotsConfig.getInt("numberOfServerPlots") + ".Owners.Owner1", p.getName());
        // Only x and z of the centre are stored, so a plot covers every height above and below it.
        plotsConfig.set("plots." + plotsConfig.getInt("numberOfServerPlots") + ".centre.x", p.getLocation().getX());
        plotsConfig.set("plots." + plotsConfig.getInt("numberOfServerPlots") + ".centre.z", p.getLocation().getZ());
        plotsConfig.set("plots." + plotsConfig.getInt("numberOfServerPlots") + ".isActive", true);
        try {
            plotsConfig.save(plots);
        } catch (IOException e) {
            e.printStackTrace();
            p.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
        }
        // The message reads the name back from plotsConfig, so it shows even if the save just
        // failed.
        p.sendMessage(ChatColor.AQUA + "Plot with name \"" + plotsConfig.getString("plots." + plotsConfig.getInt("numberOfServerPlots") + ".PlotName") + "\" was created!");
        // Durability is spent only after the plot is written; at 0 or below the item is taken out
        // of the inventory.
        plotMaker.subtractDurability(item);
        if (plotMaker.checkItemDurability(item) <= 0) {
            event.getPlayer().getInventory().remove(item);
        }
    }
}
