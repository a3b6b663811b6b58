/*
 * Stand-in for Bukkit's JavaPlugin: a plug-in's main class, given its name, data folder and commands by the server.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    private File dataFolder;
    private Map<String, PluginCommand> commands;

    /** Called by the server before onEnable; the commands are keyed by their names in lower case. */
    public final void init(Server server, String name, File dataFolder, Map<String, PluginCommand> commands) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public final Server getServer() {
        return server;
    }

    public final String getName() {
        return name;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    /** The command that plugin.yml declares under that name, or null. */
    public PluginCommand getCommand(String name) {
        // No lookup under the plug-in's name as prefix, unlike Bukkit.
        return commands.get(name.toLowerCase(Locale.ROOT));
    }
}
