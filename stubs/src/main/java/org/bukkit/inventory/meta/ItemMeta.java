/*
 * Stand-in for Bukkit's ItemMeta: an item's name, enchantments, flags and persistent data.
 */
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private String displayName;
    private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
    private final Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Unlike Bukkit, any level is kept whatever the flag, and changing an existing level
        // returns false.
        return enchants.put(enchantment, level) == null;
    }

    public void addItemFlags(ItemFlag... flags) {
        itemFlags.addAll(Set.of(flags));
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return persistentDataContainer;
    }
}
