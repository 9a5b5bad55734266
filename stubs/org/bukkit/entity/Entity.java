// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.entity;

import org.bukkit.World;

/** An entity of some type (cow, item, zombie...) standing in a world. */
public class Entity {

    private final World world;
    private final String type;

    public Entity(World world, String type) {
        this.world = world;
        this.type = type;
        world.getEntities().add(this);
    }

    public void remove() {
        world.getEntities().remove(this);
        System.out.println("[" + world.getName() + "] " + type + " removed");
    }
}
