// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;

/** A player: what the game would show them is printed, marked with '*'. */
public class Player implements CommandSender {

    private final String name;
    private Inventory openInventory;

    public Player(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    private void show(String text) {
        System.out.println("[" + name + "] * " + text);
    }

    public void teleport(Location location) {
        show("teleported to " + location);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opens " + inventory.getName());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                show("  " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    /** The top inventory of the open view (an InventoryView on a real server), or null. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
        show("closes the inventory");
    }

    public void setScoreboard(Scoreboard scoreboard) {
        for (String line : scoreboard.toString().split("\n")) {
            show("sidebar " + line);
        }
    }
}
