/*
 * Makes the sending player speak the joined command arguments in chat, prefixed with red text.
 * Non-player senders get a hint that points them to another command, and the handler returns
 * false.
 */
package me.gardavan.tools.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class ChatCommand implements CommandExecutor {



    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label,
            @NotNull String[] args) {
        if (command.getName().equalsIgnoreCase("chat")) {
            if (commandSender instanceof Player) {
                Player player = (Player) commandSender;
                // Arguments are joined with single spaces, so "/chat hi there" sends "hi there"
                // after the prefix; with no arguments only the prefix is sent.
                String message = String.join(" ", args);
                player.chat(ChatColor.RED + "Tools-1.0.jar " + message);
                return true;
            }
            commandSender.sendMessage("Only players can use this command, use " + ChatColor.YELLOW
                    + "/sudo <player> chat <message>");
        }
        // Reached for console senders and for any command name other than chat.
        return false;
    }

}
