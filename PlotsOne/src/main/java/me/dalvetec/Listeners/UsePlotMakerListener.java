/*
 * Handles right-clicks with a marked blaze rod, the plot maker, and registers a new plot centred
 * on the player's position in the shared plots configuration. The event first passes item, marker,
 * durability, permission, hand and action checks. It is then rejected if an active plot's centre
 * lies within 100 blocks on X and Z. On success it raises the player's and the server's plot
 * counters, writes the new plot entry under the server counter's value, saves the file and wears
 * the item down, removing it once durability reaches zero.
 */
package me.dalvetec.Listeners;

import java.io.IOException;

import me.dalvetec.PlotsOne;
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
    public void PlayerInteract(PlayerInteractEvent event){
        if(event.getPlayer().getInventory().getItem(EquipmentSlot.HAND).getType() != Material.BLAZE_ROD)
            return;

        ItemStack item = event.getPlayer().getInventory().getItem(EquipmentSlot.HAND);
        ItemMeta meta = item.getItemMeta();

        // A blaze rod counts as a plot maker only when its persistent data holds an integer under
        // the plugin key; other blaze rods are ignored without a message.
        if (!meta.getPersistentDataContainer().has(PlotsOne.key, PersistentDataType.INTEGER)) {
            return;
        }

        PlotMaker plotMaker = new PlotMaker();

        int durability = plotMaker.checkItemDurability(item);

        // checkItemDurability returning a negative value is treated as a counterfeit item.
        if(durability < 0){
            event.getPlayer().sendMessage(ChatColor.YELLOW + "Sorry, but yours Plot Maker isn't real!");
            return;
        }

        if(!event.getPlayer().hasPermission("PlotsOne.UsePlotMaker"))
            return;

        // Only main-hand interactions go on, so an off-hand event for the same click does nothing.
        if(!(event.getHand() == EquipmentSlot.HAND))
            return;

        if(event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;

        Player p = event.getPlayer();

        // refuse when the player stands within 100 blocks of an active plot's centre
        if(PlotsOne.plotsConfig.contains("numberOfServerPlots"))
            for (int x = 1; x <= PlotsOne.plotsConfig.getInt("numberOfServerPlots"); x++) {
                // The test is an inclusive square 200 blocks wide, not a circle: with a centre at
                // x 50, a player at x 150 is still inside. Plots are numbered from 1 to
                // numberOfServerPlots, and inactive plots inside the square do not block creation.
                if((p.getLocation().getX() >= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.x") - 100) && (p.getLocation().getX() <= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.x" ) + 100)
                        && (p.getLocation().getZ() >= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.z") - 100) && (p.getLocation().getZ() <= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.z" ) + 100))
                    if(PlotsOne.plotsConfig.getBoolean("plots." + x + ".isActive")){
                        p.sendMessage(ChatColor.YELLOW + "Sorry, but " + PlotsOne.plotsConfig.getString("plots." + x + ".NickName") + "'s plot is too close to you.");
                        return;
                    }
            }

        // The per-player counter becomes the suffix of the plot name: a stored 2 is raised to 3
        // and the plot is named after the player with the suffix -3.
        if(PlotsOne.plotsConfig.contains("numberOfPlayerPlots." + p.getName() + ".number")) {
            int number = PlotsOne.plotsConfig.getInt("numberOfPlayerPlots." + p.getName() + ".number");
            number++;
            PlotsOne.plotsConfig.set("numberOfPlayerPlots." + p.getName() + ".number", number);
            try {
                PlotsOne.plotsConfig.save(PlotsOne.plots);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            PlotsOne.plotsConfig.set("numberOfPlayerPlots." + p.getName() + ".number", 1);
            try {
                PlotsOne.plotsConfig.save(PlotsOne.plots);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The server counter is raised before the entry is written, so the new plot's index equals
        // the new count: with 3 plots stored, the entry goes under plots.4.
        if(!PlotsOne.plotsConfig.contains("numberOfServerPlots"))
            PlotsOne.plotsConfig.set("numberOfServerPlots", 1);
        else
            PlotsOne.plotsConfig.set("numberOfServerPlots", PlotsOne.plotsConfig.getInt("numberOfServerPlots") + 1);
        try {
            PlotsOne.plotsConfig.save(PlotsOne.plots);
        } catch (IOException e) {
            e.printStackTrace();
        }

        PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".PlotName", p.getName() + "-" + PlotsOne.plotsConfig.getString("numberOfPlayerPlots." + p.getName() + ".number"));
        PlotsOne.plotsConfig.set("plots." +  PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".NickName", p.getName());
        // A new plot starts with its creator as the single active owner, Owner1, and with no
        // members.
        PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".numberOfOwners", 1);
        PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".numberOfMembers", 0);
        PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".Owners.Owner1.nickname", p.getName());
        PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".Owners.Owner1.isActive", true);
        PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".centre.x", p.getLocation().getX());
        PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".centre.z", p.getLocation().getZ());
        PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".isActive", true);
        // A failed save is reported to the player, but the in-memory configuration still holds the
        // new plot and durability is still reduced below.
        try {
            PlotsOne.plotsConfig.save(PlotsOne.plots);
        } catch (IOException e) {
            e.printStackTrace();
            p.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
        }
        p.sendMessage(ChatColor.AQUA + "Plot with name \"" + PlotsOne.plotsConfig.getString("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".PlotName") + "\" was created!");
        // Durability is spent only after the plot is written; once checkItemDurability reports
        // zero or less, the stack is removed from the inventory.
        plotMaker.subtractDurability(item);
        if(plotMaker.checkItemDurability(item) <= 0)
            event.getPlayer().getInventory().remove(item);
    }
}
