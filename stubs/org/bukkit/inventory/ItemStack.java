// Stand-in for Bukkit's ItemStack: an amount of one item, a bean that SnakeYAML saves.
package org.bukkit.inventory;

public class ItemStack {

    public String type;
    public int amount;

    public ItemStack() {
    }

    public ItemStack(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + type;
    }
}
