/*
 * Prints a fixed info block for the about and aboutrezhur commands, choosing the block by the
 * command's registered name rather than by the label that was typed.
 */
package fr.selriro.rezhurplugin.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandAbout implements CommandExecutor   {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		// The two checks are separate ifs, but a command has exactly one name, so at most one
		// block is sent.
		if (cmd.getName().equalsIgnoreCase("about")) {
			
			sender.sendMessage("---------------------------------------------------------");
			sender.sendMessage("§bNom: §6RezPlug");
			sender.sendMessage("§bDescription:§6 Le plugin de Rezhur !");
			sender.sendMessage("§bVersion: §61.2");
			sender.sendMessage("§bCréateur: §6Veltrix/Veltrix#0000");
			sender.sendMessage("---------------------------------------------------------");
			sender.sendMessage("");
		}
			
		if (cmd.getName().equalsIgnoreCase("aboutrezhur")) {
			sender.sendMessage("---------------------------------------------------------");
			sender.sendMessage("§bNom: §6Rezhur");		
			sender.sendMessage("§bIP: §6mc.server.example");
			sender.sendMessage("§bVersionMC: §61.9 -> 1.16");
			sender.sendMessage("§bDescription:§6 Rezhur est un serveur PVP Faction de la 1.9 à la 1.16");
			sender.sendMessage("§bVersion: §61");
			sender.sendMessage("§bCréateur: §6Veltrix/Veltrix#0000");
			sender.sendMessage("---------------------------------------------------------");
			sender.sendMessage("");
		}
		
		// Returns true for any command name, so the server never shows the usage text from
		// plugin.yml, even when neither branch matched.
		return true;
	}
}
