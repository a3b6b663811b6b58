/*
 * Stand-in for Bukkit's Enchantment: the enchantment that makes the Plot Maker shine.
 */
package org.bukkit.enchantments;

public enum Enchantment {
    DEPTH_STRIDER
}
