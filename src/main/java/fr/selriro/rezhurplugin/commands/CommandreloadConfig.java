package fr.selriro.rezhurplugin.commands;

import fr.selriro.rezhurplugin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandreloadConfig implements CommandExecutor {

	private Main main;
	public CommandreloadConfig(Main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		// Later joins, alerts and countdowns read the config again, so they use the new values.
		main.reloadConfig();
		sender.sendMessage("§aLa config a été rechargée !");
		return true;
	}
}
