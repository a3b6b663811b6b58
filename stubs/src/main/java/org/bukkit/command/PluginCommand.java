/*
 * Stand-in for Bukkit's PluginCommand: a command that plugin.yml declares, with its executor.
 */
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        // Null until set, unlike Bukkit, where a command without an executor falls back to its
        // plug-in.
        return executor;
    }
}
