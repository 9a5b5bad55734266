/*
 * Removes every monster entity in every loaded world and confirms to the sender; any arguments are
 * ignored.
 */
package fr.selriro.rezhurplugin.commands.staff;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Monster;

public class CommandKillMonsters implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        
        // Only monsters go: animals, dropped items, frames and armor stands stay.
        for (World world : Bukkit.getWorlds()) {
            for (Monster monster : world.getEntitiesByClass(Monster.class)) {
                // remove() deletes the entity outright, so there is no death, loot or experience.
                monster.remove();
            }
        }

        // Sent even when no monster was found.
        sender.sendMessage("§aTout les monstres ont été tués !");


        return true;
    }
}
