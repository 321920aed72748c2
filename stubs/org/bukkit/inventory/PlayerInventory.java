// Stand-in for Bukkit's PlayerInventory: a player's 36 slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

    private ItemStack[] contents = new ItemStack[36];

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        contents = Arrays.copyOf(items, 36);
    }

    public void clear() {
        Arrays.fill(contents, null);
    }

    public void addItem(ItemStack item) {
        // Takes the first empty slot without merging stacks, unlike Bukkit's addItem.
        contents[Arrays.asList(contents).indexOf(null)] = item;
    }
}
