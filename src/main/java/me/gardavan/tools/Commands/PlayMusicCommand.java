/*
 * Plays a sound, given by its key string, to a player named in the first argument, at that
 * player's location with volume and pitch both 1. The command takes exactly two arguments.
 */
package me.gardavan.tools.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class PlayMusicCommand implements CommandExecutor {



    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label,
            @NotNull String[] args) {
        if (command.getName().equalsIgnoreCase("playmusic")) {

            if (args.length == 2 && !Bukkit.getServer().getOnlinePlayers().toArray().toString().contains
                    (commandSender.getName()))

            {
                // args[0] is looked up by name among online players, and args[1] is passed
                // unchanged as the sound key.
                Player player = Bukkit.getPlayer(args[0]);
                player.playSound(player.getLocation(), args[1], 1, 1);
                return true;
            }
            // Any argument count other than two gets this message and a false return.
            commandSender.sendMessage("Usage: /playmusic <player> <music>");
            return false;
        }
        return false;
    }
}
