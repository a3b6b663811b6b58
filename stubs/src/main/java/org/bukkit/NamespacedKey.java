/*
 * Stand-in for Bukkit's NamespacedKey: a key under the plug-in's name, in lower case.
 */
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String namespace, String key) {
    /**
     * The key is neither lower-cased nor checked here, unlike Bukkit.
     */
    public NamespacedKey(JavaPlugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key);
    }
}
