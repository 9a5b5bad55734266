// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.entity;

import org.bukkit.World;

public class Monster extends Entity {

    public Monster(World world, String type) {
        super(world, type);
    }
}
