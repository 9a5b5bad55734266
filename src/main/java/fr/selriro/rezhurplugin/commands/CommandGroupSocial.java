/*
 * Answers four commands with fixed social links. The social command sends every link plus a
 * pointer to /discord, while each other command name sends only its own line.
 */
package fr.selriro.rezhurplugin.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandGroupSocial  implements CommandExecutor {
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		// Matching is on the command's registered name, so any alias declared for one of these
		// commands reaches the same branch.
		if (cmd.getName().equalsIgnoreCase("social")) {
			sender.sendMessage("§aVoici le tiktok : https://tiktok.example/@serveur?lang=fr");
			sender.sendMessage("§aVoici le DiG : https://dropingame.example/fr/community/show/serveur-pvp");
			sender.sendMessage("§aVoici le DisBoard : https://disboard.example/fr/server/000000000000000000");
			sender.sendMessage("§aVoici le discord : /discord");
		}

		if (cmd.getName().equalsIgnoreCase("tiktok")) {
			sender.sendMessage("§aVoici le tiktok : https://tiktok.example/@serveur?lang=fr");
		}
			
		if	(cmd.getName().equalsIgnoreCase("dropingame")) {
			sender.sendMessage("§aVoici le DiG : https://dropingame.example/fr/community/show/serveur-pvp");
		}
			
		if (cmd.getName().equalsIgnoreCase("disboard")) {
			sender.sendMessage("§aVoici le DisBoard : https://disboard.example/fr/server/000000000000000000");
		}
			
		// Always true, so an unmatched name sends nothing and no usage message appears.
		return true;
	}
}
