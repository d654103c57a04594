// Stand-in for the Bukkit API: flat keys, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> map = new Yaml().load(in);
            if (map != null) {
                config.values.putAll(map);
            }
        } catch (IOException e) {
            // Left empty, as in Bukkit
        }
        return config;
    }

    private Object get(String path) {
        return values.get(path);
    }

    public boolean isSet(String path) {
        return values.containsKey(path);
    }

    // Defaults are always copied
    public void addDefault(String path, Object value) {
        values.putIfAbsent(path, value);
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    public int getInt(String path) {
        return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean ? (Boolean) get(path) : def;
    }

    public String getString(String path) {
        // Casts, so a number throws ClassCastException; Bukkit returns its text.
        return (String) get(path);
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>();
    }

    public void save(File file) throws IOException {
        String header = options.header == null ? "" : options.header.replaceAll("(?m)^", "# ") + "\n";
        file.getParentFile().mkdirs();
        // Dotted keys are dumped flat, where Bukkit nests them.
        Files.writeString(file.toPath(), header + new Yaml().dump(values));
    }
}
