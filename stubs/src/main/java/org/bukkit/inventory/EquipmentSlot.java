/*
 * Stand-in for Bukkit's EquipmentSlot: the main hand.
 */
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND
}
