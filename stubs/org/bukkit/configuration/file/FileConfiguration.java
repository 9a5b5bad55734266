// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file read at once; paths such as "spawn.x" go down into sections. */
public class FileConfiguration {

    private Object values;

    public FileConfiguration(File file) {
        try (InputStream stream = new FileInputStream(file)) {
            values = new Yaml().load(stream);
        } catch (FileNotFoundException missing) {
            // A missing file reads as an empty configuration, as on a server.
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    /** Any value as text: true reads "true". */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
