/*
 * Answers the command by sending whoever ran it a fixed invite link, and always reports success so
 * no usage text follows.
 */
package fr.selriro.rezhurplugin.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandDiscord implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		sender.sendMessage("§aVoici le discord : https://discord.example/invite/serveur");
		return true;
	}
}
