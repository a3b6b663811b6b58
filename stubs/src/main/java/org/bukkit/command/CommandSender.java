/*
 * Stand-in for Bukkit's CommandSender: a player or the console.
 */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    /** Permissions compare without case. */
    boolean hasPermission(String name);

    String getName();
}
