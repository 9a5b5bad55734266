/*
 * Gives a player who runs the command a fresh sidebar scoreboard with a title and two lines, their
 * name and the server address; the console only gets an error printed to standard output.
 */
package fr.selriro.rezhurplugin.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class CommandSB implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player) {
			final Player player = (Player) sender;
			final Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
			// Each run registers on a brand-new board, so the fixed objective name never clashes
			// with one registered by an earlier run.
			final Objective objective = board.registerNewObjective("rezhur", "dummy");
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			objective.setDisplayName("§bRezhur");
			// The sidebar shows the highest score first.
			objective.getScore("§bJoueur: §6" + player.getName()).setScore(2);
			objective.getScore("§bIP: §6mc.server.example").setScore(1);
			player.setScoreboard(board);
			return true;
		} else {
			System.out.println("[RezPlug] [ERROR] La console ne peux pas avoir de scoreboard");
		}
		// Returning false also makes the server send the command's usage to the console.
		return false;
	}
}
