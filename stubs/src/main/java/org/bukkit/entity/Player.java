/*
 * Stand-in for Bukkit's Player: a name, an offline-mode UUID made from it, a location, permissions and an inventory.
 * Messages sent to a player print as "[name] text", without colour codes.
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;

    public Player(String name, Location location, Collection<String> permissions, PrintStream out) {
        this.name = name;
        this.location = location;
        this.permissions = permissions.stream().map(p -> p.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        // This is always the offline-mode UUID of the name, whatever the server's mode.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public boolean hasPermission(String name) {
        // Only the names given at construction count, so no permission defaults or operator status
        // apply as they do in Bukkit.
        return permissions.contains(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + ChatColor.stripColor(message));
    }
}
