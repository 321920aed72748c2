/*
 * Handles the launch command for players: the sender gets a velocity of (0, 2, 0), straight up,
 * and a green confirmation, and true is returned. A sender that is not a player gets a red refusal
 * and false, as does any other command name routed to this executor.
 */
package me.gardavan.tools.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.jetbrains.annotations.NotNull;

public class LaunchCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (command.getName().equalsIgnoreCase("launch")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                player.setVelocity(new Vector(0, 2, 0));
                player.sendMessage("§aYou have been launched!");
                return true;
            } else {
                sender.sendMessage("§cThis command can only be executed by a player.");
                return false;
            }
        }
        return false;
    }
}
