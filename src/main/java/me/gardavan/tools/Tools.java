/*
 * Serves as the plugin entry point. On enable it writes the default config if none exists, builds
 * the two command handlers that keep state, binds each command name to its executor and then
 * restores saved inventories. On disable it writes them back. The handlers must exist before
 * registerCommands runs, because registration passes those same instances.
 */
package me.gardavan.tools;

import me.gardavan.tools.Commands.ChatCommand;
import me.gardavan.tools.Commands.HopperSpeedCommand;
import me.gardavan.tools.Commands.LaunchCommand;
import me.gardavan.tools.Commands.MoveInventoryCommand;
import me.gardavan.tools.Commands.PlayMusicCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class Tools extends JavaPlugin implements CommandExecutor {

    /**
     * One instance serves both MoveInventory and GetSavedInventory, so saving and restoring share
     * one map.
     */
    private MoveInventoryCommand moveInventoryCommand;
    private HopperSpeedCommand hopperSpeedCommand;

    public void onEnable() {
        saveDefaultConfig();

        moveInventoryCommand = new MoveInventoryCommand(this);
        hopperSpeedCommand = new HopperSpeedCommand(this);

        registerCommands();

        moveInventoryCommand.loadInventoriesFromConfig();
    }
    @Override
    public void onDisable() {
        // Skips saving when onEnable never got as far as creating the handler.
        if (moveInventoryCommand != null) {
            moveInventoryCommand.saveInventoriesToConfig();
        }
    }

    private void registerCommands() {
        this.getCommand("launch").setExecutor(new LaunchCommand());
        this.getCommand("chat").setExecutor(new ChatCommand());
        this.getCommand("playmusic").setExecutor(new PlayMusicCommand());
        this.getCommand("MoveInventory").setExecutor(moveInventoryCommand);
        // Bound to the same instance as MoveInventory so that restores see what was saved.
        this.getCommand("GetSavedInventory").setExecutor(moveInventoryCommand);
        this.getCommand("setHopperSpeed").setExecutor(hopperSpeedCommand);
        this.getCommand("getHopperSpeed").setExecutor(hopperSpeedCommand);
    }



    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // stopServer gets no setExecutor call, so it reaches this method through the plugin's
        // default executor role.
        if (command.getName().equalsIgnoreCase("stopServer")) {
            Bukkit.getServer().shutdown();
            return true;
        }

        return false;
    }

}
