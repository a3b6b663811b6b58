/*
 * Gives the Plot Maker item through PlotMaker: with no arguments to the sender, with one to the
 * named online player, and with two or more to the named player with a chosen durability. A
 * non-player sender is refused on every path, either by the first check or in the zero-argument
 * case, so only players can hand out the item.
 */
package me.dalvetec.CommandExecutors;

import me.dalvetec.classes.PlotMaker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GivePlotToolCommandExecutor implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!cmd.getName().equalsIgnoreCase("GivePlotTool"))
            return false;
        // Consoles with arguments stop here; with no arguments they pass on and are refused in
        // case 0, after the permission check.
        if (!(sender instanceof Player)) {
            if (args.length != 0) {
                sender.sendMessage(ChatColor.DARK_RED + "Sorry, but you can't give console item.");
                return true;
            }
        }

        if (!sender.hasPermission("PlotsOne.GivePlotTool")) {
            sender.sendMessage(ChatColor.DARK_RED + "Sorry, but you don't have permission");
            return true;
        }

        PlotMaker plotMaker = new PlotMaker();
        switch (args.length) {
            case (0): //give itself
                if (sender instanceof Player)
                    plotMaker.givePlayerItem((Player) sender);
                else{
                    sender.sendMessage("Sorry, but you can't give console item.");
                    return true;
                }
                break;

            case (1): //give to player named args[0]
                // A null result means no online player matched the name, and nothing is given.
                Player onlinePlayer = Bukkit.getServer().getPlayer(args[0]);
                if (onlinePlayer == null){
                    sender.sendMessage("Sorry, but player is not online");
                }
                else
                    plotMaker.givePlayerItem(onlinePlayer);
                break;

            // Reached with two or more arguments; anything after args[1] is ignored.
            default: //give to player named args[0] with durability args[1]
                Player targetPlayer = Bukkit.getServer().getPlayer(args[0]);
                int itemDurability;
                try{
                    // The durability is parsed before the player lookup is tested, so a bad number
                    // is reported even when the player is offline.
                    itemDurability = Integer.parseInt(args[1]);
                } catch (NumberFormatException e){
                    sender.sendMessage("Sorry, but item durability must be a number!");
                    e.printStackTrace();
                    return true;
                }
                if (targetPlayer == null){
                    sender.sendMessage("Sorry, but player is not online");
                }
                else
                    plotMaker.givePlayerItem(targetPlayer, itemDurability, sender);
                break;
        }
        return true;
    }
}
