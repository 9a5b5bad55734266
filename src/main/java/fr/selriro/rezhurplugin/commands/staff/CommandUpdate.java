/*
 * Asks the update checker for the latest published version and compares it, ignoring case, with
 * the version this plugin declares. The result goes only to the server log, not to the sender. The
 * command returns true whatever the check finds.
 */
package fr.selriro.rezhurplugin.commands.staff;

import fr.selriro.rezhurplugin.Main;
import fr.selriro.rezhurplugin.UpdateChecker;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandUpdate implements CommandExecutor{

    private Main main;
    public CommandUpdate(Main main) {
		this.main = main;
	}

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {

        Logger logger = this.main.getLogger();
        
        // The same resource id as in the update link below.
        new UpdateChecker(this.main, Main.RESOURCE_ID).getVersion(version -> {
            // Only a match counts as up to date; any other string, older or newer, takes the
            // update branch.
            if (this.main.getDescription().getVersion().equalsIgnoreCase(version)) {
                logger.info("[Update Checker] Verifying for update");
                logger.info("[Update Checker] No new version available");
                logger.info("La langue est maintenant en francais");
            } else {
                logger.info("[Update Checker] Verifying for update");
                logger.info("[Update Checker] An update is available : https://www.spigotmc.org/resources/rezplug.89783");
                // Differs from the other branch's language line only by the accent.
                logger.info("La langue est maintenant en français");
            }
        });

        return true;
    }
}
