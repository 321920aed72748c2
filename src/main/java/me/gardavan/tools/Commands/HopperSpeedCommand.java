/*
 * Reads and writes the hopper transfer interval, stored under "ticks-per.hopper-transfer" in a
 * spigot.yml file. The set command checks for one positive integer argument and passes it to
 * setHopperSpeed, which saves the file and then reloads the whole server. The get command reports
 * getHopperSpeed's value. Both methods re-read the file on each call, so the spigotConfig field
 * only ever holds the most recent read. Only players may run either command.
 */
package me.gardavan.tools.Commands;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import me.gardavan.tools.Tools;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class HopperSpeedCommand implements CommandExecutor {

    private final Tools plugin;
    private final File spigotYmlFile;
    private YamlConfiguration spigotConfig;

    public HopperSpeedCommand(Tools plugin) {
        this.plugin = plugin;
        // The path is fixed once at construction, in the parent of the server's world container
        // directory.
        this.spigotYmlFile = new File(Bukkit.getServer().getWorldContainer().getParentFile(), "spigot.yml");
        // Initial read only; setHopperSpeed and getHopperSpeed replace this object on every call.
        this.spigotConfig = YamlConfiguration.loadConfiguration(spigotYmlFile);
    }


    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (command.getName().equalsIgnoreCase("setHopperSpeed")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // Exactly one argument is required, so "/setHopperSpeed 4 5" stops here before any
                // parsing.
                if (args.length != 1) {
                    player.sendMessage("§cUsage: /setHopperSpeed <int>");
                    return false;
                }

                try {
                    int speed = Integer.parseInt(args[0]);
                    // "0" parses but is rejected here, so setHopperSpeed is only reached with
                    // values of 1 or more.
                    if (speed < 1) {
                        player.sendMessage("§cHopper speed must be a positive integer.");
                        return false;
                    }
                    setHopperSpeed(speed);
                    player.sendMessage("§aHopper speed set to " + speed + " ticks per transfer!");
                    return true;
                } catch (NumberFormatException e) {
                    player.sendMessage("§cInvalid number. Please provide a valid integer.");
                    return false;
                }

            } else {
                sender.sendMessage("§cThis command can only be executed by a player.");
                return false;
            }
        } else if (command.getName().equalsIgnoreCase("getHopperSpeed")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                int currentSpeed = getHopperSpeed();
                player.sendMessage("§aCurrent hopper speed is " + currentSpeed + " ticks per transfer.");
                return true;
            } else {
                sender.sendMessage("§cThis command can only be executed by a player.");
                return false;
            }
        }
        return false;
    }
    /**
     * Public, so it may also be called directly; any integer passed is written without the range
     * check that onCommand applies.
     */
    public void setHopperSpeed(int speed) {
        // Read again so edits made to the file since the last read are kept when it is saved.
        spigotConfig = YamlConfiguration.loadConfiguration(spigotYmlFile);
        spigotConfig.set("ticks-per.hopper-transfer", speed);
        try {
            // The reload is only dispatched after a successful save; if saving throws, the error
            // is logged and the server keeps running without a reload.
            spigotConfig.save(spigotYmlFile);
            // Reload the server so the new spigot.yml value takes effect
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "reload confirm");
            plugin.getLogger().log(Level.INFO, "Hopper speed set to " + speed + " in spigot.yml. Reloading Now!");

        } catch (IOException e) {
            plugin.getLogger().log(Level.SEVERE, "Could not save spigot.yml to set hopper speed!", e);
        }
    }

    public int getHopperSpeed() {
        spigotConfig = YamlConfiguration.loadConfiguration(spigotYmlFile);
        // Returns 8 when the key is missing, for example when the file does not exist or has no
        // such entry.
        return spigotConfig.getInt("ticks-per.hopper-transfer", 8);
    }
}
