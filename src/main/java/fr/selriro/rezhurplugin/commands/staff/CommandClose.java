/*
 * Shuts the server down after about eight seconds of warnings. The sender is told first, then the
 * console sender runs announcement commands and sets a title on every screen, and a chat broadcast
 * names who closed it. Two scheduled tasks finish the job. Admin command logging is turned off for
 * the warnings and turned back on only in the last task, just before stop.
 */
package fr.selriro.rezhurplugin.commands.staff;

import fr.selriro.rezhurplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandClose implements CommandExecutor{

    private Main main;
    public CommandClose(Main main) {
		this.main = main;
	}

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {

        sender.sendMessage("§cLe serveur va se fermer !");
        // Turned off before the console commands below so they are not logged; the final task
        // turns it back on.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule logAdminCommands false");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tab announce bar Close 5");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "discordsrv bcast **Le serveur va se fermer !**");
        // Times are in ticks: a 1 s fade in, a 5 s hold and a 1 s fade out. These and the subtitle
        // must be set before the title line, since sending the title is what shows them.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "minecraft:title @a times 20 100 20");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "minecraft:title @a subtitle {\"text\":\"dans 5 secondes !\",\"color\":\"dark_red\"}");
        Bukkit.broadcastMessage("§cLe serveur va se fermer ! §7Fermer par " + sender.getName());
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "minecraft:title @a title {\"text\":\"Fermeture du serveur\",\"color\":\"dark_red\"}");

        // The rest runs later on the server thread (delays in ticks, 20 a second), about 8 seconds
        // in total before "stop", and the server keeps running meanwhile.
        Bukkit.getScheduler().runTaskLater(main, () -> Bukkit.broadcastMessage("§7Fermeture du serveur !"), 6 * 20);

        Bukkit.getScheduler().runTaskLater(main, () -> {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule logAdminCommands true");
         
            // Logging is restored in the same task, just before stop.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stop");
        }, 8 * 20);

        return true;
    }
}
