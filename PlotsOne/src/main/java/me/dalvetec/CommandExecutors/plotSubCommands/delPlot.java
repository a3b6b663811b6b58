/*
 * Deletes a plot by name by setting its isActive flag to false, leaving the plots.<n> entry and
 * the numbering in place; createPlot's proximity check then stops counting it while other indexes
 * stay stable. Who may delete depends on the sender. Players whose only grant is the per-player
 * permission may delete plots recorded under their name, players with PlotsOne.plot or
 * PlotsOne.plot.delPlot may delete any plot, and non-player senders such as the console skip the
 * permission checks.
 */
package me.dalvetec.CommandExecutors.plotSubCommands;

import java.io.IOException;

import me.dalvetec.PlotsOne;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class delPlot {
    public void use(@NotNull String[] args, @NotNull CommandSender sender) {
        boolean isTherePlot = false;
        int number = 0;
        // args[1] is the plot name; any further arguments are ignored.
        if (args.length < 2) {
            sender.sendMessage(ChatColor.RED + "sorry, but you must type plot name.");
            return;
        }
        // Only active plots match, compared without case, and the scan runs to the end, so among
        // several active plots with the same name the highest index is the one deleted.
        for (int x = 1; x <= PlotsOne.plotsConfig.getInt("numberOfServerPlots"); x++) {
            if ((PlotsOne.plotsConfig.getString("plots." + x + ".PlotName")).equalsIgnoreCase(args[1]) && PlotsOne.plotsConfig.getBoolean("plots." + x + ".isActive")) {
                isTherePlot = true;
                number = x;
            }
        }
        if (isTherePlot == true) {
            if (sender instanceof Player) {
                // This branch applies only when forPlayer is the sole grant; either broader
                // permission sends the player to the next branch instead.
                if (sender.hasPermission("PlotsOne.plot.delPlot.forPlayer") && !(sender.hasPermission("PlotsOne.plot.delPlot")) && !(sender.hasPermission("PlotsOne.plot"))) {
                    Player player = (Player) sender;
                    String nickName = player.getName();
                    // Ownership here means being the player recorded in NickName at creation,
                    // compared with case; owners added later under Owners do not count.
                    if (nickName.equals(PlotsOne.plotsConfig.getString("plots." + number + ".NickName"))) {
                        PlotsOne.plotsConfig.set("plots." + number + ".isActive", false);
                        // The message comes before the save, so if saving fails the player sees
                        // both messages.
                        sender.sendMessage(ChatColor.YELLOW + "The plot was deleted!");
                        try {
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        } catch (IOException e) {
                            e.printStackTrace();
                            sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
                        }
                    } else
                        sender.sendMessage(ChatColor.RED + "sorry, but you can't delete someone else's plot.");
                } else if (sender.hasPermission("PlotsOne.plot") || sender.hasPermission("PlotsOne.plot.delPlot") || (sender.hasPermission("PlotsOne.plot") && sender.hasPermission("PlotsOne.plot.delPlot"))) {
                    // Players with either broader permission may delete any plot, whoever created
                    // it.
                    PlotsOne.plotsConfig.set("plots." + number + ".isActive", false);
                    sender.sendMessage(ChatColor.YELLOW + "The plot was deleted!");
                    try {
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    } catch (IOException e) {
                        e.printStackTrace();
                        sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
                    }
                } else
                    sender.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to do that.");
            } else {
                // Senders that are not players, such as the console, delete without any permission
                // check.
                PlotsOne.plotsConfig.set("plots." + number + ".isActive", false);
                sender.sendMessage(ChatColor.YELLOW + "The plot was deleted!");
                try {
                    PlotsOne.plotsConfig.save(PlotsOne.plots);
                } catch (IOException e) {
                    e.printStackTrace();
                    sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
                }
            }
        } else
            sender.sendMessage(ChatColor.YELLOW + "Sorry, but there's no plot with name " + args[1]);
    }
}
