/*
 * Broadcasts a staff message to every player: the command's arguments are joined after the
 * configured prefix, and & colour codes in both become § codes. With no arguments the sender gets
 * a usage hint instead.
 */
package fr.selriro.rezhurplugin.commands.staff;

import fr.selriro.rezhurplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandAlert implements CommandExecutor{

    private Main main;
    public CommandAlert(Main main) {
		this.main = main;
	}

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {

        // With no arguments only the hint is sent, and the method falls through to return false.
        if(args.length == 0) {
            sender.sendMessage("§cUne erreur est survenue !");
            sender.sendMessage("§cIl n'y a pas assez d'argument");
            sender.sendMessage("§aEssaye plutôt /alert <texte>");
        }

    	if(args.length >= 1){
            StringBuilder bc = new StringBuilder();
            for(String part : args){
                // Each word gets a trailing space, so "/alert &cHi all" broadcasts the prefix, a
                // space, then "§cHi all " ending in a space.
                bc.append(part + " ");
            }
            Bukkit.broadcastMessage(main.getConfig().getString("prefix").replace("&", "§") + " " + bc.toString().replace("&", "§"));
            return true;
        }

        return false;
    }
}
