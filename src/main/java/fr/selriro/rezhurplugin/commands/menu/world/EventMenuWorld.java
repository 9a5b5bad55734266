/*
 * Handles clicks in the world-selector menu opened by CommandWorld, recognising it by its exact
 * title and the clicked item's material. Every click in that menu is cancelled so its items cannot
 * be taken. A sword or stone click runs the mvtp command from the console for the faction or
 * minage world. A bed click teleports the player to fixed coordinates in the world named world.
 */
package fr.selriro.rezhurplugin.commands.menu.world;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EventMenuWorld implements Listener {
	
    @EventHandler
    public void onClick(final InventoryClickEvent event) {
        final Inventory inv = event.getInventory();
        final Player player = (Player) event.getWhoClicked();
        final ItemStack current = event.getCurrentItem();
        // A click outside any slot gives a null item and returns here, before the title check.
        if(current == null) return;
 
        if (inv.getName().equals("§bSélécteur de monde")) {
            // The click is cancelled before the material checks, so clicks on any other slot are
            // also blocked while this menu is the top inventory.
            event.setCancelled(true);
        if (current.getType() == Material.DIAMOND_SWORD) {
            player.closeInventory();
            player.sendMessage("§7Téléportation au monde §lfaction");
        	// This runs as the console, so the player's own permissions do not apply to mvtp. The
        	// confirmation is sent right after dispatching, whatever the command's outcome.
        	Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "mvtp " + player.getName() + " faction");
        	player.sendMessage("§7Tu as été téléporté au monde §lfaction");
        }
        if(current.getType() == Material.BED) {
            player.closeInventory();
            player.sendMessage("§7Téléportation au spawn");
            //3325 77 -2198
            final Location spawn =
                    new Location(
                            Bukkit.getWorld("world"),
                            3325.484,
                            77,
                            -2198.495,
                            88.9F,
                            0.3F);

            // These coordinates are fixed and independent of the spawn keys that the join listener
            // reads.
            player.teleport(spawn);
        }
        if (current.getType() == Material.STONE) {
            player.closeInventory();
            player.sendMessage("§7Téléportation au §lminage");
        	Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "mvtp " + player.getName() + " minage");
        	player.sendMessage("§7Tu as été téléporté au monde §lminage");
          }
        }
    }
}
