// Stand-in for Bukkit's Player: an online player who prints and keeps what reaches them.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Vector velocity = new Vector(0, 0, 0);

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
        messages.add(message);
    }

    /**
     * Sends "<name> text" straight to every online player, unlike Bukkit, where chat fires chat
     * events and runs text starting with a slash as a command.
     */
    public void chat(String message) {
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            player.sendMessage("<" + name + "> " + message);
        }
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        System.out.println(name + " moves at " + velocity);
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        String heard = name + " hears " + sound;
        System.out.println(heard);
        messages.add(heard);
    }
}
