// Stand-in for the Bukkit API: sections by dotted paths, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
    protected final Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1 && section != null; i++) {
            section = (Map<String, Object>) (value == null ? section.get(keys[i]) : section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>()));
        }
        if (section != null) {
            section.compute(keys[keys.length - 1], (key, old) -> value);
        }
    }

    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
    public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> values ? values.stream().map(String::valueOf).toList() : new ArrayList<>();
    }

    public FileConfiguration options() { return this; }
    /**
     * Ignores its argument and sets nothing, so save writes only values set or loaded; in Bukkit,
     * true makes save also write the defaults.
     */
    public FileConfiguration copyDefaults(boolean value) { return this; }
    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }
}
