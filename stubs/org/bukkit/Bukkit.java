// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Only one world, unlike Bukkit's list of every loaded world.
     */
    public static List<World> getWorlds() {
        return Collections.singletonList(server.world);
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }

    public static void broadcastMessage(String message) {
        System.out.println("[broadcast] " + message);
    }

    /** The owner, an InventoryHolder on a real server, is not kept. */
    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    /**
     * A new manager each call; Bukkit returns the server's one manager.
     */
    public static ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatch(sender, commandLine);
    }
}
