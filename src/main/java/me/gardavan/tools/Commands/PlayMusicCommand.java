package me.gardavan.tools.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class PlayMusicCommand implements CommandExecutor {



    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label,
            @NotNull String[] args) {
        if (command.getName().equalsIgnoreCase("playmusic")) {

            if (args.length == 3 && !Bukkit.getServer().getOnlinePlayers().toArray().toString().contains
                    (commandSender.getName()))

            {
                Bukkit.getPlayer(commandSender.getName());
                return true;
            }
            // Any argument count other than three gets this message and a false return.
            commandSender.sendMessage("Usage: /playmusic <player> <music>");
            return false;
        }
        return false;
    }
}
