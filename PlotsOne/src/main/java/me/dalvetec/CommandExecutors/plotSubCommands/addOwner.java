/*
 * Adds a player as an extra owner of a plot found by name. It scans every plots.<n> entry, writes
 * a new OwnerN entry after the current last owner, raises numberOfOwners and saves the config.
 */
package me.dalvetec.CommandExecutors.plotSubCommands;

import java.io.IOException;

import me.dalvetec.PlotsOne;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class addOwner {
    public void use(@NotNull CommandSender sender, @NotNull String[] args) {
        // The form is exactly /plot addOwner <plot name> <username>, with args[0] being the
        // subcommand word.
        if (args.length != 3){
            sender.sendMessage(ChatColor.RED + "Wrong usage! type /plot addOwner <plot name> <username>");
            return;
        }
        if (!sender.hasPermission("PlotsOne.plot") && !sender.hasPermission("PlotsOne.plot.addOwner")){
            sender.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to do that!");
            return;
        }
        String plotName = args[1];
        String username = args[2];
        boolean found = false;  //plot with such name exists
        int plotNumber = 0; //for config
        int nextOwnerNumber; //number for new owner

        // The scan also covers inactive plots and does not stop at a match, so when names repeat
        // the highest-numbered plot wins. If numberOfServerPlots is missing, getInt gives 0 and no
        // plot is found.
        for (int x = 1; x <= PlotsOne.plotsConfig.getInt("numberOfServerPlots"); x++){
            if (plotName.equalsIgnoreCase(PlotsOne.plotsConfig.getString("plots." + x +".PlotName"))) {
                found = true;
                plotNumber = x;
            }
        }
        if(found) {
            // Example: a plot with numberOfOwners 1 (Owner1 set at creation) gets the new player
            // as Owner2, and the count becomes 2. Adding the same player twice creates two
            // entries.
            nextOwnerNumber = PlotsOne.plotsConfig.getInt("plots."+ plotNumber +".numberOfOwners") + 1; //get next owner's number
            PlotsOne.plotsConfig.set("plots."+ plotNumber +".Owners.Owner" + nextOwnerNumber + ".nickname", username); //set new owner
            PlotsOne.plotsConfig.set("plots."+ plotNumber +".Owners.Owner" + nextOwnerNumber + ".isActive", true);
            PlotsOne.plotsConfig.set("plots."+ plotNumber +".numberOfOwners", nextOwnerNumber); //rewrite number of owners
            try {
                PlotsOne.plotsConfig.save(PlotsOne.plots);
            } catch (IOException e) {
                e.printStackTrace();
                sender.sendMessage(ChatColor.RED + "Sorry, but plots.yml couldn't be saved!");
            }
            sender.sendMessage(ChatColor.AQUA + "player \"" + username + "\" added as owner to " + plotName + " plot");

        }
        else
            sender.sendMessage(ChatColor.AQUA + "Sorry, but there's no plot named \"" + plotName +"\"");
    }
}
