/*
 * Stand-in for Bukkit's Server: what the plug-in asks of the server. stubs.StubServer is the server.
 */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    /** The online player with that name, without case, or null. */
    Player getPlayer(String name);

    PluginManager getPluginManager();
}
