/*
 * Stand-in for Bukkit's PersistentDataContainer: values kept by key in an item's meta.
 */
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        values.put(key, value);
    }

    public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) {
        return type.getComplexType().isInstance(values.get(key));
    }

    /** The value, or null when there is none of that type. */
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        return has(key, type) ? type.getComplexType().cast(values.get(key)) : null;
    }
}
