// Stand-in for a Minecraft server: loads the plugin named in plugin.yml and runs typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final List<String> consoleMessages = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
            consoleMessages.add(message);
        }

        public String getName() {
            return "CONSOLE";
        }
    };
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final File folder;
    private JavaPlugin plugin;
    private boolean stopped;

    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    public void start() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins"));
        plugin.onEnable();
    }

    public void shutdown() {
        if (!stopped) {
            stopped = true;
            plugin.onDisable();
        }
    }

    public File getWorldContainer() {
        return new File(folder, ".");
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Matches the lowercased name exactly, unlike Bukkit's getPlayer, which also accepts a name
     * prefix when no exact match is online.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Player join(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
    }

    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        try {
            switch (words[0].toLowerCase()) {
                case "give":
                    getPlayer(args[0]).getInventory().addItem(new ItemStack(args[1], Integer.parseInt(args[2])));
                    return true;
                case "inventory":
                    sender.sendMessage(args[0] + "'s inventory:");
                    ItemStack[] contents = getPlayer(args[0]).getInventory().getContents();
                    for (int slot = 0; slot < contents.length; slot++) {
                        if (contents[slot] != null) {
                            sender.sendMessage("slot " + slot + ": " + contents[slot]);
                        }
                    }
                    return true;
                case "reload":
                    plugin.onDisable();
                    start();
                    return true;
                case "stop":
                    shutdown();
                    return true;
            }
            // Any word but the four built-in ones is looked up among the loaded plugin's commands
            // by exact name, with no alias lookup as Bukkit's command map does.
            Command command = plugin.getCommand(words[0]);
            if (command == null) {
                sender.sendMessage("Unknown command: " + words[0]);
                return false;
            }
            return command.execute(sender, words[0], args);
        } catch (Exception e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]));
        server.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !server.stopped && (line = input.readLine()) != null; ) {
            String[] parts = line.trim().split(" +", 2);
            if (parts.length == 2) {
                server.dispatch(parts[0].equalsIgnoreCase("console") ? server.console : server.join(parts[0]), parts[1]);
            }
        }
        server.shutdown();
    }
}
