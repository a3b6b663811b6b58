/*
 * Stand-in for Bukkit's Material: the item types the plug-in and the server use.
 */
package org.bukkit;

public enum Material {
    AIR, BLAZE_ROD
}
