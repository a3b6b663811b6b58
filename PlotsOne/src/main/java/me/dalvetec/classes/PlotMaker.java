package me.dalvetec.classes;

import me.dalvetec.PlotsOne;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

/**
 * Builds and updates the Plot Maker blaze rod. Its durability is an integer in the item's
 * persistent data under PlotsOne.key, not the vanilla damage value.
 */
public class PlotMaker {
    private int ToolDurability = 1;

    private ItemStack ItemGenerator() {
        // Setting item up
        ItemStack tool = new ItemStack(Material.BLAZE_ROD);
        // getItemMeta hands back a copy, so nothing reaches the item until setItemMeta below.
        ItemMeta meta = tool.getItemMeta();
        meta.setDisplayName(ChatColor.YELLOW + "Plot Maker");  // Name

        meta.addEnchant(Enchantment.DEPTH_STRIDER, 1, true);  // Enchantment for shiny effect
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);  // Hiding that enchant

        // Adding persistent data container will let plugin save its own data in the item
        meta.getPersistentDataContainer().set(PlotsOne.key, PersistentDataType.INTEGER, ToolDurability);

        // Saving changed item
        tool.setItemMeta(meta);
        return tool;
    }
    private ItemStack ItemGenerator(int durability) {
        // Setting item up
        ItemStack tool = new ItemStack(Material.BLAZE_ROD);
        ItemMeta meta = tool.getItemMeta();
        meta.setDisplayName(ChatColor.YELLOW + "Plot Maker");  // Name

        meta.addEnchant(Enchantment.DEPTH_STRIDER, 1, true);  // Enchantment for shiny effect
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);  // Hiding that enchant

        // Adding persistent data container will let plugin save its own data in the item
        meta.getPersistentDataContainer().set(PlotsOne.key, PersistentDataType.INTEGER, durability);

        // Saving changed item
        tool.setItemMeta(meta);
        return tool;
    }


    /**
     * Uses the ToolDurability field, which is 1 on a fresh PlotMaker.
     */
    public void givePlayerItem(@NotNull Player targetPlayer) {
        targetPlayer.getInventory().addItem(ItemGenerator());
    }
    /**
     * Durability below 1 gives nothing and only tells the sender.
     */
    public void givePlayerItem(@NotNull Player targetPlayer, @NotNull int durability, @NotNull CommandSender sender) {
        if (durability > 0) {
            ToolDurability = durability;

            targetPlayer.getInventory().addItem(ItemGenerator(durability));
        } else {
            sender.sendMessage("Sorry, but durability must be minimum 1");
        }
    }

    /**
     * Returns the stored durability, or -1 when the key is absent. Only the key is checked, not
     * the material or name.
     */
    public int checkItemDurability(@NotNull ItemStack item) {
        // Getting Item's meta
        ItemMeta meta = item.getItemMeta();

        // Checking persistent data
        if (meta.getPersistentDataContainer().has(PlotsOne.key, PersistentDataType.INTEGER)) {
            return meta.getPersistentDataContainer().get(PlotsOne.key, PersistentDataType.INTEGER);
        } else {
            return -1;
        }
    }

    /**
     * No upper limit is applied.
     */
    public void addDurability(@NotNull ItemStack item) {
        // Getting Item's meta
        ItemMeta meta = item.getItemMeta();

        // Check persistent data container
        if (!meta.getPersistentDataContainer().has(PlotsOne.key, PersistentDataType.INTEGER)) {
            Bukkit.getLogger().warning("Item \"" + item.getType() + "\" Don't have persistent data!");
            return;
        }

        // Change persistent data
        meta.getPersistentDataContainer().set(PlotsOne.key, PersistentDataType.INTEGER, meta.getPersistentDataContainer().get(PlotsOne.key, PersistentDataType.INTEGER) + 1);

        // Save item's meta
        item.setItemMeta(meta);
    }
    /**
     * No lower limit; callers remove the item once this reaches 0.
     */
    public void subtractDurability(@NotNull ItemStack item) {
        // Getting Item's meta
        ItemMeta meta = item.getItemMeta();

        if (!meta.getPersistentDataContainer().has(PlotsOne.key, PersistentDataType.INTEGER)) {
            Bukkit.getLogger().warning("Item \"" + item.getType() + "\" Don't have persistent data!");
            return;
        }

        // Change persistent data
        meta.getPersistentDataContainer().set(PlotsOne.key, PersistentDataType.INTEGER, meta.getPersistentDataContainer().get(PlotsOne.key, PersistentDataType.INTEGER) - 1);

        // Save item's meta
        item.setItemMeta(meta);
    }
}
