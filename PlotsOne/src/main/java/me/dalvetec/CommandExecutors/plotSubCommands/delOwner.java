/*
 * Removes an owner from a named plot by marking that owner's entry inactive in
 * PlotsOne.plotsConfig and saving the config to PlotsOne.plots. It first finds the plot number by
 * name, then checks permission, then scans Owners.Owner1 to Owner<numberOfOwners>, which
 * createPlot starts with a single Owner1 entry. Nothing is deleted or renumbered, so
 * numberOfOwners and the owner slots stay as they were.
 */
package me.dalvetec.CommandExecutors.plotSubCommands;

import java.io.IOException;

import me.dalvetec.PlotsOne;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class delOwner {
    public void use(@NotNull String[] args, @NotNull CommandSender sender){
        //checking if argument's amount correct to prevent crashing the plugin.
        if(args.length != 3){
            sender.sendMessage(ChatColor.RED + "Wrong usage! type /plot delOwner <plot name> <username>");
            return;
        }
        //initiating arguments.
        String plotName = args[1];
        String username = args[2];

        boolean found = false;
        int plotNumber = 0;

        //looking for plot since it will be used in check if plot exists.
        for (int x = 1; x <= PlotsOne.plotsConfig.getInt("numberOfServerPlots"); x++){
            // Names are compared case-insensitively, and the loop doesn't stop at a match, so if
            // two plots share a name the highest-numbered one is used.
            if(plotName.equalsIgnoreCase(PlotsOne.plotsConfig.getString("plots." + x + ".PlotName"))){
                found = true;
                plotNumber = x;
            }
        }

        //main part of the code
        if(found){
            // The plot lookup runs before this check, so an unknown plot name gets its own reply
            // even without permission. Either PlotsOne.plot or PlotsOne.plot.delOwner is enough.
            if(!sender.hasPermission("PlotsOne.plot") && !sender.hasPermission("PlotsOne.plot.delOwner")){
                sender.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to do that!");
            }else{

                int ownerNumber = 0;
                boolean ownerFound = false;

                //looking for right owner and ownerNumber equals owner number in a list
                for (int z = 1; z <= PlotsOne.plotsConfig.getInt("plots." + plotNumber
                        + ".numberOfOwners"); z++){
                    // Only active entries match, so an owner already removed is reported as not
                    // found; if the same name is active in several slots, the last one found is
                    // cleared.
                    if(PlotsOne.plotsConfig.getString("plots." + plotNumber + ".Owners.Owner" + z
                            + ".nickname").equalsIgnoreCase(username)
                            && PlotsOne.plotsConfig.getBoolean("plots." + plotNumber + ".Owners.Owner" + z
                            + ".isActive")){
                        ownerFound = true;
                        ownerNumber = z;
                    }
                }

                if(ownerFound){
                    // Clearing the flag keeps the slot, so the count and numbering the scan above
                    // relies on stay valid.
                    PlotsOne.plotsConfig.set("plots." + plotNumber + ".Owners.Owner" + ownerNumber + ".isActive",
                            false);
                    try{
                        PlotsOne.plotsConfig.save(PlotsOne.plots);
                    }catch (IOException e){
                        e.printStackTrace();
                        sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
                    }
                    sender.sendMessage(ChatColor.AQUA + "Player " + username + " deleted as owner from " + plotName
                            + " plot.");
                }else{
                    sender.sendMessage(ChatColor.RED + "Sorry, but theres no owner named " + username);
                }

            }
        }else{
            sender.sendMessage(ChatColor.RED + "Sorry, but there's no plot named \"" + plotName + "\"");
        }
    }
}
