// Stand-in for Bukkit's JavaPlugin: a plugin's commands from plugin.yml, its logger and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin implements CommandExecutor {

    private final Map<String, Command> commands = new LinkedHashMap<>();
    private File configFile;
    private Logger logger;
    private FileConfiguration config;

    public void init(Map<String, Object> description, File pluginsFolder) {
        String name = (String) description.get("name");
        configFile = new File(new File(pluginsFolder, name), "config.yml");
        logger = Logger.getLogger(name);
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((command, options) ->
                commands.put(command.toLowerCase(), new Command(command, options.get("usage"), this)));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Reads only the file, unlike Bukkit, which also takes the jar's config.yml as defaults, so a
     * key absent from the file has no default here.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile);
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + configFile, e);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(defaults, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
