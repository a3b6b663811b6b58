/*
 * Stand-in for Bukkit's Bukkit class: holds the one server the stand-in runs.
 */
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Server");
    }
}
