package fr.selriro.rezhurplugin.commands.staff;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandClose implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {

        sender.sendMessage("§cLe serveur va se fermer !");
        // Admin command logging stays off for the announcement commands and is switched back on
        // just before "stop".
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule logAdminCommand false");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tab announce bar Close 5");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "discordsrv bcast **Le serveur va se fermer !**");
        // Title times are in ticks: 20, 100, 20 means 1 s fade-in, 5 s shown and 1 s fade-out.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "minecraft:title @a times 20 100 20");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "minecraft:title @a subtitle {\"text\":\"dans 5 secondes !\",\"color\":\"dark_red\"}");
        Bukkit.broadcastMessage("§cLe serveur va se fermer ! §7Fermer par " + sender.getName());
        // The subtitle is set first because sending the title is what displays both.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "minecraft:title @a title {\"text\":\"Fermeture du serveur\",\"color\":\"dark_red\"}");

        // These sleeps block the thread running the command, about 8 seconds in total before
        // "stop".
        try { Thread.sleep(6000); }catch(InterruptedException e){ sender.sendMessage("§cErreur !"); System.err.println("§cErreur lors de l'attente !"); }

        Bukkit.broadcastMessage("§7Fermeture du serveur !");

        try { Thread.sleep(2000); }catch(InterruptedException e){ sender.sendMessage("§cErreur !"); System.err.println("§cErreur lors de l'attente !"); }

        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule logAdminCommand true");
         
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stop");

        return false;
    }
}
