package fr.selriro.rezhurplugin.commands.staff;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandKillMonsters implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        
        // The selector matches every non-player entity, so animals and dropped items are removed
        // too.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "minecraft:kill @e[type=!minecraft:player]");

        sender.sendMessage("§aTout les monstres ont été tués !");


        return false;
    }
}
