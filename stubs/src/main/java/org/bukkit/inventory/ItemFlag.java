/*
 * Stand-in for Bukkit's ItemFlag: what an item hides from its tooltip.
 */
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
