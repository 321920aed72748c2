// Stand-in for Bukkit's Location: where a player stands, handed on to playSound.
package org.bukkit;

public class Location {
}
