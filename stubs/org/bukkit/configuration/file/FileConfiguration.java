package org.bukkit.configuration.file;

import org.yaml.snakeyaml.Yaml;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Stand-in for Bukkit's FileConfiguration: dotted paths read from a YAML file over its defaults. */
public class FileConfiguration {
    private final List<Map<?, ?>> layers;

    public FileConfiguration(InputStream file, InputStream defaults) throws IOException {
        try (file; defaults) {
            this.layers = List.of(Objects.requireNonNullElse(new Yaml().load(file), Map.of()),
                    new Yaml().load(defaults));
        }
    }

    private Object get(String path) {
        for (Map<?, ?> layer : layers) {
            Object value = layer;
            for (String key : path.split("\\.")) {
                value = value instanceof Map<?, ?> map ? map.get(key) : null;
            }
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path) {
        // A file value of another type gives 0 here, unlike Bukkit, which then falls back to the
        // default's number.
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }
}
