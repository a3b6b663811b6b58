/*
 * Starts the plugin by filling three static fields that the commands and listeners read, then
 * wiring those commands and listeners to the server. onEnable loads plots.yml into plotsConfig and
 * builds the durability key before registering anything. That order matters because a command such
 * as addMember reads PlotsOne.plotsConfig and saves to PlotsOne.plots directly. It then sets
 * executors on three plugin.yml commands and registers eleven listener objects with the plugin
 * manager.
 */
package me.dalvetec;

import java.io.File;

import me.dalvetec.CommandExecutors.CheckToolLevelCommandExecutor;
import me.dalvetec.CommandExecutors.GivePlotToolCommandExecutor;
import me.dalvetec.CommandExecutors.PlotCommandExecutor;
import me.dalvetec.Listeners.BlockBreakEventListener;
import me.dalvetec.Listeners.BlockIgniteEventListener;
import me.dalvetec.Listeners.BlockPlaceEventListener;
import me.dalvetec.Listeners.PlayerArmorStandManipulateEventListener;
import me.dalvetec.Listeners.PlayerBucketEmptyEventListener;
import me.dalvetec.Listeners.PlayerBucketFillEventListener;
import me.dalvetec.Listeners.PlayerInteractEventListener;
import me.dalvetec.Listeners.PlayerJoinEventListener;
import me.dalvetec.Listeners.PlayerMoveEventListener;
import me.dalvetec.Listeners.PlayerTeleportEventListener;
import me.dalvetec.Listeners.UsePlotMakerListener;

import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class PlotsOne extends JavaPlugin {
    public static File plots; //plots.yml in the plugin's folder
    /**
     * The in-memory copy of plots.yml that the subcommands edit; the file on disk changes only
     * when code calls save with plots, as addMember does after each edit.
     */
    public static YamlConfiguration plotsConfig;
    public static NamespacedKey key; //Plot Maker's durability is kept under it

    @Override
    public void onEnable() {
        // In the tests this resolves to plugins/PlotsOne/plots.yml under the temporary folder,
        // which ServerTest.plotsFile reads back. If the file does not exist yet, loadConfiguration
        // gives an empty configuration, so numberOfServerPlots reads as 0.
        plots = new File(getDataFolder(), "plots.yml");
        plotsConfig = YamlConfiguration.loadConfiguration(plots);
        // The key's namespace is the plugin name in lower case, so the Plot Maker's durability
        // sits under plotsone:durability in an item's data.
        key = new NamespacedKey(this, "durability");

        // Each name must be declared in plugin.yml for getCommand to find it. The tests run
        // CheckToolDurability, handled by CheckToolLevelCommandExecutor, under the permission
        // PlotsOne.CheckToolLevel.
        getCommand("plot").setExecutor(new PlotCommandExecutor());
        getCommand("GivePlotTool").setExecutor(new GivePlotToolCommandExecutor());
        getCommand("CheckToolDurability").setExecutor(new CheckToolLevelCommandExecutor());

        getServer().getPluginManager().registerEvents(new BlockBreakEventListener(), this);
        getServer().getPluginManager().registerEvents(new BlockIgniteEventListener(), this);
        getServer().getPluginManager().registerEvents(new BlockPlaceEventListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerArmorStandManipulateEventListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerBucketEmptyEventListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerBucketFillEventListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerInteractEventListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerJoinEventListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerMoveEventListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerTeleportEventListener(), this);
        getServer().getPluginManager().registerEvents(new UsePlotMakerListener(), this);
    }
}
