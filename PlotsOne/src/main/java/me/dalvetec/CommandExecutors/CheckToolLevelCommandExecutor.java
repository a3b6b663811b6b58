/*
 * Lets a player read the durability value of the Plot Maker item held in their main hand, via
 * PlotMaker.checkItemDurability, where a result of -1 is reported as the item not being a Plot
 * Maker.
 */
package me.dalvetec.CommandExecutors;

import me.dalvetec.classes.PlotMaker;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

public class CheckToolLevelCommandExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning false for any other command name lets Bukkit show that command's usage text.
        if (!cmd.getName().equalsIgnoreCase("CheckToolDurability"))
            return false;
        // Non-player senders have no hand to read, so they are refused before the permission
        // check.
        if (!(sender instanceof Player) ){
            sender.sendMessage("Sorry, but you can't do this command");
            return true;
        }
        if (!sender.hasPermission("PlotsOne.CheckToolLevel")) {
            sender.sendMessage(ChatColor.DARK_RED + "Sorry, but you don't have permission");
            return true;
        }
        Player player = (Player) sender;
        PlotMaker plotMaker = new PlotMaker();
        int toolLevel = plotMaker.checkItemDurability(player.getInventory().getItem(EquipmentSlot.HAND));
        if (toolLevel!= -1)
            sender.sendMessage("Your Tool durability is: " + toolLevel);
        else
            sender.sendMessage(ChatColor.YELLOW + "This item isn't Plot Maker!");
        return true;
    }
}
