package fr.selriro.rezhurplugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads the newest published version of a resource from the address in config.yml's update-url,
 * followed by the resource id. Reads on the calling thread.
 */
public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void getVersion(final Consumer<String> consumer) {
        try (InputStream inputStream = new URL(this.plugin.getConfig().getString("update-url") + this.resourceId).openStream();
             Scanner scanner = new Scanner(inputStream, "UTF-8")) {
            if (scanner.hasNext()) {
                consumer.accept(scanner.next());
            }
        } catch (IOException exception) {
            this.plugin.getLogger().warning("[Update Checker] Impossible de chercher une mise a jour : " + exception);
        }
    }
}
