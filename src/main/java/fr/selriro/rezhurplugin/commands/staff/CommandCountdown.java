package fr.selriro.rezhurplugin.commands.staff;

import fr.selriro.rezhurplugin.Main;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandCountdown implements CommandExecutor{

	private Main main;
    public CommandCountdown(Main main) {
		this.main = main;
	}
    
    /**
     * Both fields are static: one countdown runs at a time, on its own timer, and a new one
     * replaces it.
     */
    private static int interval;
	private static Timer timer;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (args.length != 1 || !args[0].matches("[-+]?\\d{1,9}")) {
			String message = "§cMauvais paramètre pour la commande 'countdown' : countdown <nbSecondes>";
			System.err.println(message);
			sender.sendMessage(message);
			return false;
		}
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		interval = Integer.parseInt(args[0]);
		// The first tick runs at once, then every second. With 5 it broadcasts 4, 3, 2, 1, 0.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				Bukkit.broadcastMessage(main.getConfig().getString("prefix").replace("&", "§") + setInterval());
			}
		}, 0, 1000);
		return true;
	}

	// Decrements the counter; stops the timer on the last tick
	private static final int setInterval() {
		// Cancelling ends the timer's thread; the next countdown makes a new one.
		if (interval <= 1) {
			timer.cancel();
		}
		return --interval;
	}

}
