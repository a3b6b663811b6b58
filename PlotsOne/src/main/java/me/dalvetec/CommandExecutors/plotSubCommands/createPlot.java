/*
 * Handles plot creation: it reads an owner name, an optional plot name and x/z centre coordinates
 * from args, refuses the request if the centre lies within 100 blocks on both axes of any active
 * plot, then raises the per-player and server-wide plot counters and writes the new plot's entry
 * under plots.<n> in the shared PlotsOne.plotsConfig, saving it to PlotsOne.plots. The
 * four-argument and five-argument forms run the same steps and differ only in where the plot name
 * comes from and in whether numberOfMembers is written. Plots are numbered from 1 to
 * numberOfServerPlots, and a new plot takes the number the server counter holds after its
 * increment, so the counter must be raised before any plots.<n> key is written.
 */
package me.dalvetec.CommandExecutors.plotSubCommands;

import java.io.IOException;

import me.dalvetec.PlotsOne;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

/**
 * Holds no state of its own; every read and write goes through the static PlotsOne.plotsConfig, so
 * the file saved to PlotsOne.plots is the only record kept between calls.
 */
public class createPlot {
    /**
     * Dispatches on the argument count alone and never reads args[0]: four arguments mean owner,
     * x, z; five mean owner, plot name, x, z; any other count only prints the usage line.
     */
    public void use(@NotNull String[] args, @NotNull CommandSender sender){
        switch (args.length){
            case 4:
                // The sender passes if it holds either plotsOne.plot.createPlot or plotsOne.plots;
                // the request is refused only when both are missing.
                if(!sender.hasPermission("plotsOne.plot.createPlot") && !sender.hasPermission("plotsOne.plots") || !sender.hasPermission("plotsOne.plot.createPlot") && !sender.hasPermission("plotsOne.plots")){
                    sender.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to do that!");
                }else{
                    // In this form the owner name also builds the plot name, so no separate name
                    // argument is taken.
                    String playerName = args[1];
                    double xCoordinate;
                    double zCoordinate;
                    // Both coordinates are parsed before anything is written, so a non-numeric
                    // value such as "abc" ends the command with the config untouched; no y
                    // coordinate is taken.
                    try{
                        xCoordinate = Double.parseDouble(args[2]);
                        zCoordinate = Double.parseDouble(args[3]);
                    }catch (NumberFormatException e){
                        sender.sendMessage(ChatColor.RED + "sorry, but coordinate must be a number!");
                        e.printStackTrace();
                        return;
                    }



                    //check if another plot is too close.
                    //and if it is printing message and stopping second part of command.
                    if(PlotsOne.plotsConfig.contains("numberOfServerPlots")){
                        // The scan uses the count as it stands before this plot is added, checking
                        // plot numbers 1 through numberOfServerPlots in order and stopping at the
                        // first conflict.
                        for (int x = 1; x <= PlotsOne.plotsConfig.getInt("numberOfServerPlots"); x++){
                            // A conflict is a square 200 blocks wide around an existing centre,
                            // with inclusive bounds: with an active plot centred at x=0, z=0, a
                            // request at x=100, z=-50 is refused, while x=100.5 passes. Inactive
                            // plots are ignored, so their area can be reused.
                            if (xCoordinate >= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.x") - 100
                                    && xCoordinate <= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.x") + 100
                                    && zCoordinate >= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.z") - 100
                                    && zCoordinate <= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.z") + 100
                                    && PlotsOne.plotsConfig.getBoolean("plots." + x + ".isActive")
                            ){
                                sender.sendMessage(ChatColor.YELLOW + "Sorry, but "
                                        + PlotsOne.plotsConfig.getString("plots." + x + ".NickName")
                                        + "'s plot is too close to you."
                                );
                                // Returning here leaves both counters and the config file
                                // unchanged.
                                return;
                            }
                        }
                    }



                    //increase the player's plot counter,
                    //or start it at 1 if the player has none yet
                    if(PlotsOne.plotsConfig.contains("numberOfPlayerPlots."+playerName+".number")){
                        // This counter numbers the owner's plots, and the default name built below
                        // appends it, so owner "bob"'s second plot is named "bob-2".
                        int playerPlots = PlotsOne.plotsConfig.getInt("numberOfPlayerPlots." + playerName + ".number");
                        playerPlots++;

                        // Each save writes the whole config to PlotsOne.plots; a failed save is
                        // only printed to the console, and the in-memory counter stays raised.
                        PlotsOne.plotsConfig.set("numberOfPlayerPlots." + playerName + ".number", playerPlots);
                        try{
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }else{
                        // The owner's first plot starts the counter at 1, which gives the default
                        // name suffix "-1".
                        PlotsOne.plotsConfig.set("numberOfPlayerPlots." + playerName + ".number", 1);
                        try{
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }



                    //increase the server plot counter
                    if(!PlotsOne.plotsConfig.contains("numberOfServerPlots")){
                        // With no server counter yet, this plot becomes plots.1.
                        PlotsOne.plotsConfig.set("numberOfServerPlots", 1);
                    }else{
                        // Otherwise the new plot takes the next number: with 3 existing plots,
                        // this one is written to plots.4.
                        PlotsOne.plotsConfig.set("numberOfServerPlots"
                                , PlotsOne.plotsConfig.getInt("numberOfServerPlots") + 1);
                    }

                    // This save stores the raised server counter before the plot entry is filled
                    // in.
                    try{
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    }catch (IOException e){
                        e.printStackTrace();
                    }




                    //setting description in config file
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".PlotName", playerName + "-"
                            + PlotsOne.plotsConfig.getString("numberOfPlayerPlots." + playerName + ".number")
                    );
                    // Every key below is read at the freshly raised numberOfServerPlots, so all of
                    // them land in the same plots.<n> section as the PlotName just set. That name
                    // joins the owner name and the player counter, which is read back as text.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".NickName", playerName
                    );
                    // The owner list starts with a single entry, Owner1; delOwner scans
                    // Owners.Owner1 up to Owner<numberOfOwners> when removing owners.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".numberOfOwners", 1
                    );
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".Owners.Owner1.nickname", playerName
                    );
                    // Owners are marked by an active flag, and delOwner removes one by clearing
                    // this flag rather than deleting the entry.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".Owners.Owner1.isActive", true
                    );
                    // The stored centre is what the proximity check above compares against on
                    // later calls.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".centre.x", xCoordinate
                    );
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".centre.z", zCoordinate
                    );
                    // Only plots flagged active block creation nearby in that check.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".isActive", true
                    );


                    // Final save of the complete entry; a failure here is also reported to the
                    // sender, not just printed to the console.
                    try{
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    }catch (IOException e){
                        e.printStackTrace();
                        sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
                    }

                    //send message in chat
                    sender.sendMessage(ChatColor.AQUA + "Plot with name \"" +
                            PlotsOne.plotsConfig.getString("plots."
                                    + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                                    + ".PlotName")
                            + "\" was created!");
                }
                break;
            // Same sequence as the four-argument form, except that the plot name is taken verbatim
            // from args[2] and numberOfMembers is also written as 0.
            case 5:
                // Same either-permission rule as the four-argument form.
                if(!sender.hasPermission("plotsOne.plot.createPlot") && !sender.hasPermission("plotsOne.plots") || !sender.hasPermission("plotsOne.plot.createPlot") && !sender.hasPermission("plotsOne.plots")){
                    sender.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to do that!");
                }else{
                    String playerName = args[1];
                    // delMember and delOwner later find the plot by this name, compared
                    // case-insensitively.
                    String plotName = args[2];
                    double xCoordinate;
                    double zCoordinate;
                    try{
                        xCoordinate = Double.parseDouble(args[3]);
                        zCoordinate = Double.parseDouble(args[4]);
                    }catch (NumberFormatException e){
                        sender.sendMessage(ChatColor.RED + "sorry, but coordinate must be a number!");
                        e.printStackTrace();
                        return;
                    }



                    //check if another plot is too close.
                    //and if it is printing message and stopping second part of command.
                    if(PlotsOne.plotsConfig.contains("numberOfServerPlots")){
                        // Same inclusive 100-block square test against active plots as in the
                        // four-argument form.
                        for (int x = 1; x <= PlotsOne.plotsConfig.getInt("numberOfServerPlots"); x++){
                            if (xCoordinate >= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.x") - 100
                                    && xCoordinate <= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.x") + 100
                                    && zCoordinate >= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.z") - 100
                                    && zCoordinate <= PlotsOne.plotsConfig.getDouble("plots." + x + ".centre.z") + 100
                                    && PlotsOne.plotsConfig.getBoolean("plots." + x + ".isActive")
                            ){
                                sender.sendMessage(ChatColor.YELLOW + "Sorry, but "
                                        + PlotsOne.plotsConfig.getString("plots." + x + ".NickName")
                                        + "'s plot is too close to you."
                                );
                                return;
                            }
                        }
                    }



                    //increase the player's plot counter,
                    //or start it at 1 if the player has none yet
                    if(PlotsOne.plotsConfig.contains("numberOfPlayerPlots."+playerName+".number")){
                        // The player counter still rises here even though this form doesn't use it
                        // in the name, so it keeps counting all of the player's plots.
                        int playerPlots = PlotsOne.plotsConfig.getInt("numberOfPlayerPlots." + playerName + ".number");
                        playerPlots++;

                        PlotsOne.plotsConfig.set("numberOfPlayerPlots." + playerName + ".number", playerPlots);
                        try{
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }else{
                        PlotsOne.plotsConfig.set("numberOfPlayerPlots." + playerName + ".number", 1);
                        try{
                            PlotsOne.plotsConfig.save(PlotsOne.plots);
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }



                    //increase the server plot counter
                    if(!PlotsOne.plotsConfig.contains("numberOfServerPlots")){
                        PlotsOne.plotsConfig.set("numberOfServerPlots", 1);
                    }else{
                        // The new plot takes the next number after the current count.
                        PlotsOne.plotsConfig.set("numberOfServerPlots"
                                , PlotsOne.plotsConfig.getInt("numberOfServerPlots") + 1);
                    }

                    try{
                        // The raised counter is saved before the entry is written, as in the
                        // four-argument form.
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    }catch (IOException e){
                        e.printStackTrace();
                    }




                    //setting description in config file
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".PlotName", plotName
                    );
                    // All keys land in plots.<n> for the raised counter, next to the PlotName set
                    // just above.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".NickName", playerName
                    );
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".numberOfOwners", 1
                    );
                    // Starting at 0 means delMember's scan, which loops up to numberOfMembers,
                    // finds nothing until a member is added.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".numberOfMembers", 0
                    );
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".Owners.Owner1.nickname", playerName
                    );
                    // New owners start active, so they count as matches in delOwner's scan.
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".Owners.Owner1.isActive", true
                    );
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".centre.x", xCoordinate
                    );
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".centre.z", zCoordinate
                    );
                    PlotsOne.plotsConfig.set("plots." + PlotsOne.plotsConfig.getInt("numberOfServerPlots")
                            + ".isActive", true
                    );


                    // Final save of the complete entry, with the failure also reported to the
                    // sender.
                    try{
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    }catch (IOException e){
                        e.printStackTrace();
                        sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
                    }

                    //send message in chat
                    sender.sendMessage(ChatColor.AQUA + "Plot with name \"" +
                            plotName
                            + "\" was created!");
                }
                break;
            default:
                // Any other argument count ends here, including a call that leaves out a
                // coordinate.
                sender.sendMessage("to use this command type: /plot createPlot <username> [plotname] <x> <z>");
                break;
        }
    }
}
