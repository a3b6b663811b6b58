/*
 * Routes the /plot command to a subcommand class chosen by the first argument, compared without
 * regard to case. The full argument array is passed on, so each subcommand sees its own name at
 * args[0]. A fresh handler object is made on each call. Note that addOwner and addMember take the
 * sender first, while the other handlers take the arguments first.
 */
package me.dalvetec.CommandExecutors;

import me.dalvetec.CommandExecutors.plotSubCommands.addMember;
import me.dalvetec.CommandExecutors.plotSubCommands.addOwner;
import me.dalvetec.CommandExecutors.plotSubCommands.createPlot;
import me.dalvetec.CommandExecutors.plotSubCommands.delMember;
import me.dalvetec.CommandExecutors.plotSubCommands.delOwner;
import me.dalvetec.CommandExecutors.plotSubCommands.delPlot;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PlotCommandExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!cmd.getName().equalsIgnoreCase("plot"))
            return false;

        // With no subcommand nothing is sent and true is returned, so Bukkit prints no usage text
        // either.
        if (args.length <= 0)
            return true;

//----------------- Create Plot SubCommand --------------------

        if (args[0].equalsIgnoreCase("createPlot")) {
            // The checks are separate ifs, but each subcommand name is different, so at most one
            // handler runs per call.
            createPlot Createplot = new createPlot();
            Createplot.use(args, sender);
        }
//--------------------- Delete Plot SubCommand ----------------

        if (args[0].equalsIgnoreCase("delPlot")) {
            delPlot DelPlot= new delPlot();
            DelPlot.use(args, sender);
        }
//--------------------- Add Owner SubCommand -------------------

        if (args[0].equalsIgnoreCase("addOwner")){
            addOwner AddOwner= new addOwner();
            AddOwner.use(sender, args);
        }
//--------------------- Delete Owner SubCommand ----------------

        if (args[0].equalsIgnoreCase("delOwner")){
            delOwner DelOwner= new delOwner();
            DelOwner.use(args, sender);
        }
//--------------------- Add Member SubCommand ------------------

        if (args[0].equalsIgnoreCase("addMember")){
            addMember AddMember= new addMember();
            AddMember.use(sender, args);
        }
//--------------------- Delete Member SubCommand ---------------

        if (args[0].equalsIgnoreCase("delMember")){
            delMember DelMember= new delMember();
            DelMember.use(args, sender);
        }

        // An unknown subcommand also ends here, returning true with no message.
        return true;
    }
}
