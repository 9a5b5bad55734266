// Stand-in for a Bukkit server, not the real one: a console that loads RezPlug from its plugin.yml
// and runs it (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    final World world = new World("world");
    final CommandSender console = () -> "CONSOLE";
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final File root;
    public final JavaPlugin plugin;

    /** Loads the plug-in that plugin.yml names and enables it; its data folder is under root/plugins. */
    public Server(File root) throws ReflectiveOperationException {
        this.root = root;
        Bukkit.server = this;
        String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public File getWorldContainer() {
        return root;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        Command command = plugin.getCommand(words[0].toLowerCase());
        if (command != null) {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        // Vanilla commands and other plug-ins' are not rebuilt: the line is only printed.
        System.out.println("[" + sender.getName() + " ran] " + commandLine);
        if (words[0].equals("stop")) {
            plugin.onDisable();
            System.out.println("[server] " + plugin.getDescription().getName() + " disabled");
            scheduler.shutdownNow();
        }
        return true;
    }

    /** One console line: join NAME, as NAME COMMAND, click NAME SLOT, spawn monster|TYPE, or a command run as the console. */
    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" ", 3);
        if (words[0].equals("join")) {
            Player player = new Player(words[1]);
            players.put(words[1], player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("spawn")) {
            Entity entity = words[1].equals("monster") ? new Monster(world, "monster") : new Entity(world, words[1]);
            System.out.println("[" + world.getName() + "] " + words[1] + " spawned");
        } else if (words[0].equals("as")) {
            dispatch(players.get(words[1]), words[2]);
        } else if (words[0].equals("click")) {
            Player player = players.get(words[1]);
            Inventory inventory = player.getOpenInventory();
            int slot = Integer.parseInt(words[2]);
            InventoryClickEvent event = new InventoryClickEvent(player, inventory, inventory.getItem(slot));
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                inventory.setItem(slot, null);
            }
            System.out.println("[" + words[1] + "] * click on slot " + slot + (event.isCancelled() ? " cancelled" : ": item taken"));
        } else {
            dispatch(console, line.trim());
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, "UTF-8"));
        Server server = new Server(new File("."));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The console reads on its own thread, so that a stop run by a scheduled task ends it too.
        Thread console = new Thread(() -> {
            try {
                String line;
                while ((line = input.readLine()) != null) {
                    try {
                        server.run(line);
                    } catch (Exception exception) {
                        System.out.println("[server] " + exception);
                    }
                }
            } catch (IOException exception) {
                System.out.println("[server] " + exception);
            }
            // At the end of the input, the tasks already scheduled still run.
            server.scheduler.shutdown();
        });
        console.setDaemon(true);
        console.start();
        server.scheduler.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
        // The plug-in's timers are not daemon threads: only an exit ends them.
        System.exit(0);
    }
}
