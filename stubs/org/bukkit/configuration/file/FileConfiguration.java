// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root = new LinkedHashMap<>();

    public FileConfigurationOptions options() { return new FileConfigurationOptions(); }
    public void loadFromString(String contents) { Map<String, Object> map = new Yaml().load(contents); if (map != null) root.putAll(map); }
    public String saveToString() { return new Yaml().dump(root); }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        map.put(keys[keys.length - 1], value);
    }

    public boolean contains(String path) { return get(path) != null; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public String getString(String path) { return contains(path) ? "" + get(path) : null; }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        return get(path) instanceof List ? new ArrayList<>((List<String>) get(path)) : new ArrayList<>();
    }
}
