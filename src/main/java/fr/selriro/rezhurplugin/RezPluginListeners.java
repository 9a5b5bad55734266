/*
 * On every player join, teleports the player to a spawn built from the config's spawn.world key
 * and its integer spawn.x, spawn.y and spawn.z keys, then broadcasts announcements for specific
 * names. One hard-coded name gets one of two messages, depending on whether the veltrixfonda key
 * reads true or false. A second check compares the player's name with the fondateur key after &
 * colour codes become § codes.
 */
package fr.selriro.rezhurplugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class RezPluginListeners implements Listener {

    /**
     * Used to read the plugin config at each join, so the values come from the config as loaded at
     * that moment.
     */
    private Main main;

    public RezPluginListeners(Main main) {
        this.main = main;
    }

    @EventHandler
    public void onJoin(final PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        // Coordinates are read as ints, so a spawn.x of 100 yields x 100.0, the block's corner
        // rather than its centre at 100.5. Yaw 88.9 and pitch 0.3 are fixed, not configured.
        final Location spawn =
                new Location(
                        Bukkit.getWorld(main.getConfig().getString("spawn.world")),
                        main.getConfig().getInt("spawn.x"),
                        main.getConfig().getInt("spawn.y"),
                        main.getConfig().getInt("spawn.z"),
                        88.9F,
                        0.3F);

        player.teleport(spawn);
        player.sendMessage("§6Téléporter au spawn !");

        if (player.getName().equals("Veltrix")) {
            // This check and the next one are independent exact string comparisons, so any value
            // other than true or false broadcasts neither message.
            if (main.getConfig().getString("veltrixfonda").equals("true")) {
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage("§a§lLe fondateur §bVeltrix §aa rejoint !");
                player.sendMessage("§aBienvenue §b§lBoss §r§a!");
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage("");
            }

            if (main.getConfig().getString("veltrixfonda").equals("false")) {

                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage("§a§lLe développeur du plugin §bVeltrix §aa rejoint !");
                player.sendMessage("§aBienvenue §b§lBoss §r§a!");
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage("Powered by RezPlug");
            }
        }

        // The configured name has & replaced by § before comparing, so a name written with & codes
        // only matches a player name containing those § codes. If the hard-coded name is also set
        // here, both announcements are sent.
        if (player.getName().equals(main.getConfig().getString("fondateur").replace("&", "§"))) {
            Bukkit.broadcastMessage("");
            Bukkit.broadcastMessage("");
            Bukkit.broadcastMessage(
                    "§aLe fondateur §l"
                            + main.getConfig().getString("fondateur").replace("&", "§")
                            + " §r§aa rejoint !");
            Bukkit.broadcastMessage("");
            Bukkit.broadcastMessage("Powered by RezPlug");
        }
    }
}
