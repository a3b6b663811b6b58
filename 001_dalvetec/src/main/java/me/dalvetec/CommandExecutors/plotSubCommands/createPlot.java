/*
 * Handles the plot creation subcommand: it reads a player name, an optional plot name and x/z
 * coordinates from the arguments and refuses the spot if it lies near an active plot. Otherwise it
 * records a new plot in the shared PlotsOne.plotsConfig and saves it to PlotsOne.plots. Two
 * counters shape the stored layout: numberOfServerPlots gives the index of each plots.<n> entry,
 * and numberOfPlayerPlots.<name>.number counts plots per player and supplies the default plot
 * name. The four- and five-argument forms run the same steps and differ only in where the
 * coordinates sit and how the plot is named.
 */
package me.dalvetec.CommandExecutors.plotSubCommands;

import java.io.IOException;

import me.dalvetec.PlotsOne;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class createPlot {
    /**
     * args[0] is the subcommand word itself, so the count picks the form: 4 means /plot createPlot
     * <username> <x> <z>, and 5 adds a plot name before the coordinates. Every other count,
     * including 3, falls through to the usage message.
     */
    public void use(@NotNull String[] args, @NotNull CommandSender sender) {
        switch (args.length) {
            case 4: { //if plot have no own name
                // Either permission alone is enough; the third clause can only be true when the
                // first one already is.
                if ( sender.hasPermission("plotsOne.plot.createPlot") || sender.hasPermission("plotsOne.plots")
                        || (sender.hasPermission("plotsOne.plot.createPlot") && sender.hasPermission("plotsOne.plots")) ) {
                    // The plot is recorded for this named player, not for the sender, so one
                    // sender can create plots for other players.
                    String playerName = args[1];
                    double xCoordinate;
                    double zCoordinate;
                    try {
                        // Both values must parse; a bad value in either stops the command before
                        // the config is touched.
                        xCoordinate = Double.parseDouble(args[2]);
                        zCoordinate = Double.parseDouble(args[3]);
                    } catch (NumberFormatException e) {
                        sender.sendMessage(ChatColor.RED + "sorry, but coordinate must be a number!");
                        e.printStackTrace();
                        return;
                    }
//--------------------Check Plot Place---------------------------------
                    if (PlotsOne.plotsConfig.contains("numberOfServerPlots")) {
                        // Each active plot claims a square 200 blocks wide around its centre, with
                        // inclusive bounds. Example: with a centre at x=50, z=50, a request at
                        // x=150, z=-50 lies on the edge and is refused, while x=150.5 passes.
                        // Inactive (deleted) plots are skipped, so their ground can be claimed
                        // again.
                        for (int x = 1; x <= PlotsOne.plotsConfig.getInt("numberOfServerPlots"); x++) { //copy of check plot place
                            if ((xCoordinate >= (PlotsOne.plotsConfig.getDouble("plots."+ x +".centre.x") - 100.0))
                                    && (xCoordinate <= (PlotsOne.plotsConfig.getDouble("plots."+ x +".centre.x") + 100.0))
                                    && (zCoordinate >= (PlotsOne.plotsConfig.getDouble("plots."+ x +".centre.z") - 100.0))
                                    && (zCoordinate <= (PlotsOne.plotsConfig.getDouble("plots."+ x +".centre.z") + 100.0))
                                    && PlotsOne.plotsConfig.getBoolean("plots." + x + ".isActive")) {
                                // Returning here, before any counter changes, leaves the config
                                // unchanged for a refused request.
                                sender.sendMessage(ChatColor.YELLOW + "Sorry, but " + PlotsOne.plotsConfig.getString("plots." + x +".NickName") + "'s plot is too close to you.");
                                return;
                            }
                        }
                    }
                    //----------------------------------------------------------------
                    //if player was created plot
                    if (PlotsOne.plotsConfig.contains("numberOfPlayerPlots." + playerName + ".number")) {
                        // The per-player count is raised before the plot entry is written because
                        // the default name in this form is built from it.
                        int playerPlotCount = PlotsOne.plotsConfig.getInt("numberOfPlayerPlots." + playerName + ".number");
                        ++playerPlotCount;
                        PlotsOne.plotsConfig.set("numberOfPlayerPlots." + playerName + ".number", playerPlotCount);
                        try {
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //plot is first
                    } else {
                        // A player with no counter key starts at 1, the same value an increment
                        // from zero would give.
                        PlotsOne.plotsConfig.set("numberOfPlayerPlots." + playerName + ".number", 1);
                        try {
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    //server has no plots yet
                    if (!PlotsOne.plotsConfig.contains("numberOfServerPlots")) {
                        // numberOfServerPlots is both the plot count and the index of the newest
                        // entry, so it must be raised before the plots.<n> keys below are written.
                        // With 4 plots already stored, the new one goes under plots.5.
                        PlotsOne.plotsConfig.set("numberOfServerPlots", 1);
                        //server have plots
                    } else {
                        PlotsOne.plotsConfig.set("numberOfServerPlots", (PlotsOne.plotsConfig.getInt("numberOfServerPlots")) + 1);
                    }
                    // Saves the raised counters; the plot entry itself is written into the config
                    // next.
                    try {
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Creating plot place
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".PlotName", playerName + "-" + PlotsOne.plotsConfig.getString("numberOfPlayerPlots." + playerName + ".number"));
                    // The default PlotName set just above joins the player name and the per-player
                    // count with a dash, so a third plot for player abc becomes abc-3. The keys
                    // that follow record that player as the sole owner, with numberOfOwners 1 and
                    // Owners.Owner1.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".NickName", playerName);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".numberOfOwners", 1);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".Owners.Owner1", playerName);
                    // The stored centre is what later proximity checks compare new coordinates
                    // against.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".centre.x", xCoordinate);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".centre.z", zCoordinate);
                    // isActive true makes the plot count in later proximity checks and lets
                    // delPlot find it by name.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".isActive", true);
                    try {
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Only this last save reports failure to the sender; the earlier counter
                        // saves only print the stack trace.
                        sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
                    }
                    //Writing to player
                    sender.sendMessage(ChatColor.AQUA + "Plot with name \"" + PlotsOne.plotsConfig.getString("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".PlotName") + "\" was created!");
                } else
                    sender.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to do that!" );
                break;
            }
            //-----------------------------------------------------
            case 5: { //if plot have own name
                // Same permission rule as the four-argument form.
                if (sender.hasPermission("plotsOne.plot.createPlot") || sender.hasPermission("plotsOne.plots")
                        || (sender.hasPermission("plotsOne.plot.createPlot") && sender.hasPermission("plotsOne.plots"))) {
                    String playerName = args[1];
                    // The supplied name is stored as given; nothing compares it with names already
                    // in use.
                    String plotName = args[2];
                    double xCoordinate;
                    double zCoordinate;
                    try {
                        // The coordinates sit one place further right because args[2] holds the
                        // plot name.
                        xCoordinate = Double.parseDouble(args[3]);
                        zCoordinate = Double.parseDouble(args[4]);
                    } catch (NumberFormatException e) {
                        sender.sendMessage(ChatColor.RED + "sorry, but coordinate must be a number!");
                        e.printStackTrace();
                        return;
                    }
//--------------------Check Plot Place---------------------------------
                    if (PlotsOne.plotsConfig.contains("numberOfServerPlots")) {
                        // Same 200-block square check against active plots as in the four-argument
                        // form.
                        for (int x = 1; x <= PlotsOne.plotsConfig.getInt("numberOfServerPlots"); x++) { //copy of check plot place
                            if ((xCoordinate >= (PlotsOne.plotsConfig.getDouble("plots."+ x +".centre.x") - 100.0))
                                    && (xCoordinate <= (PlotsOne.plotsConfig.getDouble("plots."+ x +".centre.x") + 100.0))
                                    && (zCoordinate >= (PlotsOne.plotsConfig.getDouble("plots."+ x +".centre.z") - 100.0))
                                    && (zCoordinate <= (PlotsOne.plotsConfig.getDouble("plots."+ x +".centre.z") + 100.0))
                                    && PlotsOne.plotsConfig.getBoolean("plots." + x + ".isActive")) {
                                sender.sendMessage(ChatColor.YELLOW + "Sorry, but " + PlotsOne.plotsConfig.getString("plots." + x +".NickName") + "'s plot is too close to you.");
                                return;
                            }
                        }
                    }
                    //----------------------------------------------------------------
                    //if player was created plot
                    if (PlotsOne.plotsConfig.contains("numberOfPlayerPlots." + playerName + ".number")) {
                        int playerPlotCount = PlotsOne.plotsConfig.getInt("numberOfPlayerPlots." + playerName + ".number");
                        ++playerPlotCount;
                        PlotsOne.plotsConfig.set("numberOfPlayerPlots." + playerName + ".number", playerPlotCount);
                        try {
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //plot is first
                    } else {
                        PlotsOne.plotsConfig.set("numberOfPlayerPlots." + playerName + ".number", 1);
                        try {
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    //server has no plots yet
                    if (!PlotsOne.plotsConfig.contains("numberOfServerPlots")) {
                        PlotsOne.plotsConfig.set("numberOfServerPlots", 1);
                        //server have plots
                    } else {
                        PlotsOne.plotsConfig.set("numberOfServerPlots", (PlotsOne.plotsConfig.getInt("numberOfServerPlots")) + 1);
                    }
                    try {
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Creating plot place
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".PlotName", plotName);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".NickName", playerName);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".numberOfOwners", 1);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".Owners.Owner1", playerName);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".centre.x", xCoordinate);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".centre.z", zCoordinate);
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots") + ".isActive", true);
                    try {
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    } catch (IOException e) {
                        e.printStackTrace();
                        sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
                    }
                    //Writing to player
                    sender.sendMessage(ChatColor.AQUA + "Plot with name \"" + plotName + "\" was created!");
                } else
                    sender.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to do that!" );
                break;
            }
            //-----------------------------------------------------
            default: {
                // Shown for any argument count other than 4 or 5.
                sender.sendMessage("to use this command type: /plot createPlot <username> [plotname] <x> <z>");
                break;
            }
        }
    }
}
