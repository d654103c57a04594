// Stand-in for the Bukkit API: a total for each material.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {
    private final Map<Material, Integer> amounts = new EnumMap<>(Material.class);

    public void addItem(ItemStack item) {
        amounts.merge(item.type, item.amount, Integer::sum);
    }

    public boolean contains(Material material, int amount) {
        return amounts.getOrDefault(material, 0) >= amount;
    }

    public void removeItem(ItemStack item) {
        // Clamps at zero; Bukkit returns what it could not remove.
        amounts.merge(item.type, -item.amount, (left, taken) -> Math.max(0, left + taken));
    }
}
