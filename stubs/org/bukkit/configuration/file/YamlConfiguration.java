// Stand-in for Bukkit's YamlConfiguration: a configuration kept in a YAML file, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> map) {
        super(map);
    }

    private static Yaml yaml() {
        LoaderOptions options = new LoaderOptions();
        // Saved ItemStacks carry their class as a global tag.
        options.setTagInspector(tag -> tag.getClassName().startsWith("org.bukkit."));
        return new Yaml(new Constructor(options));
    }

    public static YamlConfiguration loadConfiguration(File file) {
        Map<String, Object> map = null;
        if (file.exists()) {
            try {
                map = yaml().load(Files.readString(file.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
    }

    @Override
    public void save(File file) throws IOException {
        // Writes without creating missing parent folders, unlike Bukkit's save, which creates them
        // first.
        Files.writeString(file.toPath(), yaml().dump(map));
    }
}
