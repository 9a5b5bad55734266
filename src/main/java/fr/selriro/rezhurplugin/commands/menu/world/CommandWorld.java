/*
 * Opens a 27-slot chest menu, titled with the world-selector string, for a player sender. It
 * places three items whose materials EventMenuWorld uses to pick a destination. A console sender
 * instead gets an error printed to standard output and a false return.
 */
package fr.selriro.rezhurplugin.commands.menu.world;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandWorld implements CommandExecutor {
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			final Player player =(Player) sender;
			
		// This title must stay identical to the string EventMenuWorld compares against, or clicks
		// in this menu stop being recognised and cancelled.
		final Inventory world = Bukkit.createInventory(null, 27, "§bSélécteur de monde");
			
			// Slots run from 0 to 26 in three rows of nine: 11 and 15 sit in the middle row, and
			// 26 is the bottom-right corner.
			world.setItem(11, getItem(Material.DIAMOND_SWORD, "§bFaction", "§aSe téléporter au §bfaction"));
			world.setItem(15, getItem(Material.STONE, "§7Minage", "§aSe téléporter au §7Minage"));
			world.setItem(26, getItem(Material.BED, "§cRetourner au spawn", "§7Se téléporter au spawn"));
			player.openInventory(world);	
			return true;
		} else {
			System.out.println("[RezPlug] [ERROR] La console ne peux pas ouvrir ce menu");
	}
 
		// Returning false makes the server show the command's usage text to the console.
		return false;
	}
		
    /**
     * Builds a single item; a null name or null lore leaves that part of the meta unchanged.
     */
    public ItemStack getItem(final Material material, final String customName, final String... customLore) {
        final ItemStack it = new ItemStack(material, 1);
        final ItemMeta itM = it.getItemMeta();
 
        if(customLore != null) {
            itM.setLore(Arrays.asList(customLore));
        }
        if(customName != null) {
            itM.setDisplayName(customName);
        }
 
        it.setItemMeta(itM);
        return it;
    }

}
