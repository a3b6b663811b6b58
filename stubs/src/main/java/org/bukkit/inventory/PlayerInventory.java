/*
 * Stand-in for Bukkit's PlayerInventory: a list of items, the first of which is in the main hand.
 */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
    private final List<ItemStack> items = new ArrayList<>();

    /** The first item, or air when the inventory is empty. */
    public ItemStack getItem(EquipmentSlot slot) {
        return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0);
    }

    public void addItem(ItemStack... added) {
        Collections.addAll(items, added);
    }

    public void remove(ItemStack item) {
        items.remove(item);
    }
}
