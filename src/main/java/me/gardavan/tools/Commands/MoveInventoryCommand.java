/*
 * Lets a player stash their inventory in memory and clear it, then get it back later, keyed by
 * player UUID with at most one stash per player. The savedInventories map is shared by both
 * commands and by the two persistence methods. Tools calls loadInventoriesFromConfig on enable and
 * saveInventoriesToConfig on disable, so stashes that have not been restored survive a restart
 * through the plugin's config file.
 */
package me.gardavan.tools.Commands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.gardavan.tools.Tools;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class MoveInventoryCommand implements CommandExecutor {

    private final Tools plugin;
    /**
     * An entry exists only while a stash is waiting to be restored; GetSavedInventory removes it.
     */
    private final Map<UUID, ItemStack[]> savedInventories = new HashMap<>();

    public MoveInventoryCommand(Tools plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (command.getName().equalsIgnoreCase("MoveInventory")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                UUID playerUUID = player.getUniqueId();

                // A second MoveInventory before restoring would replace the saved items with these.
                if (savedInventories.containsKey(playerUUID)) {
                    player.sendMessage("You already have a saved inventory to restore first.");
                    return false;
                }
                // Stored before the clear below so the items are kept.
                savedInventories.put(playerUUID, player.getInventory().getContents());

                // Clears the live inventory only; the array stored above still holds the items.
                player.getInventory().clear();

                player.sendMessage("Your inventory has been saved and cleared!");

                return true;
            } else {
                sender.sendMessage("This command can only be executed by a player.");
                return false;
            }
        } else if (command.getName().equalsIgnoreCase("GetSavedInventory")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                UUID playerUUID = player.getUniqueId();

                if (savedInventories.containsKey(playerUUID)) {
                    // The entry is removed only after the items are set back, so a second
                    // GetSavedInventory gets the "no saved inventory" reply.
                    player.getInventory().setContents(savedInventories.get(playerUUID));
                    savedInventories.remove(playerUUID);

                    player.sendMessage("Your saved inventory has been restored!");
                    return true;
                } else {
                    player.sendMessage("You have no saved inventory to restore.");
                    return false;
                }
            } else {
                sender.sendMessage("This command can only be executed by a player.");
                return false;
            }
        }
        return false;
    }

    /**
     * Rewrites the whole savedInventories section from the map, writing one entry per UUID at
     * "savedInventories.<uuid>" before saving the file.
     */
    public void saveInventoriesToConfig() {
        FileConfiguration config = plugin.getConfig();
        // Removing the section first drops players who restored since the last save; with an empty
        // map the section simply ends up absent.
        config.set("savedInventories", null);

        for (UUID uuid : savedInventories.keySet()) {
            ItemStack[] inventory = savedInventories.get(uuid);
            config.set("savedInventories." + uuid, inventory);
        }
        plugin.saveConfig();
    }


    /**
     * Adds entries to the map without clearing it, so an entry already in memory for the same UUID
     * is replaced. Nothing happens when the section is absent.
     */
    public void loadInventoriesFromConfig() {
        FileConfiguration config = plugin.getConfig();
        if (config.contains("savedInventories")) {
            for (String key : config.getConfigurationSection("savedInventories").getKeys(false)) {
                // A key that is not a valid UUID throws IllegalArgumentException and stops loading
                // the remaining keys.
                UUID uuid = UUID.fromString(key);
                // Saved arrays come back from the YAML file as lists
                ItemStack[] inventory = ((List<?>) config.get("savedInventories." + key)).toArray(new ItemStack[0]);
                savedInventories.put(uuid, inventory);
            }
        }
    }
}
